/*
 * Streams readings from one hardware sensor on a dedicated handler thread. Start holds the guard,
 * starts the thread and registers this dispatcher as listener at a period derived from the
 * frequency. Stop unregisters, calls dispatchSensorData(true), quits the thread and releases the
 * guard.
 */
package com.dortelor.sdk.sensorstream;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.HandlerThread;

import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.processguard.Guard;
import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.util.MessageScheduler;

final class SensorStream extends SensorDispatcher {
    private final HandlerThread thread;
    private final String threadName;
    private final int frequency;
    private final SensorManager sensorManager;
    private final Guard guard;

    SensorStream(Context context, byte sensorType, Sensor sensor, Logger logger,
                 Clock clock, EventBus eventBus, Guard guard,
                 EventThriftUtil eventThriftUtil, int frequency) {
        super(sensor, eventBus, sensorType, logger, eventThriftUtil, clock, frequency);
        this.frequency = frequency;
        this.guard = guard;
        // The same name labels the thread and its MessageScheduler.
        this.threadName = "sent:Sensor-" + SensorNames.getName(sensor);
        // A thread can be started once, so a second startInternal on one instance throws
        // IllegalThreadStateException.
        this.thread = new HandlerThread(this.threadName);
        // May be null, in which case start does nothing and stop only runs the callback.
        this.sensorManager = (SensorManager) context.getSystemService("sensor");
    }

    @Override
    protected final void startInternal() {
        if (this.sensorManager != null) {
            this.guard.acquire();
            // sampling period in microseconds derived from the frequency in Hz
            int samplingRateMicroSec = (int) (1.0D / (double) this.frequency * 1000000.0D);
            // At 50 Hz the period is 1/50 × 1000000 = 20000 microseconds. The thread must start
            // first, because getLooper waits for a started thread's looper.
            this.thread.start();
            MessageScheduler executor = new MessageScheduler(this.threadName, this.thread.getLooper());
            this.sensorManager.registerListener(this, this.getSensor(), samplingRateMicroSec, executor.getHandler());
        }
    }

    @Override
    protected final void stopInternal(SensorDispatcher.StopCallback callback) {
        // Without a SensorManager, only the callback runs.
        if (this.sensorManager != null) {
            this.sensorManager.unregisterListener(this);
            this.dispatchSensorData(true);
            this.thread.quit();
            // Pairs with the acquire in startInternal.
            this.guard.release();
        }
        callback.onStopped();
    }
}
