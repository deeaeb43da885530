package com.dortelor.sdk.util;

import com.dortelor.sdk.InjectUsing;

import unnamed.ServiceLocator;

/**
 * Binds this class to the handler named "ServiceHandler" for lookups.
 */
@InjectUsing(handlerName = "ServiceHandler")
public class ServiceHandlerRegistry {
    // Resolves the handler instance injected for this class
    public static MessageScheduler getServiceHandler() {
        return ServiceLocator.getHandler(MessageScheduler.class, ServiceHandlerRegistry.class);
    }
}
