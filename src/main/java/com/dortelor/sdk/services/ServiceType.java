package com.dortelor.sdk.services;

/**
 * Each constant carries a lowercase label and maps to the concrete service class it starts.
 */
public enum ServiceType {
    BACKGROUND("background"),
    FOREGROUND("foreground");

    public String name;

    ServiceType(String name) {
        this.name = name;
    }

    final Class<? extends BaseSdkService> serviceClass() {
        switch (this) {
            case BACKGROUND:
                return BackgroundService.class;
            // Any constant other than BACKGROUND, including one added later, maps to
            // ForegroundService.
            default:
                return ForegroundService.class;
        }
    }
}
