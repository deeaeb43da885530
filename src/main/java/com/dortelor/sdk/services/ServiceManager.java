/*
 * Reference-counts string tags per service type so that each service runs only while at least one
 * tag holds it. Adding a tag starts the service only when none of its type are registered, and
 * removing the last tag stops it. A notification taken from the locator's notification builder is
 * held here and re-posted when replaced, but only while foreground tags exist. Public entry points
 * synchronize on this instance, so registry checks and the start or stop calls that follow them do
 * not interleave.
 */
package com.dortelor.sdk.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.dortelor.sdk.InitState;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.Dortelor;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.logging.ServiceUsageLogger;

import unnamed.ServiceLocator;

/**
 * Keeps track of tagged requests for the SDK's foreground and background
 * services and starts or stops the services accordingly.
 */
@InjectUsing(componentName = "ServiceManager")
public class ServiceManager {

    private final Logger logger;
    private final Context context;

    private final ServiceUsageLogger usageLogger;
    private final ServiceEntryRegistry registry;
    private final ServiceController serviceController;

    private final NotificationManager notificationManager;

    /**
     * Replaced through setNotification; posted under the builder's notification id while
     * foreground tags are registered.
     */
    private Notification notification;

    public ServiceManager(Context context, Logger logger,
                          ServiceUsageLogger serviceUsageLogger, ServiceEntryRegistry registry,
                          ServiceController serviceController, NotificationManager notificationManager) {
        this.logger = logger;
        this.context = context;
        this.usageLogger = serviceUsageLogger;
        this.registry = registry;
        this.serviceController = serviceController;
        this.notificationManager = notificationManager;
        this.notification = ServiceLocator.getInstance().getNotificationBuilder().getNotification();
    }

    /**
     * Stops only the types that still have tags and logs each stop, then empties the registry so a
     * later add starts its service afresh.
     */
    public final synchronized void stopAll() {
        for (ServiceType serviceType: ServiceType.values()) {
            if (registry.hasEntries(serviceType)) {
                serviceController.stopService(serviceType);
                usageLogger.stop(serviceType);
            }
        }
        registry.clearAll();
    }

    public final synchronized void stopBackgroundService(String arg) {
        removeService(arg, ServiceType.BACKGROUND);
    }

    public final synchronized void startBackgroundService(String arg) {
        addService(arg, ServiceType.BACKGROUND);
    }

    /**
     * Not synchronized itself, but the re-post goes through the synchronized updateNotification.
     */
    public final void setNotification(Notification notification) {
        this.notification = notification;
        updateNotification();
    }

    final Notification getNotification() {
        return notification;
    }

    public final synchronized void stopForegroundService(String arg) {
        removeService(arg, ServiceType.FOREGROUND);
    }

    public final synchronized void startForegroundService(String arg) {
        addService(arg, ServiceType.FOREGROUND);
    }

    /**
     * With no foreground tags nothing is posted; the new notification is simply kept for later
     * use.
     */
    private synchronized void updateNotification() {
        if (registry.hasEntries(ServiceType.FOREGROUND)) {
            notificationManager.notify(
                    ServiceLocator.getInstance()
                            .getNotificationBuilder()
                            .getNotificationId(),
                    notification);
        }
    }

    /**
     * An unknown tag makes remove return false, so nothing is stopped or logged for it.
     */
    private void removeService(String arg, ServiceType serviceType) {
        if (registry.remove(serviceType, arg)) {
            // once no tag keeps this service type running, the service is
            // stopped.
            if (stopIfIdle(serviceType)) {
                usageLogger.stop(serviceType);
            }
        }
    }

    /**
     * For example, with tags "a" and "b" on BACKGROUND, removing "a" leaves "b" and returns false;
     * removing "b" then stops the service and returns true.
     */
    private boolean stopIfIdle(ServiceType serviceType) {
        if (!registry.hasEntries(serviceType)) {
            serviceController.stopService(serviceType);
            return true;
        }
        return false;
    }

    /**
     * Requests are dropped silently before initialization starts, and dropped with a warning when
     * the tag is already registered for this type.
     */
    private void addService(String arg, ServiceType serviceType) {
        if (!isSdkReady()) {
            return;
        }

        if (registry.contains(serviceType, arg)) {
            logger.warning("duplicate service request for tag: %s", arg);
            return;
        }

        // decided before the tag is registered for this service type.
        boolean start = shouldStart(serviceType);
        // The tag is recorded even if startService returned false; only the usage-log start
        // depends on that result.
        registry.add(serviceType, arg);
        if (start) {
            usageLogger.start(serviceType);
        }
    }

    private boolean shouldStart(ServiceType serviceType) {
        // Short-circuits, so startService is called only for the first tag of a type.
        return !registry.hasEntries(serviceType) && serviceController.startService(serviceType);
    }

    private boolean isSdkReady() {
        // Accepts an in-progress initialization as well as a finished one.
        return Dortelor.getInstance(context).getInitState() == InitState.INITIALIZED ||
                        Dortelor.getInstance(context).getInitState() == InitState.INIT_IN_PROGRESS;
    }

}
