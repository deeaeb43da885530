/*
 * Keeps a persisted list of trip start times from trip-start payloads on the event bus. When a
 * full trip payload arrives, it drops that start time and, if profiling is enabled, classifies the
 * trip's location and motion samples into transport segments. Vehicle segments get hard events,
 * speed statistics and a distance. Segment and profile events then go to the event store, and the
 * vehicle segments are posted to a registered listener. The pending start times also drive
 * getRequiredEvents, and the methods that change them synchronize on the handler instance.
 */
package com.dortelor.sdk.ondevice;

import com.microsoft.thrifty.Struct;
import com.dortelor.core.model.thrift.ActivitySample;
import com.dortelor.core.model.thrift.MotionActivityEvent;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.TripProfileListener;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.CallEventList;
import com.dortelor.sdk.events.EventHandler;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.events.SdkEvent;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.ondevice.transportclassifier.HardEvent;
import com.dortelor.sdk.ondevice.transportclassifier.TransportClassifier;
import com.dortelor.sdk.ondevice.transportclassifier.TransportSegment;
import com.dortelor.sdk.ondevice.transportclassifier.VehicleMode;
import com.dortelor.sdk.payload.creation.TripDataSource;
import com.dortelor.sdk.payload.creation.builder.TripPayload;
import com.dortelor.sdk.payload.creation.builder.TripStartPayload;
import com.dortelor.sdk.payload.submission.Submission;
import com.dortelor.sdk.util.Clock;
import unnamed.ServiceLocator;
import com.dortelor.sdk.util.SharedPrefsStore;
import com.dortelor.sdk.util.MainThreadPoster;
import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.StoredFileStore;
import com.dortelor.sdk.util.Scheduler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Event;
import unnamed.HardEvent2;
import unnamed.HardEvents;
import unnamed.LocationEvent;
import unnamed.OffTheGridHandler;
import unnamed.TripProfileConfig;

@InjectUsing(cacheName = "trip-profiler",
        componentName = "TripProfiler",
        handlerName = "trip-profiler")
public class GeofenceHandler implements OffTheGridHandler, StoredFileStore {
    private final SharedPrefsStore keyTools;
    private final Logger logger;
    private final EventBus eventBus;
    private final CallEventList eventStore;
    private final EventThriftUtil eventRecorder;
    private final EventThriftUtil eventDeserializer;
    private final TripDataSource tripDataSource;
    private final TransportClassifier transportClassifier;
    private final TripProfileConfig configManager;
    /**
     * Start times of trips whose full trip payload has not yet arrived; every change is written
     * back under "unprocessed-trip-start-time" as a comma-separated string.
     */
    private List<Long> unprocessedTripStartTimes;
    private TripProfileListener tripListener;
    /**
     * Threshold compared against speed-series values; setSpeedLimit stores its km/h argument
     * divided by 3.6, and 23 is used when nothing is set.
     */
    private double speedLimit;

    public GeofenceHandler(
            SharedPrefsStore keyTools,
            Logger logger,
            EventBus eventBus,
            CallEventList eventStore,
            EventThriftUtil eventRecorder,
            EventThriftUtil eventDeserializer,
            Clock clock,
            TripDataSource tripDataSource,
            TransportClassifier transportClassifier,
            TripProfileConfig configManager) {
        this.keyTools = keyTools;
        this.logger = logger;
        this.eventBus = eventBus;
        this.eventStore = eventStore;
        this.eventRecorder = eventRecorder;
        this.eventDeserializer = eventDeserializer;
        this.tripDataSource = tripDataSource;
        this.transportClassifier = transportClassifier;
        this.configManager = configManager;
        // Reading the stored list here picks up start times saved before this instance existed.
        this.unprocessedTripStartTimes = loadUnprocessedStartTimes();
        this.tripListener = null;
        // Read as a float, falling back to 23 when the key is absent.
        this.speedLimit = keyTools.getFloat("speed-limit", 23f);
    }

