/*
 * Static wrappers that start native SafetyNet handling, report its pass or fail outcome and fetch
 * device info through the shared bridge.
 */
package com.soldato.container.Native;

import unnamed.StateHolder;

public class SafetyNet {
    public static StateHolder getDeviceInfo() {
        return Bridge.getInstance().JNI_Get_Device_Info();
    }

    public static void reportSafetyNetResult(final boolean passed) {
        Bridge.getInstance().JNI_SafetyNet_Result(passed);
    }

    public static void startSafetyNet() {
        Bridge.getInstance().JNI_SafetyNet_Start();
    }
}
