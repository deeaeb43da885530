/*
 * Detects hard events from accelerometer data: it keeps a rolling window of about 400 ms of
 * samples, turns each sample into a vector magnitude and records sustained runs above a threshold
 * as hard events in the event store. Bus events of type 67 and 68 start and stop detection. While
 * detection is running, a record handler forwards accelerometer batches to processBatch. That
 * method appends each batch to the parallel buffers, prunes old entries, rescans any run still
 * open from the previous batch and submits the hard events it finds. The synchronized start, stop
 * and process methods share all of the buffer state.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.events.EventHandler;
import com.dortelor.sdk.events.BaseRecordHandler;
import com.dortelor.sdk.events.CallEventList;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.events.SdkEvent;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.Scheduler;
import com.microsoft.thrifty.Struct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@InjectUsing(componentName = "HardEventDetector", handlerName = "hard-event-detector")
public class HardEventDetector implements OffTheGridHandler {

    private final Logger logger;
    /**
     * Scheduler passed to both the sensor record handler and the start/stop event handlers.
     */
    private final Scheduler addressLabel;
    private final EventBus eventBus;
    private final CallEventList eventStore;
    private final EventThriftUtil thriftUtil;
    private final SensorRecordHandler detectorHandler;
    private final ConfigurationManager configurationManager;
    /**
     * The x, y, z, magnitude and timestamp lists are parallel buffers: entry k in each describes
     * the same sample, oldest first, so pruning must remove the same count from every list.
     */
    private final List<Float> xValues;
    private final List<Float> yValues;
    private final List<Float> zValues;
    private final List<Double> magnitudes;
    private final List<Long> timestamps;
    /**
     * Maximum range of the first accelerometer, from which getThreshold derives the spike
     * threshold.
     */
    private float maxRange;
    /**
     * Set only when an accelerometer was found; without it, subscribe and startDetection do
     * nothing.
     */
    private boolean initialized;
    private boolean running;
    /**
     * Length of a run above the threshold that was still open at the end of the last scan, so the
     * next batch can rescan it.
     */
    private int trailingCount = 0;

    public HardEventDetector(Logger logger, Clock clock, Scheduler handler, EventBus eventBus,
                      CallEventList eventStore, EventThriftUtil thriftUtil, SensorManager sensorManager, ConfigurationManager configurationManager) {
        this.logger = logger;
        this.addressLabel = handler;
        this.eventBus = eventBus;
        this.eventStore = eventStore;
        this.thriftUtil = thriftUtil;
        running = false;
        initialized = false;
        this.configurationManager = configurationManager;

        xValues = new ArrayList<>();
        yValues = new ArrayList<>();
        zValues = new ArrayList<>();
        magnitudes = new ArrayList<>();
        timestamps = new ArrayList<>();

        // A single handler instance is kept so stopDetection can unsubscribe exactly the one that
        // startDetection subscribed.
        detectorHandler = new SensorRecordHandler(addressLabel, "hard-event-detector");

        // Determine max accelerometer sensor range.
        if (sensorManager != null) {
            List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
            if (sensors.size() > 0) {
                Sensor s = sensors.get(0);
                maxRange = s.getMaximumRange();
                initialized = true;
                logger.warning("Device reports max accel range of %.2f", s.getMaximumRange());
                logger.warning("Threshold is set to %f", getThreshold());
            } else {
                logger.log("Device does not have an accelerometer");
            }
        } else {
            logger.log("Device does not have a sensor manager");
        }
    }

    /**
     * Threshold comes from the configuration manager scaling maxRange, so it is read fresh on each
     * batch.
     */
    private float getThreshold() {
        return configurationManager.scaleValue(maxRange);
    }

    @Override
    public void onKillswitchActivated() {
        stopDetection();
    }

    @Override
    public void subscribe() {
        if (initialized) {
            // Each event type gets its own handler instance; the handler's switch maps 67 to start
            // and 68 to stop.
            eventBus.subscribe(
                    67,
                    new DetectorHandler(addressLabel, "hard-event-detector")
            );
            eventBus.subscribe(
                    68,
                    new DetectorHandler(addressLabel, "hard-event-detector")
            );
        }
    }

    public final synchronized void startDetection() {
        if (!running && initialized) {
            // Buffers and trailingCount are reset so a new run never joins samples from an earlier
            // session.
            eventBus.subscribe(SensorDataEvent.class, detectorHandler);
            running = true;
            magnitudes.clear();
            timestamps.clear();
            trailingCount = 0;

            xValues.clear();
            yValues.clear();
            zValues.clear();
        }
    }

    public final synchronized void stopDetection() {
        // Repeated stops are ignored, so unsubscribe runs only once per start.
        if (!running) {
            return;
        }
        running = false;
        eventBus.unsubscribe(detectorHandler);
    }

    final synchronized void processBatch(SensorDataEvent event, long timestamp) {
        if (event.baseOffsets.size() <= 0) {
            return;
        }

        long[] sampleTimestamps = new long[event.baseOffsets.size()];
        // A timestamp later than now restarts detection, which clears every buffer and
        // trailingCount before this batch is appended.
        long now = Clock.now();

        for (int i = 0; i < event.baseOffsets.size(); i++) {
            // Each absolute sample time is the batch timestamp plus that sample's offset.
            sampleTimestamps[i] = event.baseOffsets.get(i) + timestamp;
            if (sampleTimestamps[i] > now) {
                logger.debug("Future timestamp detected (%d)", sampleTimestamps[i]);
                stopDetection();
                startDetection();
                break;
            }
        }

        double[] vectorMagnitudes;
        if (event.i32Measurements.size() == 0) {
            vectorMagnitudes = new double[0];
        } else {
            vectorMagnitudes = new double[event.i32Measurements.get(0).size()];
            List<List<Integer>> lists = event.i32Measurements;
            for (int i = 0; i < event.i32Measurements.get(0).size(); i++) {
                for (int j = 0; j < lists.size(); j++) {
                    // Each raw axis value is divided by 1000 (squared, hence 1e6) before summing
                    // over all axis lists. For example, axes 3000, 4000 and 0 give 9 + 16 + 0 =
                    // 25, and the square root is 5.0.
                    vectorMagnitudes[i] += Math.pow(lists.get(j).get(i), 2.0) / 1e6;
                }
                vectorMagnitudes[i] = Math.sqrt(vectorMagnitudes[i]);
            }
        }




        // Zip the vector magnitudes and their corresponding timestamps
        // and add those to the internal buffers.
        int elements = magnitudes.size();
        // Elements holds the buffer size before this batch, which is the index where the new
        // samples start.
        for (int i = 0; i < vectorMagnitudes.length; i++) {
            magnitudes.add(vectorMagnitudes[i]);
            timestamps.add(sampleTimestamps[i]);
        }

        // Prune vector magnitudes older than 400 milliseconds.
        long cutoff = sampleTimestamps[0] - 400;
        // Reversing puts the oldest entries at the tail, so they can be removed from the end.
        // Removal stops at the first entry not older than 400 ms before the batch's first sample.
        Collections.reverse(magnitudes);
        Collections.reverse(timestamps);
        while (timestamps.size() > 0 && timestamps.get(timestamps.size() - 1) < cutoff) {
            timestamps.remove(timestamps.size() - 1);
            magnitudes.remove(magnitudes.size() - 1);
            // Elements now counts how many earlier samples survived the pruning.
            elements--;
        }
        Collections.reverse(magnitudes);
        Collections.reverse(timestamps);


        // Populate the axes measurements
        List<List<Integer>> accelMeasurement = event.i32Measurements;

        int xyzPrevSize = xValues.size();
        // Axis lists 0, 1 and 2 are read as x, y and z, so a non-empty measurement list needs at
        // least three axes.
        for (int i = 0; accelMeasurement.size() > 0 && i < accelMeasurement.get(0).size(); i++) {
            xValues.add(accelMeasurement.get(0).get(i) / 1e3f);
            yValues.add(accelMeasurement.get(1).get(i) / 1e3f);
            zValues.add(accelMeasurement.get(2).get(i) / 1e3f);
        }

        // Prune X/Y/Z measurements older than 400 milliseconds.
        // Remove the same amount of normal values in order to keep the
        // data stored for X/Y/Z and magnitudes in sync.
        Collections.reverse(xValues);
        Collections.reverse(yValues);
        Collections.reverse(zValues);
        // Removes from the axis buffers as many old entries as were pruned from the magnitudes,
        // keeping all five lists aligned.
        while (xyzPrevSize > elements) {
            xValues.remove(xValues.size() - 1);
            yValues.remove(yValues.size() - 1);
            zValues.remove(zValues.size() - 1);
            xyzPrevSize--;
        }
        Collections.reverse(xValues);
        Collections.reverse(yValues);
        Collections.reverse(zValues);


        // No magnitudes left to process.
        if (magnitudes.isEmpty()) {
            return;
        }

        // Detect the actual spikes and save them as hard events.
        List<Integer> listFilteredIndex = new ArrayList<>();
        List<Integer> listSection = new ArrayList<>();
        float MAXRANGE = getThreshold();

        // The scan starts at the first new sample, moved back by trailingCount so a run open at
        // the end of the previous batch is rebuilt whole. With 10 surviving samples and
        // trailingCount 3, scanning starts at index 7.
        int nextAvailableIndex = Math.max(0, elements - trailingCount);
        for (int i = nextAvailableIndex; i < magnitudes.size(); i++) {
            // A sample joins the current run only when it lies strictly between the threshold and
            // 981.
            if (magnitudes.get(i) > MAXRANGE && magnitudes.get(i) < 981) {
                listSection.add(i);
            } else {
                // A run ends at the first sample that is not in range. It is kept only if it has
                // at least two samples spanning 100 ms or more. For example, magnitudes 25, 30 and
                // 28 at 0, 60 and 120 ms followed by 10 span 120 ms and are kept.
                if (listSection.size() >= 2 && (timestamps.get(listSection.get(listSection.size() - 1)) - timestamps.get(listSection.get(0)) >= 100)) {
                    listFilteredIndex.addAll(listSection);
                }
                listSection.clear();
            }
        }
        // trailingCount is set to the length of a run still open at the end of the scan; otherwise it
        // is reset to zero.
        if (listSection.size() > 0) {
            // A run still open at the end is not emitted now; its length makes the next batch
            // rescan it.
            trailingCount = listSection.size();
        } else {
            trailingCount = 0;
        }

        List<HardEvent2> mHEList = new ArrayList<>();
        for (Integer element : listFilteredIndex) {
            HardEvent2.Builder builder = new HardEvent2.Builder();
            builder.setTimestamp(timestamps.get(element));
            // The magnitude is truncated to an int when stored.
            builder.setMagnitude(magnitudes.get(element).intValue());
            mHEList.add(builder.build());
        }

        if (mHEList.size() > 0) {
            logger.log("Saving HardEvents in EventStore, list size is %d", mHEList.size());
            // The whole batch takes its event time from the first hard event.
            Event.Builder batch = thriftUtil.createHardEventSource(mHEList, mHEList.get(0).timestamp);
            // All hard events found in this batch are submitted together as one source event.
            eventStore.submit(batch);
        }
    }

    @Override
    public Map<Class<? extends Struct>, Long> getRequiredEvents() {
        // Returns null rather than a map of required events.
        return null;
    }

    private final class SensorRecordHandler extends BaseRecordHandler {

        SensorRecordHandler(Scheduler scheduler, String name) {
            super(scheduler, name);
        }

        @Override
        protected final void handleEvent(Object record, long deviceTime, long timestamp, Optional context) {
            // The record is cast without a type check, so only SensorDataEvent records may reach
            // this handler.
            SensorDataEvent batch = (SensorDataEvent) record;
            // Batches that arrive after stopDetection are dropped here, even if already queued.
            if (running) {
                if (batch.type.byteValue() == 1) {     // 1 == accelerometer
                    processBatch(batch, timestamp);
                }
            }
        }
    }

    private final class DetectorHandler extends EventHandler {

        DetectorHandler(Scheduler taskScheduler, String prefix) {
            super(taskScheduler, prefix);
        }

        @Override
        @SuppressLint("SwitchIntDef")
        public final void onEvent(SdkEvent event) {
            // Any other event type falls through to the empty default and is ignored.
            switch (event.getType()) {
                case 67:
                    startDetection();
                    break;
                case 68:
                    stopDetection();
                    break;
                default:
            }
        }
    }
}
