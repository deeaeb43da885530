/*
 * Runs a set of Android sensor sessions chosen by a DataPacket configuration, and tears them down
 * on request or when a scheduled alarm fires. start maps each payload byte to an Android sensor
 * type and builds one session per available sensor, either a native resampling aggregator or a
 * SensorStream. It then starts all the sessions with one shared set of timestamps. If the packet's
 * flags value is positive, start posts an alarm on the event bus with that value as its interval
 * in milliseconds, and the alarm calls stop. Both public methods are synchronized on the instance,
 * so running, sensorConfig and the session list change together.
 */
package com.dortelor.sdk.sensorstream;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.SystemClock;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.alarm.AlarmEntry;
import com.dortelor.sdk.alarm.AlarmTask;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.events.SdkEvent;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.processguard.Guard;
import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.util.Scheduler;

import java.util.ArrayList;
import java.util.List;

import unnamed.DataPacket;
import unnamed.SyncFlag;

/**
 * Stream of sensors which are to be collected for a certain period of time.
 */
@InjectUsing(componentName = "ContinuousSensorStream")
public final class ContinuousSensorStream {

    private final Scheduler worker;
    private final Logger logger;
    private final Context context;
    private final EventThriftUtil scheduler;
    private final EventBus eventBus;
    private final Clock sensorDelegate;
    private final NativeLibraryLoader sensorFactory;
    private final Guard guard;
    /**
     * Cleared and refilled by start only when a configuration is given; stop iterates it but
     * leaves its entries in place.
     */
    private final List<SensorDispatcher> sessions;
    private final SyncFlag settings;
    private DataPacket sensorConfig;
    /**
     * Lets stop return early when nothing is running, and lets start tell a repeated request from
     * a reconfiguration.
     */
    private boolean running;

    public ContinuousSensorStream(Logger logger,
                           Context context,
                           EventThriftUtil scheduler,
                           EventBus eventBus,
                           Clock sensorDelegate,
                           NativeLibraryLoader sensorFactory,
                           SyncFlag settings,
                           Guard guard,
                           Scheduler worker) {
        this.logger = logger;
        this.context = context;
        this.scheduler = scheduler;
        this.eventBus = eventBus;
        this.sensorDelegate = sensorDelegate;
        this.sensorFactory = sensorFactory;
        this.settings = settings;
        this.guard = guard;
        this.worker = worker;
        this.sessions = new ArrayList<SensorDispatcher>();
    }

    /**
     * Each session gets its own logger built from the shared context, settings and clock.
     */
    private Logger createLogger(String name) {
        return new Logger(context, name, settings, sensorDelegate);
    }

