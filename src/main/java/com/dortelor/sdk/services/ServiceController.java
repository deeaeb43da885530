package com.dortelor.sdk.services;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dortelor.sdk.InitState;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.Dortelor;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.util.MessageScheduler;
import com.dortelor.sdk.util.TargetSdkInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * This class is responsible for starting and asynchronously stopping different SDK services,
 * in order to keep unnecessary service starts to a minimum.
 */
@InjectUsing(componentName = "ServiceController")
public final class ServiceController {

    private final Context context;
    private final Logger logger;
    private final ActivityManager activityManager;
    private final Set<Class<? extends BaseSdkService>> pendingServices;
    private final FlushTask flushTask;
    private final MessageScheduler handler;

    public ServiceController(Context context, TargetSdkInfo targetSdkInfo, Logger logger, ActivityManager activityManager, NotificationHelper checker) {
        this.logger = logger;
        this.context = context;
        this.activityManager = activityManager;
        this.pendingServices = new HashSet<>();
        this.flushTask = new FlushTask();
        this.handler = com.dortelor.sdk.util.ServiceController.getHandler();

    }

    /**
     * Stop pending service if they're currently running.
     */
    private synchronized void flush() {

        Iterator<Class<? extends BaseSdkService>> iterator;
        List<Class<? extends BaseSdkService>> toBeRemoved = new ArrayList<>();

        if (pendingServices.isEmpty()) {
            return;
        }

        iterator = pendingServices.iterator();

        // Only services found running are stopped; the others stay queued until a later pass sees
        // them running.
        while (iterator.hasNext()) {
            Class<? extends BaseSdkService> aClass = iterator.next();
            if (NotificationHelper.isServiceRunning(activityManager, aClass)) {
                toBeRemoved.add(aClass);
                context.stopService(new Intent(context, aClass));
            }
        }
        // Removal happens after the loop because removing from the set while iterating over it
        // would throw a ConcurrentModificationException.
        pendingServices.removeAll(toBeRemoved);

        // keep flushing until no pending services remain
        if (!pendingServices.isEmpty()) {
            // Retries every 500 ms for as long as any queued service has not yet been seen
            // running.
            handler.scheduleDelayed(flushTask, 500L);
        }
    }

    /**
     * Try to stop the specified service.
     * <p>
     * Background services are stopped directly; other services are queued
     * and stopped once they are found to be running.
     *
     * @param serviceType the type of service you wish to stop
     */
    final synchronized void stopService(ServiceType serviceType) {
        Class<? extends BaseSdkService> aClass = serviceType.serviceClass();
        logger.debug("Stopping Service %s", aClass.getCanonicalName());
        if (serviceType == ServiceType.BACKGROUND) {
            context.stopService(new Intent(context, aClass));
        } else {
            // The set keeps repeated stop requests for the same class as a single entry.
            pendingServices.add(aClass);
            flush();
        }
    }

    /**
     * Try to start the specified service, returns true if starting was succesful.
     * @param serviceType the type of service you wish to start
     * @return false if the service cannot be started at the moment
     */
    final synchronized boolean startService(ServiceType serviceType) {
        boolean isAboutToBeStopped;
        @SuppressWarnings("unchecked") Class<? extends BaseSdkService> aClass;
        Intent intent;

        // Start requests are refused unless the SDK is initialized or initializing.
        if (!Dortelor.getInstance(context).getInitState().equals(InitState.INITIALIZED) &&
                !Dortelor.getInstance(context).getInitState().equals(InitState.INIT_IN_PROGRESS)) {
            return false;
        }

        aClass = serviceType.serviceClass();

        // Taking the class off the queue cancels its deferred stop, so no later flush will stop
        // it.
        isAboutToBeStopped = pendingServices.remove(aClass);

        // the service we want to start is already running
        if (isAboutToBeStopped) {
            logger.debug("Service: %s is already running", aClass.getCanonicalName());
            return true;
        }

        logger.debug("Starting service %s", aClass.getCanonicalName());
        intent = new Intent(context, aClass);

        // start a foreground service only when both the target SDK
        // and the device are on API 26 or higher
        if (serviceType == ServiceType.BACKGROUND || (TargetSdkInfo.getTargetSdkVersion(context, null) < 26 || Build.VERSION.SDK_INT < 26)) {
            context.startService(intent);
        } else {
            // startForegroundService exists only from API 26, so the call stays behind a version
            // check.
            if (Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(intent);
            }
        }
        return true;
    }


    /**
     * Runs flush on the handler; flush is synchronized, so it never overlaps startService or
     * stopService.
     */
    private final class FlushTask implements Runnable {
        @Override
        public final void run() {
            flush();
        }
    }
}
