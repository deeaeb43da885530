/*
 * Keeps activity-transition updates registered with Play services while at least one tagged
 * requester wants them, and turns the broadcasts that come back into SDK events. Requests arrive
 * on the event bus through RequestHandler, which adds or removes a tag in the shared tag set. The
 * first tag registers a PendingIntent aimed at ActivityTransitionChangeReceiver, and the last
 * removal unregisters it. Each delivered broadcast goes through handleIntent, where its last
 * transition is mapped to a one-byte type and a timestamp and published as an event header. A
 * killswitch clears every tag and unregisters at once.
 */
package com.dortelor.sdk.activitytransition;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.events.SdkEvent;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.EventHandler;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.processguard.Guard;
import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.util.Dates;
import com.dortelor.sdk.util.IntentActionProvider;
import com.dortelor.sdk.util.Scheduler;
import com.microsoft.thrifty.Struct;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import unnamed.Event;
import unnamed.OffTheGridHandler;

@InjectUsing(
        componentName = "ActivityTransitionDetector",
        handlerName = "ActivityTransitionDetector",
        guardType = Guard.Type.REFERENCE_COUNTED
)
public class ActivityTransitionDetector implements OffTheGridHandler {

    private final Logger logger;
    private final Scheduler scheduler;
    private final Context context;
    private final EventBus eventBus;
    private final EventThriftUtil eventFactory;
    private final IntentActionProvider actionProvider;
    private final ActivityTransitionApi transitionApi;
    /**
     * Held from the moment a broadcast is handed over in handleIntent until the posted task
     * finishes, matching the reference-counted guard type declared on the class.
     */
    private final Guard guard;
    /**
     * Tags of current requesters; whether it is empty decides whether updates are registered, and
     * it is only touched inside synchronized methods so the size check and the API call happen
     * together.
     */
    private final Set<String> tags;

    @Override
    public void onKillswitchActivated() {
        // Drops every tag and unregisters, whatever the number of requesters.
        clearAll();
    }

    public ActivityTransitionDetector(Logger logger, Scheduler scheduler, Context context, EventBus eventBus,
                                      EventThriftUtil eventFactory, IntentActionProvider actionProvider,
                                      Guard guard, ActivityTransitionApi transitionApi, Clock clock) {
        this.logger = logger;
        this.scheduler = scheduler;
        this.context = context;
        this.eventBus = eventBus;
        this.eventFactory = eventFactory;
        this.actionProvider = actionProvider;
        this.transitionApi = transitionApi;
        this.guard = guard;
        this.tags = new HashSet<>();
    }

    private synchronized void addRequester(String s) {
        // Captured before the add so registration fires only on the step from zero tags to one;
        // adding a tag already present changes nothing because the set ignores duplicates, and a
        // null tag never causes a registration.
        boolean hadActiveRequests = this.tags.size() > 0;
        if (s != null) {
            this.tags.add(s);
        }

        if (!hadActiveRequests && this.tags.size() > 0) {
            // This is the first request, register.
            this.logger.debug("requestActivityTransitionUpdates");
            // Every entry uses transition code 0, with activity types 7, 8, 0, 1, 3 and 2; the
            // whole list goes into one request tied to the shared PendingIntent.
            List<ActivityTransition> transitions = new ArrayList<>();

            ActivityTransition.Builder walkingBuilder = new ActivityTransition.Builder();
            walkingBuilder.setActivityType(7);
            walkingBuilder.setActivityTransition(0);
            transitions.add(walkingBuilder.build());

            ActivityTransition.Builder runningBuilder = new ActivityTransition.Builder();
            runningBuilder.setActivityType(8);
            runningBuilder.setActivityTransition(0);
            transitions.add(runningBuilder.build());

            ActivityTransition.Builder vehicleBuilder = new ActivityTransition.Builder();
            vehicleBuilder.setActivityType(0);
            vehicleBuilder.setActivityTransition(0);
            transitions.add(vehicleBuilder.build());

            ActivityTransition.Builder bicycleBuilder = new ActivityTransition.Builder();
            bicycleBuilder.setActivityType(1);
            bicycleBuilder.setActivityTransition(0);
            transitions.add(bicycleBuilder.build());

            ActivityTransition.Builder stillBuilder = new ActivityTransition.Builder();
            stillBuilder.setActivityType(3);
            stillBuilder.setActivityTransition(0);
            transitions.add(stillBuilder.build());

            ActivityTransition.Builder onFootBuilder = new ActivityTransition.Builder();
            onFootBuilder.setActivityType(2);
            onFootBuilder.setActivityTransition(0);
            transitions.add(onFootBuilder.build());

            ActivityTransitionRequest request = new ActivityTransitionRequest(transitions);
            this.transitionApi.requestActivityTransitionUpdates(request, this.createPendingIntent());
        }
    }