    /**
     * Runs on the trip payload's start and end times; the complete flag is passed on only to the
     * location query.
     */
    private synchronized void processSegments(TripPayload trip) {
        String tripId = trip.getTripId();
        long tripStart = trip.getStartTime();
        long tripEnd = trip.getEndTime();
        boolean complete = trip.isComplete();

        List<ActivitySample> samples = tripDataSource.getLocations(tripStart, tripEnd, complete);
        List<MotionActivityEvent> activityEvents = tripDataSource.getMotionActivities(tripStart, tripEnd);
        // Converts each thrift motion event to a MotionActivity, narrowing the enum value to a
        // byte.
        List<MotionActivity> activities = new ArrayList<>();
        for (MotionActivityEvent activityEvent : activityEvents) {
            activities.add(new MotionActivity(activityEvent.timestamp.longValue(),
                    (byte) activityEvent.motionActivity.value,
                    activityEvent.confidence));
        }

        List<TransportSegment> transportSegments = transportClassifier.classify(samples,
                activities, tripStart, tripEnd);
        // Only VEHICLE segments are enriched, but every segment is logged and included in the
        // recorded segments event.
        for (int j = 0; j < transportSegments.size(); j++) {

            TransportSegment segment = transportSegments.get(j);

            if (segment.getVehicleMode() == VehicleMode.VEHICLE) {
                detectHardEvents(segment);
                computeSpeedStats(segment, samples);
                assignDistance(segment, samples);
            }
            logger.debug("TransportSegment %d, %s ", j, segment);
        }
        logger.debug("Total transport segments: %d", transportSegments.size());

        // Both events are stamped with the current time and submitted before the listener is
        // notified.
        Event.Builder segmentsEvent = eventRecorder.createTransportSegmentsEvent(tripId,
                transportSegments, Clock.now(), tripStart, tripEnd);
        eventStore.submit(segmentsEvent);
        Event.Builder profileEvent = eventRecorder.createTripProfileEvent(tripId,
                tripStart, tripEnd, Clock.now());
        eventStore.submit(profileEvent);
        sendTripProfile(tripId, transportSegments);
    }

    private synchronized void sendTripProfile(String tripId, List<TransportSegment> segments) {
        // The final local copy is what the posted Runnable captures, so the callback uses the
        // listener seen here even if setListener replaces it later.
        final TripProfileListener tripListener = this.tripListener;
        if (tripListener == null) {
            return;
        }
        List<TransportSegment> vehicleSegments = new ArrayList<>();
        for (int i = 0; i < segments.size(); i++) {
            if (segments.get(i).getVehicleMode() == VehicleMode.VEHICLE) {
                vehicleSegments.add(segments.get(i));
            }
        }
        // Nothing is posted when the trip has no vehicle segment.
        if (vehicleSegments.size() > 0) {
            final TripProfile profile = new TripProfile(tripId, vehicleSegments);
            this.logger.debug("Sending trip profile to enclosing app");
            MainThreadPoster.postIfInitialized(false, new Runnable() {
                @Override
                public final void run() {
                    tripListener.onTripProfiled(profile);
                }
            });
        }
    }


    /**
     * Collects stored hard events inside the segment, then replaces them with grouped events from
     * removeSlowSegments.
     */
    private void detectHardEvents(TransportSegment segment) {
        List<HardEvent> hardEvents = new ArrayList<>();
        long segmentStart = segment.getStartTime();
        long segmentEnd = segment.getEndTime();

        Iterable<CallEventList.Entry> storedEvents = eventStore.query(
                HardEvents.class,
                segmentStart,
                segmentEnd,
                false,
                false);

        for (CallEventList.Entry storedEvent : storedEvents) {
            Event activityEvent = storedEvent.deserialize(eventDeserializer);
            // Entries that fail to deserialize are skipped instead of aborting the scan.
            if (activityEvent == null) {
                continue;
            }

            HardEvents hardEventList = activityEvent.eventProperty.hardEvents;
            if (hardEventList == null) {
                continue;
            }

            for (HardEvent2 evt : hardEventList.hardEvents) {
                // A stored batch can hold events outside the segment, so each one is re-checked
                // against the inclusive bounds.
                if (evt.timestamp >= segmentStart &&
                        evt.timestamp <= segmentEnd) {
                    hardEvents.add(new HardEvent(evt.timestamp.longValue(), evt.magnitude.intValue()));
                }
            }
        }

        // The config supplies the grouping gap, the minimum group length and the margin kept clear
        // at both segment edges.
        segment.setHardEvents(
                removeSlowSegments(
                        hardEvents,
                        segment.getStartTime(),
                        segment.getEndTime(),
                        configManager.getHardEventMergeInterval(),
                        configManager.getMinHardEventDuration(),
                        configManager.getHardEventEdgeMargin()));
    }

