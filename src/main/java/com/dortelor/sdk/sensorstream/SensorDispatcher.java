package com.dortelor.sdk.sensorstream;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Build;
import android.os.HandlerThread;

import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.sensorstream.bufferpool.SensorDataBuffer;
import com.dortelor.sdk.sensorstream.bufferpool.SensorDataBufferPool;
import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.util.MessageScheduler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class SensorDispatcher implements SensorEventListener {

  protected static final int NUM_SENSOR_VALUES = 3;
  private static final int MAX_TRUSTED_SENSOR_TIMESTAMP_DELTA_MILLIS = 60 * 1000;
  private static final int INITIAL_NUMBER_OF_POOLS = 20;
  private static final int MAX_NUMBER_OF_POOLS = 100;
  private final int mChunkSize;
  private final Sensor mSensor;
  private final EventBus mEventBus;
  private final Logger mLogger;
  private final byte mType;
  private final EventThriftUtil mThriftUtil;
  private final SensorDataBufferPool bufferPool;
  private final Clock mTimeProvider;
  private SensorDataBuffer buffer;
  // Reference timestamps keyed by type: 1 = epoch, 2 = boot, 3 = awake.
  private final Map<Byte, Long> mReferenceTimestampsMs;
  private HandlerThread mDispatchHandlerThread;
  /**
   * First timestamp of the first chunk that will be published by this sensor dispatcher.
   */
  private Long mFirstTimestampNanos;
  private long mEpochStartTime;

  SensorDispatcher(
      Sensor sensor, EventBus eventBus, byte type, Logger logger, EventThriftUtil eventThriftUtil,
      Clock timeProvider, int numSensorSamplesPerSecond) {
    this.mLogger = logger;
    this.mEventBus = eventBus;
    this.mSensor = sensor;
    this.mThriftUtil = eventThriftUtil;
    this.mTimeProvider = timeProvider;
    this.mType = type;
    // One chunk holds ten seconds of samples, e.g. 50 Hz gives 500 samples.
    this.mChunkSize = numSensorSamplesPerSecond * 10;
    bufferPool = new SensorDataBufferPool(INITIAL_NUMBER_OF_POOLS, MAX_NUMBER_OF_POOLS, mChunkSize, NUM_SENSOR_VALUES);
    mReferenceTimestampsMs = new HashMap<>();
    buffer = bufferPool.acquire();
  }

  private synchronized void createNewChunk() {
    buffer = bufferPool.acquire();
  }

  /**
   * Shifts all three references by how far this chunk's first sample lies after the very first
   * sample. The references then stay near later chunks and under the 60 s match limit. Example: a
   * chunk starting 30 s after the first sample gets every reference +30,000 ms. Needs start() to
   * have stored all three keys.
   */
  private Map<Byte, Long> getChunkReferenceTimestamps(final SensorDataBuffer buffer) {
    if (mFirstTimestampNanos == null) {
      // No first timestamp known yet: the references given at start apply unchanged.
      return mReferenceTimestampsMs;
    }
    long timeOffsetMs =
        TimeUnit.NANOSECONDS.toMillis(buffer.getTimestampsNanos()[0] - mFirstTimestampNanos);
    Map<Byte, Long> chunkReferenceTimestamps = new HashMap<>();
    chunkReferenceTimestamps.put((byte) 3,
        mReferenceTimestampsMs.get((byte) 3) + timeOffsetMs);
    chunkReferenceTimestamps.put((byte) 2,
        mReferenceTimestampsMs.get((byte) 2) + timeOffsetMs);
    chunkReferenceTimestamps.put((byte) 1,
        mReferenceTimestampsMs.get((byte) 1) + timeOffsetMs);
    return chunkReferenceTimestamps;

  }

  /**
   * Find the closest (in the temporal sense) reference timestamp to the base timestamp (incoming)
   * and return the value of the epoch timestamp.
   *
   * @param timestampsMs a time reference given in 3 different times.
   * @param baseTimestampNanos (nanos) the nanos timestamp from which to refer to the best
   * reference.
   * @return the epoch timestamp in milliseconds
   */
  private Long getEpochTimestampMs(final Map<Byte, Long> timestampsMs, final long baseTimestampNanos) {
    Long bestDeltaMs = null;
    Long epochTimestampMs = null;
    for (Map.Entry<Byte, Long> entry : timestampsMs.entrySet()) {
      long deltaMs = TimeUnit.NANOSECONDS.toMillis(baseTimestampNanos) - entry.getValue();
      long deltaAbsMs = Math.abs(deltaMs);
      if (bestDeltaMs == null || deltaAbsMs < bestDeltaMs) {
        bestDeltaMs = deltaAbsMs;
        // Holds the signed gap to the closest reference, not an epoch time yet.
        epochTimestampMs = deltaMs;
      }
    }
    // More than 60 s from every reference (or no references at all) means no clock matched.
    if (bestDeltaMs == null || bestDeltaMs > MAX_TRUSTED_SENSOR_TIMESTAMP_DELTA_MILLIS) {
      if (mFirstTimestampNanos != null) {
        // In case the sensor samples timestamps cannot be trusted, fall back to the epoch time
        // taken at start plus the time elapsed since the first sensor timestamp.
        long eventTime = mEpochStartTime
            + TimeUnit.NANOSECONDS.toMillis(baseTimestampNanos - mFirstTimestampNanos);
        mLogger.trace("baseTimestampNanos=%d, bestDelta=%d, originalEpoch=%d, originalBoot=%d, originalAwake=%d," +
                " chunkEpoch=%d, chunkBoot=%d, chunkAwake=%d, chunkEventTime=%d",
            baseTimestampNanos, epochTimestampMs, mReferenceTimestampsMs.get((byte) 1),
            mReferenceTimestampsMs.get((byte) 2),
            mReferenceTimestampsMs.get((byte) 3),
            timestampsMs.get((byte) 1), timestampsMs.get((byte) 2),
            timestampsMs.get((byte) 3), eventTime);
        return eventTime;
      }
      // Without a first timestamp there is nothing to measure elapsed time from, so the current
      // epoch time is used.
      return Clock.getEpochTimeMs();
    }
    return timestampsMs.get((byte) 1) + epochTimestampMs;
  }

  private void publishSensorData(final SensorDataBuffer keyTools) {
    // Relay the chunk to the dispatch thread
    if (mDispatchHandlerThread == null) {
      return;   // Sensor dispatcher hasn't been started yet
    }
    MessageScheduler sensorHandler =
        new MessageScheduler(mDispatchHandlerThread.getName(), mDispatchHandlerThread.getLooper());

    // Posts run in order on the dispatch looper, so chunks are published in the order they filled.
    sensorHandler.post(new Runnable() {
      @Override
      public void run() {
        if (keyTools.size() > 0) {
          if (mFirstTimestampNanos == null) {
            mFirstTimestampNanos = keyTools.getTimestampsNanos()[0];
          }
          final Map<Byte, Long> referenceTimestamps =
                  getChunkReferenceTimestamps(keyTools);
          final Long epochTimestampMs = getEpochTimestampMs(
              referenceTimestamps, keyTools.getTimestampsNanos()[0]);
          mEventBus.publish(
                  mThriftUtil.toThriftBatch(epochTimestampMs, mType, keyTools, referenceTimestamps));
        }
        // Returns the buffer to the pool even when it was empty and nothing was published.
        keyTools.release();
      }
    });
  }

  /**
   * If the current buffer is full, or a dispatch is forced, hands it over to the dispatch thread
   * to be published and obtains a new buffer.
   */
  protected synchronized void dispatchSensorData(boolean forceDispatch) {
    // The buffer is swapped under the same lock as onSensorChanged, so no sample is written into a
    // buffer already handed to the dispatch thread.
    if (buffer != null && (buffer.isFull() || forceDispatch)) {
      publishSensorData(buffer);
      createNewChunk();
    }
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {

  }

  /**
   * Returns the buffer currently being filled, obtaining a new one if none is set.
   */
  public synchronized SensorDataBuffer getCurrentBuffer() {
    if (buffer == null) {
      createNewChunk();
    }
    return buffer;
  }

  /**
   * Returns the underlying {@link android.hardware.Sensor}.
   */
  public Sensor getSensor() {
    return mSensor;
  }

  @Override
  public final synchronized void onSensorChanged(SensorEvent event) {
    if (mFirstTimestampNanos == null) {
      // The timestamp is the time in nanosecond at which the event happened.
      mFirstTimestampNanos = event.timestamp;
    }
    if (buffer == null) {
      createNewChunk();
      // The pool had no buffer to give, so this sample is lost.
      if (buffer == null) {
        mLogger.debug("No empty buffer. Discarding sensor data.");
        return;
      }
    }
    buffer.addSensorData(event.values, event.timestamp);
    dispatchSensorData(false);
  }

  protected abstract void startInternal();

  public final void start(final long epochTimestampMs, final long bootTimestampMs, final long awakeTimestampMs) {
    // References are stored before sensing starts, so the first chunk can already be matched.
    mReferenceTimestampsMs.put((byte) 1, epochTimestampMs);
    mReferenceTimestampsMs.put((byte) 2, bootTimestampMs);
    mReferenceTimestampsMs.put((byte) 3, awakeTimestampMs);
    if (mDispatchHandlerThread != null) {
      // Started again without a stop: the old dispatch thread quits once its posted chunks are out.
      mDispatchHandlerThread.quitSafely();
    }
    mDispatchHandlerThread = new HandlerThread("sent:SensorDispatch");
    mDispatchHandlerThread.start();
    startInternal();
    mEpochStartTime = Clock.getEpochTimeMs();
  }

  protected abstract void stopInternal(StopCallback handler);

  public final void stop() {
    final HandlerThread dispatchThread = mDispatchHandlerThread;
    stopInternal(new StopCallback() {
      @Override
      public void onStopped() {
        if (dispatchThread != null) {
          // quitSafely lets chunk publications that are already posted finish; quit drops them.
          if (Build.VERSION.SDK_INT >= 18) {
            dispatchThread.quitSafely();
          } else {
            dispatchThread.quit();
          }
        }
      }
    });
  }

  protected interface StopCallback {

    void onStopped();
  }
}
