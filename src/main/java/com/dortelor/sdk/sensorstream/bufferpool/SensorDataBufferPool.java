/*
 * Keeps a bounded set of sample buffers: the constructor creates minSize of them up front, acquire
 * hands out a free one or creates a new one until maxSize exist, and release returns a buffer to
 * the free list and then trims surplus free buffers. allBuffers holds every buffer the pool owns
 * and freeBuffers the subset not handed out; the methods that change them after construction are
 * synchronized on the pool.
 */
package com.dortelor.sdk.sensorstream.bufferpool;

import java.util.ArrayList;
import java.util.Iterator;

public final class SensorDataBufferPool {
    private int minSize;
    private int maxSize;
    private int bufferMaxSamples;
    private int sampleSize;
    private ArrayList<SensorDataBuffer> allBuffers = null;
    private ArrayList<SensorDataBuffer> freeBuffers = null;

    public SensorDataBufferPool(int initialSize, int maxSize, int bufferMaxSamples, int sampleSize) {
        // Raising maxSize stops the initial buffers created below from exceeding the cap.
        if (initialSize > maxSize) {
            maxSize = initialSize;
        }
        this.allBuffers = new ArrayList<>();
        this.freeBuffers = new ArrayList<>();
        this.minSize = initialSize;
        this.maxSize = maxSize;
        this.bufferMaxSamples = bufferMaxSamples;
        this.sampleSize = sampleSize;

        createBuffers();
    }

    // Drops up to 30% of the free buffers, never shrinking the pool below minSize.
    private synchronized void trimFreeBuffers() {
        int count = (int) Math.floor(freeBuffers.size() * 0.3f);
        // Example: 10 free, 12 total and minSize 10 give count 3, which is cut to 2 so 10 buffers
        // remain.
        if (allBuffers.size() - count < minSize) {
            count = allBuffers.size() - minSize;
        }

        Iterator<SensorDataBuffer> iter = freeBuffers.iterator();
        while (count > 0 && iter.hasNext()) {
            SensorDataBuffer buffer = iter.next();
            iter.remove();
            allBuffers.remove(buffer);
            --count;
        }
    }

    private synchronized void createBuffers() {
        for (int i = 0; i < minSize; ++i) {
            SensorDataBuffer buffer = new SensorDataBuffer(sampleSize, bufferMaxSamples, this);
            allBuffers.add(buffer);
            freeBuffers.add(buffer);
        }
    }

    public final synchronized SensorDataBuffer acquire() {
        // Null means the pool is exhausted, so callers must handle it.
        if (freeBuffers.size() == 0 && allBuffers.size() == maxSize) {
            return null;
        }
        if (freeBuffers.size() > 0) {
            SensorDataBuffer buffer = freeBuffers.get(0);
            buffer.acquire();
            freeBuffers.remove(buffer);
            return buffer;
        }

        SensorDataBuffer buffer = new SensorDataBuffer(sampleSize, bufferMaxSamples, this);
        buffer.acquire();
        allBuffers.add(buffer);
        return buffer;
    }

    final synchronized void release(SensorDataBuffer buffer) {
        // Buffers this pool does not own are ignored.
        if (!allBuffers.contains(buffer)) {
            return;
        }
        freeBuffers.add(buffer);
        trimFreeBuffers();
    }
}
