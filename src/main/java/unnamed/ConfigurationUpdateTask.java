package unnamed;

import com.dortelor.sdk.task.TaskManager;
import com.dortelor.sdk.task.TaskBuilder;

import java.util.concurrent.TimeUnit;

/**
 * Periodic task that triggers a configuration update check.
 */

public class ConfigurationUpdateTask extends com.dortelor.sdk.task.BaseTask implements ConfigurationManager.Callback {

  private final ConfigurationManager config;

  public ConfigurationUpdateTask(ConfigurationManager config) {
    this.config = config;
  }

  public void onRemove() {
    // Removal and reset both leave the task disabled.
    setEnabled(false);
  }

  public void onReset() {
    setEnabled(false);
  }

  @Override
  public com.dortelor.sdk.task.TaskBuilder getBuilder() {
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
    // Hands the update check to the configuration manager, with this task as the callback.
    config.requestUpdate(this);
    return false;
  }

  @Override
  public void onFinished(boolean updated) {
    ServiceLocator.get(TaskManager.class).finishTask(this, !updated && shouldRetry());
  }

  public boolean shouldRetry() {
    // A failed run is not retried.
    return false;
  }

  @Override
  public boolean isRecurring() {
    return false;
  }
}
