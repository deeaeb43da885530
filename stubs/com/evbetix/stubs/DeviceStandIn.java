package com.evbetix.stubs;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.soldato.container.Container;
import com.soldato.container.ContextContentProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSensor;

import za.co.evbetix.securekit.SecureKit;

/**
 * Stand-in for what the device does around the security kit when the app's process starts under
 * Robolectric: its keystore and the stand-in certificates are there, the kit holds nothing in
 * memory yet (Robolectric keeps static fields from test to test), and the container's context
 * provider is created before the application, as the system does. The device has an
 * accelerometer (16 g range), which the SDK's detectors find when they are built at its init.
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
        // The claims' photo loader (Picasso) starts from its provider, as the merged manifest has
        // it; its singleton belongs to the process, so each process start gets a new one.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.evbetix.iotfapp.com.squareup.picasso");
        try {
            java.lang.reflect.Field picasso = com.squareup.picasso.Picasso.class.getDeclaredField("singleton");
            picasso.setAccessible(true);
            picasso.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Shadows.shadowOf(accelerometer).setMaximumRange(156.9f);
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class)).addSensor(accelerometer);
    }
}
