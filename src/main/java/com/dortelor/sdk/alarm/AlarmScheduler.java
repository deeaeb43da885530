package com.dortelor.sdk.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.EventHandler;
import com.dortelor.sdk.events.SdkEvent;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.util.Scheduler;
import com.microsoft.thrifty.Struct;

import java.util.HashMap;
import java.util.Map;

import unnamed.OffTheGridHandler;

/**
 * Sets and cancels the alarms the components ask for (SdkEvent 6 ALARM_SCHEDULE, 7 ALARM_CANCEL)
 * with the AlarmManager; each alarm broadcasts to its receiver with its extras.
 */
@InjectUsing(componentName = "AlarmScheduler", handlerName = "AlarmScheduler")
public class AlarmScheduler implements OffTheGridHandler {

    private final Context context;
    private final AlarmManager alarmManager;
    private final EventBus eventBus;
    private final Scheduler scheduler;
    private final Logger logger;
    private final Map<String, PendingIntent> alarms = new HashMap<>();
    private final Map<String, AlarmManager.OnAlarmListener> taskAlarms = new HashMap<>();

    public AlarmScheduler(Context context, AlarmManager alarmManager, EventBus eventBus, Scheduler scheduler, Logger logger) {
        this.context = context;
        this.alarmManager = alarmManager;
        this.eventBus = eventBus;
        this.scheduler = scheduler;
        this.logger = logger;
    }

    @Override
    public void subscribe() {
        eventBus.subscribe(SdkEvent.TYPE_ALARM_SCHEDULE, new EventHandler(scheduler, "AlarmScheduler") {
            @Override
            public void onEvent(SdkEvent event) {
                schedule((AlarmEntry) event.getPayload());
            }
        });
        eventBus.subscribe(SdkEvent.TYPE_ALARM_CANCEL, new EventHandler(scheduler, "AlarmScheduler") {
            @Override
            public void onEvent(SdkEvent event) {
                cancel(((AlarmEntry) event.getPayload()).tag);
            }
        });
    }

    final synchronized void schedule(AlarmEntry entry) {
        cancel(entry.tag);
        if (entry.task != null) {
            scheduleTask(entry);
            return;
        }
        Intent intent = new Intent(context, entry.receiver).setAction(entry.tag);
        if (entry.extras != null) {
            intent.putExtras(entry.extras);
        }
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, entry.tag.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        long triggerAt = Clock.currentTimeMillis() + entry.intervalMillis;
        if (entry.repeating) {
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, triggerAt, Math.max(entry.intervalMillis, 60000L), pendingIntent);
        } else if (entry.exact) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        } else {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        }
        alarms.put(entry.tag, pendingIntent);
        logger.debug("Alarm %s set in %d ms", entry.tag, entry.intervalMillis);
    }

    /**
     * An alarm that runs its task in this process, on this component's thread.
     */
    private void scheduleTask(final AlarmEntry entry) {
        AlarmManager.OnAlarmListener listener = new AlarmManager.OnAlarmListener() {
            @Override
            public void onAlarm() {
                synchronized (AlarmScheduler.this) {
                    taskAlarms.remove(entry.tag);
                }
                entry.task.execute(entry.extras);
            }
        };
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + entry.intervalMillis,
                entry.tag, listener, new Handler(scheduler.getLooper()));
        taskAlarms.put(entry.tag, listener);
        logger.debug("Alarm %s set in %d ms", entry.tag, entry.intervalMillis);
    }

    final synchronized void cancel(String tag) {
        AlarmManager.OnAlarmListener listener = taskAlarms.remove(tag);
        if (listener != null) {
            alarmManager.cancel(listener);
        }
        PendingIntent pendingIntent = alarms.remove(tag);
        if (pendingIntent != null) {
            alarmManager.cancel(pendingIntent);
        }
    }

    @Override
    public synchronized void onKillswitchActivated() {
        for (String tag : alarms.keySet().toArray(new String[0])) {
            cancel(tag);
        }
        for (String tag : taskAlarms.keySet().toArray(new String[0])) {
            cancel(tag);
        }
    }

    @Override
    public Map<Class<? extends Struct>, Long> getRequiredEvents() {
        return null;
    }
}
