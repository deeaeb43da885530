package com.dortelor.sdk.task;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.processguard.Guard;
import com.dortelor.sdk.processguard.ProcessGuardHook;
import com.dortelor.sdk.util.Address;
import com.dortelor.sdk.util.PayloadIteratorBase;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ConfigurationManager;
import com.dortelor.sdk.devicestate.DeviceStateMonitor;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.logging.LogWriter;
import com.dortelor.sdk.util.TaskHandler;
import com.dortelor.sdk.util.TaskScheduler;

/**
 * The cache and component names must match for the injector to resolve this manager.
 */
@InjectUsing(cacheName = "AlarmBasedTaskManager",
        componentName = "AlarmBasedTaskManager",
        dataLogTag = "tasks",
        guardType = Guard.Type.REFERENCE_COUNTED)
@Instrumented
public class AlarmBasedTaskManager extends TaskManager implements
        PayloadIteratorBase {

    private final Context context;
    private final com.dortelor.sdk.logging.Logger TaskLog;
    private final Address incidentAddress;
    private final TaskScheduler taskScheduler;
    private final DeviceStateMonitor TaskConditions;
    private final com.dortelor.sdk.events.EventBus eventBus;

    /**
     * Both fields are final, so the list and guard references stay fixed after construction,
     * though the list contents can still change.
     */
    final List<BaseTask> tasks;
    final Guard alarmCount;

    private HashMap<BaseTask, TaskRuntimeInfo> taskRuntimeInfoMap;

    public AlarmBasedTaskManager(Context applicationContext,
                          com.dortelor.sdk.logging.Logger logger,
                          EventBus eventBus,
                          TaskHandler TaskHandler,
                          TaskScheduler taskScheduler,
                          DeviceStateMonitor deviceStateMonitor,
                          Address address,
                          LogWriter logWriter,
                          Guard alarmCount,
                          ProcessGuardHook processGuardHook,
                          ConfigurationManager configurationManager) {
        // The same logger, event bus and scheduler go to TaskManager and are also kept in fields
        // here, so both classes work through one shared instance of each.
        super(applicationContext, eventBus, TaskHandler, logWriter, taskScheduler, logger,
                processGuardHook, configurationManager);
        this.taskScheduler = taskScheduler;
        this.alarmCount = alarmCount;
        TaskLog = logger;

        this.context = applicationContext;
        this.incidentAddress = address;
        this.eventBus = eventBus;
        TaskConditions = deviceStateMonitor;
        // The task list always starts empty; the constructor registers no tasks.
        this.tasks = new ArrayList<>();
    }

}