    /**
     * Starts the stream with the specified sensor configuration.
     *
     * @param sensorConfig The sensor configuration
     */
    public final synchronized void start(DataPacket sensorConfig) {
        // A repeated start with an equal configuration is ignored. A different configuration stops
        // the old sessions and cancels the old alarm before the list is cleared and rebuilt.
        if (running && sensorConfig.equals(this.sensorConfig)) {
            // Already running, and the sensor configuration remains the same,
            // just ignore the request
            return;
        } else if (running) {
            // Currently running, but new sensor configuration,
            // so stop old stream and start the new one
            stop();
        }
        logger.log("Starting");
        running = true;
        this.sensorConfig = sensorConfig;
        if (sensorConfig != null) {
            // Create sensor sessions
            sessions.clear();
            SensorManager manager = (SensorManager) context
                    .getSystemService(Context.SENSOR_SERVICE);
            // Without a manager, running stays true with no sessions, and the stop alarm below is
            // still posted if flags is positive.
            if (manager == null) {
                logger.log("Device does not have a sensor manager");
            } else {
                // Payload byte 1 maps to accelerometer, 2 to gyroscope and 3 to magnetic field;
                // any other byte is logged and skipped. A repeated byte creates a second session
                // for the same sensor.
                for (byte t : this.sensorConfig.getPayload()) {
                    int androidSensorType = -1;
                    switch (t) {
                        case 1:
                            androidSensorType = Sensor.TYPE_ACCELEROMETER;
                            break;
                        case 3:
                            androidSensorType = Sensor.TYPE_MAGNETIC_FIELD;
                            break;
                        case 2:
                            androidSensorType = Sensor.TYPE_GYROSCOPE;
                            break;
                        default:
                            logger.debug("Sensor type for " + t + " not defined");
                    }

                    if (androidSensorType == -1) {
                        continue;
                    }

                    // A sensor type the device lacks yields null and is skipped without logging.
                    Sensor sensor = manager.getDefaultSensor(androidSensorType);
                    if (sensor != null) {
                        // The levels map is keyed by the same payload byte; a missing entry means
                        // no configured rate.
                        Short sampleRate = this.sensorConfig.getLevels().get(t);

                        // The native path needs both a rate and a successful library load. For
                        // example, levels {1: 50} gives a native aggregator at 50 if the load
                        // succeeds, or a SensorStream at 50 if it fails. No entry for the byte
                        // gives a SensorStream at 25.
                        if (sampleRate != null && NativeLibraryLoader.loadResamplingLibrary(logger)) {
                            // Resample natively at the configured rate
                            logger.log("Resampling sensor of type %d at %d Hz", t,
                                    this.sensorConfig.getLevels()
                                            .get(t));
                            sessions.add(new NativeSensorValuesAggregator(context, t, sensor,
                                    eventBus, sensorDelegate, createLogger("SensorValuesAggregator-" +
                                    SensorNames.getName(sensor)), guard, scheduler, sampleRate,
                                    sensorFactory));
                        } else {
                            // Aggregate values at the configured rate, 25 Hz by default
                            sessions.add(new SensorStream(context, t, sensor,
                                    createLogger("SensorValuesAggregator-" +
                                            SensorNames.getName(sensor)), sensorDelegate, eventBus,
                                    guard,
                                    scheduler, sampleRate != null ? sampleRate : 25));
                        }
                    }
                }

                // All three clocks are read once, so every session starts against the same
                // wall-clock, since-boot and uptime references.
                long timestampMillis = System.currentTimeMillis();
                long relativeTimeFromBootMillis = SystemClock.elapsedRealtime();
                long relativeTimeFromServiceStartMillis = SystemClock.uptimeMillis();
                for (SensorDispatcher session : sessions) {
                    logger.log("Starting " + SensorNames.getName(session.getSensor()));
                    session.start(timestampMillis, relativeTimeFromBootMillis,
                            relativeTimeFromServiceStartMillis);
                }
            }
        }

        // A null configuration or a flags value of zero or less schedules nothing, so the stream
        // runs until stop is called explicitly.
        long duration = this.sensorConfig != null ? this.sensorConfig.getFlags() : 0L;
        if (duration > 0) {
            eventBus.post(new SdkEvent(SdkEvent.TYPE_ALARM_SCHEDULE, createAlarm(duration)));
        }
    }

    /**
     * Stops the sensor stream if it was previously started.
     */
    public final synchronized void stop() {
        if (!running) {
            return;
        }
        logger.log("Stopping");
        // The cancel is posted with an alarm built like the scheduled one, but with interval 0,
        // before any session is stopped.
        eventBus.post(new SdkEvent(SdkEvent.TYPE_ALARM_CANCEL, createAlarm(0L)));
        // Cleared before the sessions are stopped, so a later stop, including one from the alarm,
        // returns immediately.
        running = false;
        for (SensorDispatcher session : sessions) {
            logger.log("Finishing " + SensorNames.getName(session.getSensor()));
            session.stop();
        }
    }

    /**
     * Every alarm entry uses the name "stop-sensorstream", and its task runs stop on this instance
     * when it fires.
     */
    private AlarmEntry createAlarm(long delay) {
        AlarmEntry.ResultBus builder = new AlarmEntry.ResultBus("stop-sensorstream", context);
        builder.setIntervalMillis(delay);
        builder.setTask(new AlarmTask(guard, worker) {
            @Override
            public final void onAlarm(Bundle extras) {
                // Safe to fire after a manual stop, because stop checks running first.
                ContinuousSensorStream.this.stop();
            }
        });
        return builder.build();
    }
}
