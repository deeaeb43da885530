package com.dortelor.sdk.movingstate;

import com.dortelor.core.model.thrift.DetectionTrigger;
import com.dortelor.sdk.events.CallEventList;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.events.MovingStateEvent;
import com.dortelor.sdk.services.Scheduler;
import com.dortelor.sdk.util.TaskHandler;
import com.dortelor.sdk.util.WorkerThread;
import unnamed.ConfigurationManager;
import unnamed.OffTheGridHandler;

public class MovingStateDetector implements OffTheGridHandler {

    private final ConfigurationManager detector;
    private final WorkerThread worker;
    private final EventBus listener;
    private final TaskHandler handler;
    private final Scheduler scheduler;
    private final MovingStateEvent logger;
    private final CallEventList sensorEvents;
    private final GeofenceHandler detectorManager;
    /**
     * Starts at 0 until an event time is stored, so zero means none has been recorded yet.
     */
    private long lastEventTime = 0;
    /**
     * Stays null until a trigger is assigned.
     */
    private DetectionTrigger detectionTrigger;

    public MovingStateDetector(WorkerThread worker, EventBus listener, CallEventList sensorEvents,
                        TaskHandler handler, EventThriftUtil eventThriftUtil, ConfigurationManager detector,
                        MovingStateEvent logger, Scheduler scheduler) {
        this.worker = worker;
        this.listener = listener;
        this.sensorEvents = sensorEvents;
        this.handler = handler;
        this.detector = detector;
        this.logger = logger;
        this.scheduler = scheduler;
        // Unlike the other collaborators, the GeofenceHandler is built here rather than passed in,
        // and it runs on the same WorkerThread as this detector.
        this.detectorManager = new GeofenceHandler(worker, "DetectorManager");
    }
}
