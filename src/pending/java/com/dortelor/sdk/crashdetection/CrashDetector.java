package com.dortelor.sdk.crashdetection;

import android.location.Location;
import com.dortelor.core.model.thrift.MotionActivity;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.events.CallEventList;
import com.dortelor.sdk.events.MovingStateEvent;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.location.LocationHandler;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.util.BackgroundWorker;
import com.dortelor.sdk.util.MotionSource;
import com.dortelor.sdk.util.SpeedCheckListener;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.OffTheGridHandler;
import unnamed.ConfigurationManager;

@InjectUsing(cacheName = "crash-detector", componentName = "CrashDetector", handlerName = "crash-detector")
public class CrashDetector implements OffTheGridHandler, SpeedCheckListener {

    private boolean active;
    /**
     * Boxed Long can be null. Unboxing it while null throws NullPointerException, so test it
     * before doing arithmetic.
     */
    private Long lastSeenAt;
    private int count = 0;
    private final Logger logger;
    private final MotionSource motionSource;
    private final EventBus eventBus;
    private final EventThriftUtil sensorTracker;
    private final ConfigurationManager settings;
    private final CallEventList scheduler;
    private final MovingStateEvent stateMachine;
    private boolean pausedFetchingSamples;
    private final BackgroundWorker backgroundWorker;
    private boolean detecting;
    private final List<Double> speeds;
    private final List<Long> timestamps;
    private final List<Location> locations;
    /**
     * LinkedHashMap iterates in insertion order, not key order, so reading these maps back follows
     * the order entries were put.
     */
    private final LinkedHashMap<Long, Boolean> walkingStates;
    private final LinkedHashMap<Long, MotionActivity> activities;
    private final List<Float> xValues;
    private final List<Float> yValues;
    private final List<Float> zValues;
    /**
     * Also a boxed Long that may be null, with the same unboxing rule.
     */
    private Long pendingTimeout;
    /**
     * Not final, so the whole list can be replaced, unlike the other collections.
     */
    private List<PeakSample> samples;
    private final List<LocationFix> locationFixes;
    private final LocationHandler locationHandler;
    private float maxRange;
}
