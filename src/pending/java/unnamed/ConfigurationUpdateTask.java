package unnamed;

import com.dortelor.sdk.task.TaskManager;

import java.util.concurrent.TimeUnit;

/**
 * Periodic task that triggers a configuration update check.
 */

public class ConfigurationUpdateTask extends com.dortelor.sdk.task.BaseTask implements ConfigurationManager.Callback {

  private final ConfigurationManager config;

  public ConfigurationUpdateTask(ConfigurationManager config) {
    this.config = config;
  }

  @Override
  public void onRemove() {
    // Removal and reset both leave the task disabled.
    setEnabled(false);
  }

  @Override
  public void onReset() {
    setEnabled(false);
  }

  @Override
  public com.dortelor.sdk.task.TaskBuilder createTaskInfo() {
    com.dortelor.sdk.task.TaskBuilder.Builder taskInfo = new com.dortelor.sdk.task.TaskBuilder.Builder();
    taskInfo.setName("ConfigurationUpdateTask");
    // perform a check every 8 hours.
    taskInfo.setInterval(TimeUnit.HOURS.toMillis(8));
    taskInfo.setEnabled(true);
    taskInfo.setPriority(1);
    return taskInfo.build();
  }

  @Override
  public boolean execute(TaskManager manager) {
    // Hands the update check to keyTools, with this task as the callback.
    config.keyTools(this);
    return false;
  }

  @Override
  public boolean shouldRetry() {
    // A failed run is not retried.
    return false;
  }

  @Override
  protected boolean isPersistent() {
    return false;
  }
}
