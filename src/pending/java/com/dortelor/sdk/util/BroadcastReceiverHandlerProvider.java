package com.dortelor.sdk.util;

import com.dortelor.sdk.InjectUsing;

import unnamed.ServiceLocator;

@InjectUsing(handlerName = "BroadcastReceiverHandler")
public class BroadcastReceiverHandlerProvider {
    public static TaskHandler getHandler() {
        // Looked up in the service locator, keyed by this provider class.
        return ServiceLocator.get(TaskHandler.class, BroadcastReceiverHandlerProvider.class);
    }
}
