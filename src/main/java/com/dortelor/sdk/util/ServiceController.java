package com.dortelor.sdk.util;

import com.dortelor.sdk.InjectUsing;

import unnamed.ServiceLocator;

/**
 * Provides access to the BackgroundHandler service.
 */
@InjectUsing(handlerName = "ServiceController")
public class ServiceController {

    /**
     * Looks up the BackgroundHandler registered for this controller.
     *
     * @return the BackgroundHandler service
     */
    public static MessageScheduler getHandler() {
        // Nothing is cached here; each call returns whatever the locator holds at that moment.
        return ServiceLocator.getService(MessageScheduler.class, ServiceController.class);
    }
}
