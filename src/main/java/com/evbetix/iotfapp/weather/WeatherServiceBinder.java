/*
 * Injects a WeatherEventsService into a WeatherRepository.
 */
package com.evbetix.iotfapp.weather;

public final class WeatherServiceBinder {

    public static void bind(WeatherRepository weatherServiceHolder, WeatherEventsService weatherEventsService) {
        // Writes the repository's field directly, which needs that field to be visible within this
        // package. Any earlier service is replaced.
        weatherServiceHolder.weatherEventsService = weatherEventsService;
    }

}
