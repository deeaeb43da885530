package com.dortelor.sdk.activitytransition;

import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.tasks.OnFailureListener;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.devicestate.ActivityTransitionSupport;
import com.dortelor.sdk.logging.Logger;

@InjectUsing(componentName = "ActivityTransitionAPI")
public final class ActivityTransitionApi {

    private final ActivityRecognitionClient client;
    private final Logger logger;
    private final ActivityTransitionSupport activityTransitionSupport;

    public ActivityTransitionApi(Context context, ActivityTransitionSupport activityTransitionSupport, Logger logger) {
        client = ActivityRecognition.getClient(context);
        this.activityTransitionSupport = activityTransitionSupport;
        this.logger = logger;
    }

    /**
     * @return Whether Activity Transition is supported by the device.
     */
    public final boolean isSupported(Logger logger) {
        try {
            // Probe for a Play Services location class at runtime; if it is absent, report
            // unsupported before asking the support checker.
            Class.forName("com.google.android.gms.location.ActivityTransitionRequest");
        } catch (ClassNotFoundException e) {
            // This logs through the logger passed as argument, not the field.
            logger.error(e, "Activity transition is not supported");
            return false;
        }
        return activityTransitionSupport.isAvailable();
    }

    public final void removeActivityTransitionUpdates(PendingIntent pi) {
        // Without support this returns silently; the caller gets no sign that nothing was removed.
        if (!activityTransitionSupport.isAvailable()) {
            return;
        }
        // Failures are only logged; the method returns before the task completes and nothing is
        // rethrown.
        client.removeActivityTransitionUpdates(pi).addOnFailureListener(new OnFailureListener() {
            @Override
            public final void onFailure(Exception e) {
                logger.error(e, "Failed to remove Activity Transition Updates");
            }
        });
    }

    public final void requestActivityTransitionUpdates(ActivityTransitionRequest request, PendingIntent mPendingIntent) {
        // Same silent no-op as removal when support is unavailable.
        if (!activityTransitionSupport.isAvailable()) {
            return;
        }
        client.requestActivityTransitionUpdates(request, mPendingIntent).addOnFailureListener(new OnFailureListener() {
            @Override
            public final void onFailure(Exception e) {
                logger.error(e, "Failed to request Activity Transition Updates");
            }
        });
    }
}
