package com.evbetix.iotfapp.injection;

import com.evbetix.iotfapp.services.ApiServicesI;

/**
 * @description Exposes the ApiServicesI instance.
 */
public interface ServicesComponent {
    /**
     * Gives dependent code the ApiServicesI instance that the implementer exposes.
     */
    ApiServicesI apiServices();
}
