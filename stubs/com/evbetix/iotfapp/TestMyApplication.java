package com.evbetix.iotfapp;

/**
 * Stand-in for the device's Dalvik VM under Robolectric, which takes this class in place of
 * MyApplication: Retrofit, seeing Dalvik, hands its callbacks to the main thread as on a phone.
 */
public class TestMyApplication extends MyApplication {
    static {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    @Override
    public void onCreate() {
        com.evbetix.stubs.DeviceStandIn.processStart();
        super.onCreate();
    }
}
