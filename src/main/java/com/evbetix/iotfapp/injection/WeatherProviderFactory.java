/*
 * Supplies a WeatherEventsService from an InjectionModule in the same way. get() calls the static
 * provideWeatherValue, which calls requireWeatherValue to read getWeatherService and null-check
 * the result.
 */
package com.evbetix.iotfapp.injection;

import com.evbetix.iotfapp.weather.WeatherEventsService;

import unnamed.NullChecks;
import unnamed.Supplier;

public final class WeatherProviderFactory implements Supplier {

    private final InjectionModule injectionModule;

    public WeatherProviderFactory(InjectionModule injectionModule) {
        this.injectionModule = injectionModule;
    }

    public static WeatherProviderFactory create(InjectionModule module) {
        return new WeatherProviderFactory(module);
    }

    /**
     * Static, so code without a factory instance can fetch the service straight from a module.
     */
    public static WeatherEventsService requireWeatherValue(InjectionModule instance) {
        WeatherEventsService weatherEventsService = instance.getWeatherService();
        NullChecks.checkNotNull(weatherEventsService, "Cannot return null from a non-@Nullable @Provides method");
        return weatherEventsService;
    }

    public static WeatherEventsService provideWeatherValue(InjectionModule instance) {
        return requireWeatherValue(instance);
    }

    @Override
    public WeatherEventsService get() {
        // Each call goes back to the module, so whether one service instance is reused depends on
        // getWeatherService.
        return provideWeatherValue(injectionModule);
    }
}
