package com.dortelor.sdk.logging;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.services.ServiceEntryRegistry;
import com.dortelor.sdk.services.ServiceType;
import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.util.Scheduler;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Logger for keeping track of services and logging what's running when.
 */
@InjectUsing(dataLogTag = "services")
public final class ServiceUsageLogger {

    private static final long flushIntervalMillis = TimeUnit.MINUTES.toMillis(1);

    private final SyncLogger logger;
    private final Scheduler worker;
    private final Map<ServiceType, Long> startTimes;
    private final ServiceEntryRegistry registry;
    private boolean scheduled;
    private final Runnable flushTask = new Runnable() {
        @Override
        public final void run() {
            logRunningServices();
            // Re-arms itself while services are tracked, so the running list is logged every
            // minute; the cycle ends once nothing is tracked.
            scheduleFlush(true);
        }
    };

    public ServiceUsageLogger(SyncLogger logger, Scheduler worker, Clock clock, ServiceEntryRegistry registry) {
        this.logger = logger;
        this.registry = registry;
        this.worker = worker;

        scheduled = false;
        startTimes = new HashMap<>();
    }

    private synchronized void cancelFlushIfIdle() {
        if (startTimes.size() == 0) {
            worker.cancel(flushTask);
            scheduled = false;
        }
    }

    private synchronized void scheduleFlush(boolean force) {
        // No call arms a timer when nothing is tracked; non-forced calls add no second timer if one
        // is pending, and the forced call from flushTask re-arms while scheduled is already true.
        if ((!force && scheduled) || startTimes.size() <= 0) {
            return;
        }
        scheduled = true;
        worker.scheduleDelayed(flushTask, flushIntervalMillis);
    }

    private void logEvent(String service, String event, String details) {
        logger.log(Clock.now(), String.format("%s,%s,%s", service, event, details));
    }

    private void logRunningServices() {
        EnumMap<ServiceType, List<String>> snapshot = registry.snapshot();
        for (ServiceType serviceType : ServiceType.values()) {
            List<String> running = snapshot.get(serviceType);
            if (running == null || running.isEmpty()) {
                continue;
            }
            // Strips list spaces, e.g. "[a, b]" becomes "[a,b]".
            logEvent(serviceType.name, "running", running.toString().replace(" ", ""));
        }
    }

    public final synchronized void stop(ServiceType serviceType) {
        Long startTime = startTimes.get(serviceType);
        if (startTime != null) {
            startTimes.remove(serviceType);
            long now = Clock.now();
            // Elapsed Clock.now units since the first start, e.g. start at 1000, stop at 4000 logs
            // "3000".
            long ticks = now - startTime;
            logEvent(serviceType.name, "stop", Long.toString(ticks));
        }
        cancelFlushIfIdle();
    }

    public final synchronized void start(ServiceType serviceType) {
        // A repeated start keeps the earliest time but still logs another start event.
        if (!startTimes.containsKey(serviceType)) {
            startTimes.put(serviceType, Clock.now());
        }

        logEvent(serviceType.name, "start", "");
        logRunningServices();
        scheduleFlush(false);
    }
}
