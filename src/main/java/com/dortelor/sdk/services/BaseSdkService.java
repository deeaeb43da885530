package com.dortelor.sdk.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dortelor.sdk.Dortelor;
import com.dortelor.sdk.InitState;

import unnamed.ServiceLocator;

/**
 * A service that only keeps the process alive while the SDK's components work; the foreground
 * one shows the SDK's notification.
 */
public abstract class BaseSdkService extends Service {

    protected abstract boolean isForegroundService();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (isForegroundService()) {
            // A service started with startForegroundService must call startForeground, even when
            // it stops right away.
            ServiceLocator.NotificationBuilder builder = ServiceLocator.getInstance().getNotificationBuilder();
            startForeground(builder.getNotificationId(), ServiceLocator.get(ServiceManager.class).getNotification());
        }
        if (Dortelor.getInstance(this).getInitState() != InitState.INITIALIZED) {
            stopSelf();
            return START_NOT_STICKY;
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
