/*
 * Implements ServiceContract; construction builds a Dagger services component with a no-gateway
 * module and asks it for API services.
 */
package com.evbetix.iotfapp.myscore;

import com.evbetix.iotfapp.injection.DaggerServicesComponent;
import com.evbetix.iotfapp.injection.ServicesModule;
import com.evbetix.iotfapp.services.ApiServicesI;

public class MyScoreService implements ServiceContract {

  public MyScoreService() {
    apiServices();
  }

  private ApiServicesI apiServices() {
    DaggerServicesComponent.Builder builder = DaggerServicesComponent.builder();
    // Set before build() so the built component uses this module.
    builder.servicesModule(new ServicesModule(ServicesModule.GATEWAY_TYPE.NO_GATEWAY));
    return builder.build()
        .apiServices();
  }
}
