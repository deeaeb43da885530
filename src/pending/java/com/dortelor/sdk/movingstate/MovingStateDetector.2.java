/*
 * Picks the populated part of an event envelope's payload and passes detection triggers to a
 * trigger handler. getPayload reads the payload's parts in a fixed priority order, and onTrigger
 * forwards each trigger under the instance lock, logging the same tag through one of two calls
 * depending on the handler's answer.
 */
package com.dortelor.sdk.movingstate;

import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.core.model.thrift.DetectionTrigger;
import com.dortelor.sdk.events.MovingStateEvent;

import unnamed.ActivityPayload;
import unnamed.Detector;
import unnamed.EventEnvelope;
import unnamed.EventPayload;
import unnamed.LocationPayload;
import unnamed.MotionPayload;
import unnamed.SensorPayload;
import unnamed.StatePayload;
import unnamed.StepPayload;
import unnamed.StringHolder;
import unnamed.TimerPayload;
import unnamed.TriggerHandler;

public class MovingStateDetector implements Detector {
    /**
     * Receives every trigger from onTrigger; its boolean result picks which logging call runs.
     */
    private final TriggerHandler detector;
    private final MovingStateEvent movingStateEvent;

    /**
     * Returns the first part of the envelope's payload that is set, or null if none is.
     */
    static Struct getPayload(MovingStateDetector instance, EventEnvelope envelope) {
        EventPayload payload = envelope.payload;
        LocationPayload location = payload.location;
        // Order matters: when several parts are set, the earliest checked wins, so a payload with
        // both location and activity yields the location.
        if (location != null) {
            return location;
        }
        ActivityPayload activity = payload.activity;
        if (activity != null) {
            return activity;
        }
        SensorPayload sensor = payload.sensor;
        if (sensor != null) {
            return sensor;
        }
        TimerPayload timer = payload.timer;
        if (timer != null) {
            return timer;
        }
        StepPayload steps = payload.steps;
        if (steps != null) {
            return steps;
        }
        MotionPayload motion = payload.motion;
        if (motion != null) {
            return motion;
        }
        StatePayload state = payload.state;
        if (state != null) {
            return state;
        }
        return null;
    }

    
    /**
     * Synchronized so concurrent triggers reach the handler one at a time.
     */
    private synchronized void onTrigger(DetectionTrigger trigger) {
        if (detector.handleTrigger(trigger)) {
            scheduler.log("DetectorManager");
        } else {
            scheduler.logger("DetectorManager");
        }
    }
}