    /**
     * Converts one transition event into an event header, or returns null for activity types the
     * switch does not list (6, or anything above 8). Confidence is fixed at 100 because only the
     * type is read back from the DetectedActivity.
     */
    static Event.Builder access$900(ActivityTransitionDetector detector, ActivityTransitionEvent event) {
        DetectedActivity detectedActivity = new DetectedActivity(event.getActivityType(), 100);
        long elapsedRealtimeNanos = event.getElapsedRealTimeNanos();
        // Map the detected activity type to the SDK's transition type.
        int transitionType;
        // Example: type 3 gives header byte 5 and type 8 gives 4; types 4 and 5 also map, though
        // the registration never asks for them.
        switch (detectedActivity.getType()) {
            case 0:
                transitionType = 1;
                break;
            case 1:
                transitionType = 2;
                break;
            case 2:
                transitionType = 3;
                break;
            case 3:
                transitionType = 5;
                break;
            case 4:
                transitionType = 7;
                break;
            case 5:
                transitionType = 6;
                break;
            case 7:
                transitionType = 8;
                break;
            case 8:
                transitionType = 4;
                break;
            default:
                return null;
        }
        // The offset is the event's age on the boot clock, negative for past events: an event at
        // 10,000,000 ms elapsed seen at 10,005,000 ms gives -5000, so the calendar moves the
        // current wall time back five seconds.
        int offsetMillis = (int) (TimeUnit.MILLISECONDS.convert(elapsedRealtimeNanos, TimeUnit.NANOSECONDS) - SystemClock.elapsedRealtime());
        Date date = Dates.currentTime();
        Calendar calendar = Calendar.getInstance(Locale.US);
        calendar.setTime(date);
        calendar.add(Calendar.MILLISECOND, offsetMillis);
        long eventTime = calendar.getTime().getTime();
        // Example: an event 90 s old falls outside the 60,000 ms window and gets now as its
        // timestamp; one 5 s old keeps its own time.
        long now = Clock.now();
        // Use the current time when the event time lies in the future or more than a minute back.
        long timestamp = eventTime > now || eventTime < now - 60000L ? now : eventTime;
        return detector.eventFactory.createHeader((byte) transitionType, timestamp);
    }

    private synchronized void removeRequester(String s) {
        // One removal drops the tag however many times it was added. If the set is empty
        // afterwards, including when an unknown tag is removed while nothing is held, unregister
        // is called.
        this.tags.remove(s);
        if (this.tags.size() == 0) {
            // This was the last request, unregister.
            this.transitionApi.removeActivityTransitionUpdates(this.createPendingIntent());
        }
    }

    private PendingIntent createPendingIntent() {
        Intent intent = new Intent(this.actionProvider.getAction(), null, this.context, ActivityTransitionChangeReceiver.class);
        // Both create and remove build the same action, component and request code 123, so
        // removeUpdates matches the PendingIntent that was registered. Mutable: Play services fills
        // in the result (required from API 31).
        return PendingIntent.getBroadcast(this.context, 123, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    /**
     * Unlike removeRequester, this unregisters even when no tag was held.
     */
    private synchronized void clearAll() {
        this.tags.clear();
        this.transitionApi.removeActivityTransitionUpdates(this.createPendingIntent());
    }

    @Override
    public void subscribe() {
        // A single handler named for the service takes both request types.
        RequestHandler requestHandler = new RequestHandler(this.scheduler, "ActivityTransitionDetectorService");
        this.eventBus.subscribe(SdkEvent.TYPE_ACTIVITY_TRANSITION_START, requestHandler);
        this.eventBus.subscribe(SdkEvent.TYPE_ACTIVITY_TRANSITION_STOP, requestHandler);
    }

    final void handleIntent(Intent intent) {
        // Acquired on the caller's thread before posting, so the guard is held until the task
        // runs; each exit path of the task releases it once.
        this.guard.acquire();
        this.scheduler.post(new Runnable() {
            @Override
            public final void run() {
                logger.debug("Activity transition received");
                ActivityTransitionResult result = ActivityTransitionResult.extractResult(intent);
                if (result == null) {
                    logger.debug("Could not extract result from intent");
                    guard.release();
                    return;
                }
                List<ActivityTransitionEvent> events = result.getTransitionEvents();
                if (events.size() > 0) {
                    // Only the newest transition in a batch is published; earlier ones delivered
                    // in the same intent are dropped.
                    ActivityTransitionEvent lastEvent = events.get(events.size() - 1);
                    Event.Builder message = access$900(ActivityTransitionDetector.this, lastEvent);
                    if (message != null) {
                        eventBus.publish(message);
                    }
                }
                guard.release();
            }
        });
    }

    @Override
    public Map<Class<? extends Struct>, Long> getRequiredEvents() {
        return null;
    }

    private final class RequestHandler extends EventHandler {

        RequestHandler(Scheduler scheduler, String name) {
            super(scheduler, name);
        }

        @Override
        public final void onEvent(SdkEvent event) {
            // On an unsupported device every request is ignored, so the tag set stays empty and
            // nothing is ever registered.
            if (!transitionApi.isSupported(logger)) {
                logger.debug("Activity transitions requested but not supported");
                return;
            }

            // The payload must be exactly a String tag; a missing or differently typed payload is
            // logged and ignored.
            if (event.getPayload() == null || event.getPayload().getClass() != String.class) {
                logger.debug("Received request without a tag");
                return;
            }

            String tag = (String) event.getPayload();
            // Type 48 adds the tag and 49 removes it; any other type has no effect.
            switch (event.getType()) {
                case 48:
                    addRequester(tag);
                    break;
                case 49:
                    removeRequester(tag);
                    break;
            }
        }
    }
}
