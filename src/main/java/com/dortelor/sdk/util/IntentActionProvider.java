package com.dortelor.sdk.util;

import android.content.Context;

import com.dortelor.sdk.InjectUsing;

/**
 * The action of the SDK's activity-transition intents, unique to the app that bundles the SDK.
 */
@InjectUsing(componentName = "IntentActionProvider")
public final class IntentActionProvider {

    private final Context context;

    public IntentActionProvider(Context context) {
        this.context = context;
    }

    public final String getAction() {
        return context.getPackageName() + ".com.dortelor.ACTION_ACTIVITY_TRANSITION";
    }
}