    /**
     * Distance uses only samples whose timestamps fall inside the segment, inclusive at both ends,
     * and drops readings beyond the accuracy limit through TrackStatistics.
     */
    private void assignDistance(TransportSegment segment,
                                List<ActivitySample> samples) {
        List<ActivitySample> localSamples = new ArrayList<>();
        for (ActivitySample sample : samples) {
            if (sample.timestamp >= segment.getStartTime() &&
                    sample.timestamp <= segment.getEndTime()) {
                localSamples.add(sample);
            }
        }

        segment.setDistance(TrackStatistics.totalDistance(localSamples, configManager.getLocationAccuracyLimit()));
    }

    private synchronized void removeStartTime(long startTime) {
        logger.debug("Removing trip start time: %d", startTime);
        // Long.valueOf selects remove(Object) rather than remove(int index); only the first
        // matching entry goes, so a duplicate start time stays pending, and a missing one changes
        // nothing but is still saved.
        unprocessedTripStartTimes.remove(Long.valueOf(startTime));
        saveStartTimes(unprocessedTripStartTimes);
    }

    private synchronized List<Long> loadUnprocessedStartTimes() {
        List<Long> times = new ArrayList<>();
        String unprocessedTimesString =
                keyTools.getString(
                        "unprocessed-trip-start-time",
                        "");
        // An empty string means no pending trips, matching what saveStartTimes writes for an empty
        // list.
        if (unprocessedTimesString.equals("")) {
            return times;
        }

        // On a parse failure the values read before the bad entry are kept: "100,abc,300" yields
        // [100].
        try {
            String[] timeStrings = unprocessedTimesString.split(",");
            for (String timeString : timeStrings) {
                times.add(Long.valueOf(timeString));
            }
        } catch (Exception e) {
            logger.warning("Unable to parse trip start times from cache: %s", e);
        }
        return times;
    }

    private synchronized void addStartTime(long startTime) {
        logger.debug("Adding trip start time: %d", startTime);
        // Duplicates are not checked, so two trips starting at the same time are tracked twice.
        unprocessedTripStartTimes.add(startTime);
        saveStartTimes(unprocessedTripStartTimes);
    }

    private synchronized void saveStartTimes(List<Long> startTimes) {
        StringBuilder timesSB = new StringBuilder();
        boolean addedTimes = false;
        // Example: [100, 200] becomes "100,200," and the trailing comma is then deleted to give
        // "100,200".
        for (Long time : startTimes) {
            timesSB.append(time);
            timesSB.append(",");
            addedTimes = true;
        }
        if (addedTimes) {
            timesSB.deleteCharAt(timesSB.length() - 1);
        }
        keyTools.putString("unprocessed-trip-start-time", timesSB.toString());
    }

    private void computeSpeedStats(TransportSegment segment,
                                   List<ActivitySample> localSamples) {
        // Filters samples to the segment's inclusive time range before building the speed series.
        List<ActivitySample> samples = new ArrayList<>();
        for (ActivitySample sample : localSamples) {
            if (sample.timestamp >= segment.getStartTime() &&
                    sample.timestamp <= segment.getEndTime()) {
                samples.add(sample);
            }
        }
        List<Double> speeds = TrackStatistics.buildSpeedSeries(samples,
                configManager.getSpeedWindow(),
                configManager.getSpeedInterval(),
                configManager.getLocationAccuracyLimit()).speeds;

        // Walking backwards keeps indices of unvisited entries valid while null speeds are
        // removed.
        for (int i = speeds.size() - 1; i >= 0; i--) {
            if (speeds.get(i) == null) {
                speeds.remove(i);
            }
        }

        // With no usable speed, average and top speed become null and the speeding percentage is
        // left unset.
        if (speeds.size() == 0) {
            segment.setAverageSpeed(null);
            segment.setTopSpeed(null);
            return;
        }

        double sum = 0;
        // Read once so the whole loop compares against one value.
        double speedLimit = this.speedLimit;
        int numberOfMeasurementsAboveSpeedLimit = 0;
        for (int j = 0; j < speeds.size(); j++) {
            sum += speeds.get(j);
            if (speeds.get(j) > speedLimit) {
                numberOfMeasurementsAboveSpeedLimit++;
            }
        }
        double average = sum / speeds.size();
        // Example: speeds [10, 20, 30] with limit 15 give average 20, top speed 30 and 2 of 3
        // above the limit, so round(66.67) = 67.
        int percentSpeeding = (int) Math.round((double) numberOfMeasurementsAboveSpeedLimit / speeds.size() * 100.0);

        segment.setAverageSpeed(average);
        segment.setTopSpeed(Collections.max(speeds));
        segment.setPercentOfTimeSpeeding(percentSpeeding);
    }

