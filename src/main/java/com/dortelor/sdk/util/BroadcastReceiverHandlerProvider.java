/*
 * Mirrors the background provider: its static getter requests a MessageScheduler from
 * ServiceLocator, passing this class as the second argument.
 */
package com.dortelor.sdk.util;

import com.dortelor.sdk.InjectUsing;

import unnamed.ServiceLocator;

@InjectUsing(handlerName = "BroadcastReceiverHandler")
public class BroadcastReceiverHandlerProvider {
    public static MessageScheduler getHandler() {
        return ServiceLocator.get(MessageScheduler.class, BroadcastReceiverHandlerProvider.class);
    }
}
