package com.dortelor.sdk.detectionupdates;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.events.BaseRecordHandler;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.util.MessageScheduler;
import com.dortelor.sdk.util.Optional;
import com.microsoft.thrifty.Struct;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.ActivityRecognitionManager;
import unnamed.ActivityRequest;
import unnamed.MovingStateEvent;
import unnamed.OffTheGridHandler;
import unnamed.StationaryStateEvent;
import unnamed.StoppedStateEvent;
import unnamed.TimestampedListener;

/**
 * Records what the user is doing (in a vehicle, on foot, still...) while a trip runs: activity
 * recognition's updates start with the moving state and end with the stop, and each one is stored
 * in the event log as a motion activity event.
 */
@InjectUsing(componentName = "UserActivityTracker", handlerName = "UserActivityTracker")
public final class UserActivityTracker implements OffTheGridHandler, TimestampedListener {

    private static final long UPDATE_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(10);

    private final MessageScheduler handler;
    private final EventBus eventBus;
    private final EventThriftUtil thriftUtil;
    private final ActivityRecognitionManager activityRecognition;
    private boolean tracking;

    public UserActivityTracker(MessageScheduler handler, EventBus eventBus, EventThriftUtil thriftUtil,
                               ActivityRecognitionManager activityRecognition) {
        this.handler = handler;
        this.eventBus = eventBus;
        this.thriftUtil = thriftUtil;
        this.activityRecognition = activityRecognition;
    }

    @Override
    public void onTimestamped(ActivityRequest activity, long time) {
        eventBus.publish(thriftUtil.toThriftEventWithFlags((byte) activity.getActivityType(),
                (byte) activity.getConfidence(), time));
    }

    @Override
    public void subscribe() {
        BaseRecordHandler trip = new BaseRecordHandler(handler, "UserActivityTracker") {
            @Override
            protected void handleEvent(Object record, long ingestionTime, long eventTime, Optional<Integer> correlationId) {
                if (record instanceof MovingStateEvent && !tracking) {
                    tracking = true;
                    activityRecognition.requestContinuousUpdates(UPDATE_INTERVAL_MILLIS, UserActivityTracker.this, handler);
                } else if (!(record instanceof MovingStateEvent) && tracking) {
                    stop();
                }
            }
        };
        eventBus.subscribe(MovingStateEvent.class, trip);
        eventBus.subscribe(StoppedStateEvent.class, trip);
        eventBus.subscribe(StationaryStateEvent.class, trip);
    }

    private void stop() {
        tracking = false;
        activityRecognition.removeContinuousUpdates();
    }

    @Override
    public void onKillswitchActivated() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (tracking) {
                    stop();
                }
            }
        });
    }

    @Override
    public Map<Class<? extends Struct>, Long> getRequiredEvents() {
        return Collections.emptyMap();
    }
}