    // Groups hard events that follow each other within sampleInterval, then keeps one event per
    // group that lasted at least minDuration and starts away from the segment edges.
    private List<HardEvent> removeSlowSegments(List<HardEvent> hardEvents,
                                               long segmentStart,
                                               long segmentEnd,
                                               long sampleInterval,
                                               long minDuration,
                                               long detectionPeriod) {
        // A segment no longer than twice the edge margin has no room for events: with margin 10, a
        // segment from 0 to 20 gives 20 <= 20 and returns empty.
        if (hardEvents.size() == 0 || segmentEnd - segmentStart <= 2 * detectionPeriod) {
            return new ArrayList<>();
        }
        List<TripSegmentCandidate> tripSegmentCandidates = new ArrayList<>();
        // Zero marks "no previous event", so a gap test against it normally starts the first
        // group.
        long lastEventTime = 0;
        List<Double> currentEventMagnitudes = new ArrayList<>();
        Long currentEventStart = null;
        for (int j = 0; j < hardEvents.size(); j++) {
            HardEvent event = hardEvents.get(j);

            // A gap larger than sampleInterval closes the open group, with its duration measured
            // from its first to its last event. Grouping assumes the events are in ascending time
            // order.
            if (!(event.getTimestamp() - lastEventTime <= sampleInterval)) {
                if (currentEventStart != null && lastEventTime != 0) {
                    TripSegmentCandidate candidate = new TripSegmentCandidate(
                            currentEventStart,
                            lastEventTime - currentEventStart,
                            currentEventMagnitudes);
                    tripSegmentCandidates.add(candidate);
                }
                currentEventStart = event.getTimestamp();
                currentEventMagnitudes = new ArrayList<>();
                currentEventMagnitudes.add(Double.valueOf(event.getMagnitude()));
            } else {
                currentEventMagnitudes.add(Double.valueOf(event.getMagnitude()));
            }

            // The last event closes whatever group is open. Example with interval 5 and events at
            // 100, 103 and 120: groups start at 100 with duration 3 and at 120 with duration 0.
            if (j == hardEvents.size() - 1 && currentEventStart != null) {
                TripSegmentCandidate candidate = new TripSegmentCandidate(
                        currentEventStart,
                        event.getTimestamp() - currentEventStart,
                        currentEventMagnitudes);
                tripSegmentCandidates.add(candidate);
            }
            lastEventTime = event.getTimestamp();
        }

        List<HardEvent> processedEvents = new ArrayList<>();
        for (TripSegmentCandidate segment : tripSegmentCandidates) {
            // A group is kept only if it lasts at least minDuration and starts strictly inside
            // both edge margins.
            if (segment.duration >= minDuration &&
                    segment.start > segmentStart + detectionPeriod &&
                    segment.start < segmentEnd - detectionPeriod) {
                Double average =
                        TrackStatistics.percentile(segment.magnitudes, 50);
                if (average == null) {
                    continue;
                }
                processedEvents.add(
                        new HardEvent(segment.start, average.intValue()));
            }
        }

        return processedEvents;
    }

    @Override
    public void clearData() {
        // Clears the whole key store, including any stored speed limit, but the in-memory
        // speedLimit keeps its value.
        synchronized (this) {
            unprocessedTripStartTimes.clear();
            keyTools.clear();
        }
    }

