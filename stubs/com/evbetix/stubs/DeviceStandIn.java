package com.evbetix.stubs;

import com.soldato.container.Container;
import com.soldato.container.ContextContentProvider;

import org.robolectric.Robolectric;

import za.co.evbetix.securekit.SecureKit;

/**
 * Stand-in for what the device does around the security kit when the app's process starts under
 * Robolectric: its keystore and the stand-in certificates are there, the kit holds nothing in
 * memory yet (Robolectric keeps static fields from test to test), and the container's context
 * provider is created before the application, as the system does.
 */
public class DeviceStandIn {
    public static void processStart() {
        KeyStoreStandIn.install();
        StandInTls.get();
        try {
            for (Class<?> type : new Class<?>[] {Container.class, SecureKit.class}) {
                java.lang.reflect.Field field = type.getDeclaredField("instance");
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Robolectric.setupContentProvider(ContextContentProvider.class, "com.evbetix.iotfapp.containerprovider");
    }
}
