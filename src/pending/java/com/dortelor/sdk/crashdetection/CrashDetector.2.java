package com.dortelor.sdk.crashdetection;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.events.CallEventList;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.events.MovingStateEvent;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.util.LooperThread;
import com.dortelor.sdk.util.StoredFileStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import unnamed.ConfigurationManager;
import unnamed.OffTheGridHandler;

/**
 * All list and map buffers start empty, and sensor setup runs once, in the constructor.
 */
@InjectUsing(componentName = "CrashDetector", handlerName = "crash-detector", cacheName = "crash-detector")
public class CrashDetector implements OffTheGridHandler, StoredFileStore {
    private final ConfigurationManager settings;

    private final List<Double> doubleReadings;
    private final List<Location> locations;
    private final LinkedHashMap<Long, Boolean> timestampFlags;

    private final List<Float> speeds;
    private final List<Float> yValues;
    private Long lastRecordedAt;
    private List<PeakSample> samples;

    private float maxRange;
    private boolean active2;

    public CrashDetector(Logger logger, Clock clock, LooperThread thread, EventBus eventBus, EventThriftUtil sensorTracker, SensorManager manager, MotionSensorSource motionUtil, ConfigurationManager settings, CallEventList callEventList, MovingStateEvent stateMachine) {
        this.logger = logger;
        this.config = thread;
        this.bus = eventBus;
        this.sensorTracker = sensorTracker;
        this.settings = settings;
        this.vehiclesAdded = callEventList;
        this.stateMachine = stateMachine;
        this.active2 = false;
        this.motionSource = motionUtil;
        this.paused = false;
        this.doubleReadings = new ArrayList<Double>();
        this.timestamps = new ArrayList<>();
        this.locations = new ArrayList<Location>();
        this.timestampFlags = new LinkedHashMap<Long, Boolean>();
        this.activities = new LinkedHashMap<>();
        this.speeds = new ArrayList<Float>();
        this.yValues = new ArrayList<Float>();
        this.magnitudes = new ArrayList<>();
        this.lastRecordedAt = null;
        this.samples = new ArrayList<PeakSample>();
        this.detectors = new ArrayList<>();
        this.locationHandler = new LocationHandler(config, "CrashDetector");

        // Without a sensor manager the object is still built, but the sensor-dependent setup below
        // is skipped.
        if (manager == null) {
            logger.warn("Device does not have a sensor manager");
            return;
        }
        List<Sensor> accelerometers = manager.getSensorList(Sensor.TYPE_ACCELEROMETER);
        if (accelerometers.size() == 0) {
            logger.warn("Device does not have an accelerometer");
            return;
        }
        // Only the first accelerometer the manager lists is used.
        Sensor accel = accelerometers.get(0);

        maxRange = accel.getMaximumRange();
        logger.warning("Device reports max accel range of %.2f", accel.getMaximumRange());
        // a stored "max-range" value overrides the range the device reports
        if (motionSource.getFloat("max-range", -1.0f) != -1.0f) {
            // -1 is the default returned when "max-range" is absent, so a stored value of exactly
            // -1 counts as no override.
            logger.warning("Max range has been adjusted to %.2f", getMaxRange());
        }
        logger.warning("Threshold is set to %f", getThreshold());
        // Reached only when a sensor manager and at least one accelerometer exist; either early
        // return leaves paused false and maxRange at 0.
        paused = true;
    }
}
