package com.dortelor.sdk.sensorstream.bufferpool;

/**
 * A chunk of sensor samples: up to maxSamples readings of sampleSize values each, with their
 * timestamps in nanoseconds. It goes back to its pool when released.
 */
public final class SensorDataBuffer {
    private final float[][] values;
    private final long[] timestampsNanos;
    private final SensorDataBufferPool pool;
    private int size;

    SensorDataBuffer(int sampleSize, int maxSamples, SensorDataBufferPool pool) {
        this.values = new float[sampleSize][maxSamples];
        this.timestampsNanos = new long[maxSamples];
        this.pool = pool;
    }

    final synchronized void acquire() {
        size = 0;
    }

    public final void release() {
        pool.release(this);
    }

    /**
     * Adds one reading; a reading with fewer values than the buffer's sample size leaves the
     * missing dimensions at 0, a full buffer takes nothing.
     */
    public final synchronized boolean addSensorData(float[] sample, long timestampNanos) {
        if (isFull()) {
            return false;
        }
        for (int i = 0; i < values.length; i++) {
            values[i][size] = i < sample.length ? sample[i] : 0f;
        }
        timestampsNanos[size] = timestampNanos;
        size++;
        return true;
    }

    public final synchronized boolean isFull() {
        return size == timestampsNanos.length;
    }

    public final synchronized int size() {
        return size;
    }

    public final float[][] getValues() {
        return values;
    }

    public final long[] getTimestampsNanos() {
        return timestampsNanos;
    }
}