    /**
     * Returns null when no trip is pending. Otherwise it maps each event type to the time of the
     * latest stored entry before the earliest pending start, and leaves out types with no such
     * entry.
     */
    @Override
    public Map<Class<? extends Struct>, Long> getRequiredEvents() {
        long earliestStartTime;
        synchronized (this) {
            if (unprocessedTripStartTimes.size() == 0) {
                return null;
            }
            earliestStartTime = Collections.min(unprocessedTripStartTimes).longValue();
        }

        Map<Class<? extends Struct>, Long> requiredEventsMap = new HashMap<>();

        Long timestamp;

        // Locations are searched from LOOKBACK_TIME before the start, while hard events and motion
        // activities use the start itself.
        Optional<CallEventList.Entry> locationOpt = eventStore.findPrevious(
                LocationEvent.class,
                earliestStartTime
                        - TripDataSource.LOOKBACK_TIME);
        if (locationOpt.isPresent()) {
            timestamp = locationOpt.get().getTime();
            requiredEventsMap.put(LocationEvent.class, timestamp);
        }

        Optional<CallEventList.Entry> hardEventsOpt = eventStore
                .findPrevious(HardEvents.class, earliestStartTime);
        if (hardEventsOpt.isPresent()) {
            timestamp = hardEventsOpt.get().getTime();
            requiredEventsMap.put(HardEvents.class, timestamp);
        }

        Optional<CallEventList.Entry> activityOpt = eventStore.findPrevious(
                unnamed.MotionActivityEvent.class,
                earliestStartTime);
        if (activityOpt.isPresent()) {
            timestamp = activityOpt.get().getTime();
            requiredEventsMap.put(unnamed.MotionActivityEvent.class, timestamp);
        }

        return requiredEventsMap;
    }

    @Override
    public synchronized void onKillswitchActivated() {
        unprocessedTripStartTimes.clear();
        keyTools.remove("unprocessed-trip-start-time");
        speedLimit = 23;
    }

    @Override
    public void subscribe() {
        // Payload-ready events are handled on the Scheduler that ServiceLocator returns for this
        // class.
        eventBus.subscribe(SdkEvent.TYPE_PAYLOAD_READY,
                new TripEventListener(
                        ServiceLocator.getHandler(Scheduler.class, GeofenceHandler.class),
                        "trip_profiler"));
    }

    @Override
    public List<File> getStoredFiles() {
        return null;
    }

    /**
     * One group of consecutive hard events: first timestamp, span to its last event, and every
     * magnitude in it.
     */
    private final class TripSegmentCandidate {
        long start;
        long duration;
        List<Double> magnitudes;

        public TripSegmentCandidate(long start, long duration, List<Double> magnitudes) {
            this.start = start;
            this.duration = duration;
            this.magnitudes = magnitudes;
        }

    }

    /**
     * Sends trip-start payloads to addStartTime and full trip payloads to removeStartTime and then
     * profiling; other payload types are ignored.
     */
    private final class TripEventListener extends EventHandler {
        TripEventListener(Scheduler handler, String name) {
            super(handler, name);
        }

        @Override
        public final void onEvent(SdkEvent event) {
            Submission.Entry entry = (Submission.Entry) event.getPayload();
            if (entry != null && entry.data != null) {
                if (entry.type.equals("tripEvent|trip_start")) {
                    TripStartPayload tripStart = (TripStartPayload) entry.data;
                    GeofenceHandler.this.addStartTime(tripStart.getStartTime());
                    return;
                }
                if (entry.type.equals("trip")) {
                    TripPayload trip = (TripPayload) entry.data;
                    // The start time is removed before the profiling check, so the pending list
                    // shrinks even when profiling is disabled.
                    GeofenceHandler.this.removeStartTime(trip.getStartTime());
                    if (GeofenceHandler.this.configManager.isTripProfilingEnabled()) {
                        GeofenceHandler.this.processSegments(trip);
                    }
                }
            }
        }
    }

    /**
     * Null restores 23 and deletes the stored key. Otherwise 90 km/h becomes 25.0, which is kept
     * in memory and stored as a float.
     */
    public final void setSpeedLimit(Double speedLimit) {
        if (speedLimit == null) {
            this.speedLimit = 23.0d;
            keyTools.remove("speed-limit");
        } else {
            // km/h to m/s
            this.speedLimit = speedLimit / 3.6;
            keyTools.putFloat("speed-limit", (float) this.speedLimit);
        }
    }

    /**
     * Takes effect for later profiles; null stops notifications, since sendTripProfile returns
     * early.
     */
    public final void setListener(TripProfileListener listener) {
        this.tripListener = listener;
    }
}
