/*
 * Computes how many milliseconds to wait before the next batch should fire. configure stores a
 * configuration and precomputes absolute batch times from a reference time; nextBatchTime reads
 * that list under the same lock. Before the last listed time it returns the wait until the next
 * listed time, or zero if a listed time passed unfired. After that it uses repeating cap-length
 * intervals. reset clears everything, so nextBatchTime returns null.
 */
package com.dortelor.sdk.payload.batching;

import com.dortelor.core.model.thrift.BatchConfiguration;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Utility class used for determining the next time a batch entry should be fired.
 */
public final class PayloadBatcher {
    private BatchConfiguration batchConfiguration;
    private final List<Long> batchTimes = new LinkedList<>();

    /**
     * Fields are compared as byte values; cap must be at least stepSize so at least one batch
     * exists.
     */
    static boolean isValidConfiguration(BatchConfiguration batchConfiguration) {
        return batchConfiguration.stepSize.byteValue() > 0
                && batchConfiguration.cap.byteValue() > 0
                && batchConfiguration.cap.byteValue() >= batchConfiguration.stepSize.byteValue();
    }

    private synchronized void populateBatches(long referenceTimeMillis) {
        this.batchTimes.clear();
        if (this.batchConfiguration != null && isValidConfiguration(this.batchConfiguration)) {
            // Integer division drops leftover minutes: cap 10, stepSize 3 gives 3 batches.
            int numBatches = this.batchConfiguration.cap.byteValue() / this.batchConfiguration.stepSize.byteValue();
            // Starts at the reference time plus initialDelay, and the loop adds one step before
            // each entry: with delay 5 and step 3, the times are at 8, 11 and 14 minutes.
            long step = referenceTimeMillis + TimeUnit.MINUTES.toMillis(this.batchConfiguration.initialDelay.byteValue());
            for (int i = 1; i <= numBatches; i++) {
                step += TimeUnit.MINUTES.toMillis(this.batchConfiguration.stepSize.byteValue());
                this.batchTimes.add(Long.valueOf(step));
            }
        }
    }

    public final synchronized Long nextBatchTime(long nowMillis, long lastBatchMillis) {
        if (this.batchConfiguration == null || this.batchTimes.isEmpty() || !isValidConfiguration(this.batchConfiguration)) {
            return null;
        }
        if (nowMillis <= this.batchTimes.get(this.batchTimes.size() - 1).longValue()) {
            for (int i = 0; i < this.batchTimes.size(); i++) {
                long batchTime = this.batchTimes.get(i).longValue();
                // A batch time was passed since the last batch: fire right away.
                if (i > 0 && lastBatchMillis < this.batchTimes.get(i - 1).longValue()) {
                    return 0L;
                }
                if (nowMillis <= batchTime) {
                    return Long.valueOf(batchTime - nowMillis);
                }
            }
            return Long.valueOf(TimeUnit.MINUTES.toMillis(this.batchConfiguration.cap.byteValue()));
        }
        long lastBatchTime = this.batchTimes.get(this.batchTimes.size() - 1).longValue();
        long batchIntervalLengthMillis = TimeUnit.MINUTES.toMillis(this.batchConfiguration.cap.byteValue());
        // Round up to the next whole interval after the last batch time.
        long numIntervals = (nowMillis - lastBatchTime + batchIntervalLengthMillis - 1L) / batchIntervalLengthMillis;
        long nextSchedule = numIntervals * batchIntervalLengthMillis + lastBatchTime;
        // If more than a full cap has elapsed since the last batch, fire immediately.
        if (nextSchedule - lastBatchMillis > TimeUnit.MINUTES.toMillis(this.batchConfiguration.cap.byteValue())) {
            return 0L;
        }
        return Long.valueOf(nextSchedule - nowMillis);
    }

    public final synchronized void configure(BatchConfiguration batchConfiguration, long referenceTimeMillis) {
        this.batchConfiguration = batchConfiguration;
        // The list must be rebuilt on every change, because nextBatchTime reads only the
        // precomputed times.
        populateBatches(referenceTimeMillis);
    }

    public final synchronized void reset() {
        this.batchConfiguration = null;
        this.batchTimes.clear();
    }
}
