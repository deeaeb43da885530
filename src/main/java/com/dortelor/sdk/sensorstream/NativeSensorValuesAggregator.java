/*
 * Streams one Android sensor's readings through a native library, handing itself to native code as
 * the handler that supplies and flushes buffers. Starting posts a native start call onto a handler
 * thread shared by every instance for the same sensor type, and holds the guard until stopping.
 * Stopping posts the native stop onto that same thread, quits its looper unless a restart
 * intervened, flushes the remaining data, releases the guard and then reports completion. Native
 * start and stop calls run under the class lock, which also guards the static thread map.
 */
package com.dortelor.sdk.sensorstream;

import android.content.Context;
import android.hardware.Sensor;
import android.os.Build;
import android.os.HandlerThread;

import com.dortelor.sdk.DontObfuscate;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.processguard.Guard;
import com.dortelor.sdk.sensorstream.bufferpool.SensorDataBuffer;
import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.util.MessageScheduler;

import java.util.HashMap;
import java.util.Map;

@DontObfuscate
public class NativeSensorValuesAggregator extends SensorDispatcher implements NativeSensorDataHandler {
    /**
     * Process-wide flag that every constructor overwrites with the latest load attempt; start does
     * nothing while it is false.
     */
    private static boolean mLibraryLoaded;
    /**
     * One handler thread per sensor type, shared by all instances and touched only under the class
     * lock.
     */
    private static Map<Integer, HandlerThread> mThreads;

    private final Guard mGuard;
    private final int mFrequencyHz;

    private boolean mStarted;
    private String mAggregatorTag;

    private Logger mLogger;

    public NativeSensorValuesAggregator(
            Context context,
            byte maxPayloadSize,
            Sensor sensor,
            EventBus eventBus,
            Clock handlerPool,
            Logger logger,
            Guard guard,
            EventThriftUtil eventThriftUtil,
            int frequencyHz,
            NativeLibraryLoader nativeLibraryLoader) {

        super(sensor, eventBus, maxPayloadSize, logger, eventThriftUtil, handlerPool, frequencyHz);

        this.mGuard = guard;
        this.mFrequencyHz = frequencyHz;

        mLogger = logger;
        synchronized (NativeSensorValuesAggregator.class) {
            if (mThreads == null) {
                mThreads = new HashMap<>();
            }
        }
        mLibraryLoaded = NativeLibraryLoader.loadResamplingLibrary(mLogger);
    }

    @Override
    public SensorDataBuffer getSensorDataBuffer() {
        return getCurrentBuffer();
    }

    @Override
    public synchronized void onSensorDataBufferFull(SensorDataBuffer currentBuffer) {
        dispatchSensorData(false);
    }

    @Override
    protected synchronized void startInternal() {
        if (mStarted == true || !mLibraryLoaded) {
            return;
        }

        mStarted = true;
        mAggregatorTag = "sent:NativeSensor-" + SensorNames.getName(getSensor());
        mGuard.acquire();
        // The native start runs on the sensor type's handler thread, not the caller's; that thread
        // is created or revived here and named with the tag just set.
        new MessageScheduler(mAggregatorTag, getHandlerThread().getLooper()).post(new Runnable() {
            public final void run() {

                synchronized(NativeSensorValuesAggregator.class) {
                    startNative(getSensor().getType(), mFrequencyHz, 3, NativeSensorValuesAggregator.this);
                }

                return;
            }
        });
    }

    @Override
    protected synchronized void stopInternal(final StopCallback callback) {
        if (!mStarted) {
            // Nothing ran, as when the library is absent, but start() made a dispatch thread to quit.
            callback.onStopped();
            return;
        }

        mStarted = false;

        final HandlerThread keyTools = getHandlerThread();
        new MessageScheduler(keyTools.getName(), keyTools.getLooper()).post(new Runnable() {
            public final void run() {

                synchronized(NativeSensorValuesAggregator.class) {
                    stopNative(getSensor().getType());

                    // Only shut the thread down if no restart happened in the meantime
                    if (!mStarted) {
                        // quitSafely, available from API 18, still runs messages that are already
                        // due, while quit drops every pending message.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            keyTools.getLooper().quitSafely();
                        } else {
                            keyTools.getLooper().quit();
                        }
                    }
                }

                // Flushes whatever is left after native collection has stopped, passing true where
                // the buffer-full path passes false.
                dispatchSensorData(true);
                mGuard.release();
                mLogger.debug("Wakelock released");
                callback.onStopped();
            }
        });
    }

    private HandlerThread getHandlerThread() {
        synchronized (NativeSensorValuesAggregator.class) {
            HandlerThread handleThread = mThreads.get(getSensor().getType());

            // A thread whose looper was quit by an earlier stop ends, so it is replaced here
            // rather than reused.
            if (handleThread == null || !handleThread.isAlive()) {
                handleThread = new HandlerThread(mAggregatorTag);
                mThreads.put(getSensor().getType(), handleThread);
                handleThread.start();
            }
            return handleThread;
        }
    }

    public native int startNative(int sensorType, int frequencyHz, int mode, NativeSensorDataHandler handler);
    public native int stopNative(int sensorType);
}
