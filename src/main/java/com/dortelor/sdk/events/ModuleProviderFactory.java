/*
 * Converts on-device transport segments into a wire-format trip profile event and wraps it, inside
 * an envelope, as the property of an event builder. Each input segment is copied field by field
 * into a TransportSegment2, with its vehicle mode turned into a byte code and its hard events
 * copied. The segments are then collected into a TripProfileEvent together with the trip id and
 * the trip's start and end times.
 */
package com.dortelor.sdk.events;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.ondevice.transportclassifier.HardEvent;
import com.dortelor.sdk.ondevice.transportclassifier.TransportSegment;
import com.dortelor.sdk.ondevice.transportclassifier.VehicleMode;
import java.util.ArrayList;
import java.util.List;
import unnamed.Envelope;
import unnamed.Event;
import unnamed.HardEvent2;
import unnamed.TransportSegment2;
import unnamed.TripProfileEvent;

@InjectUsing(componentName = "ThriftUtil")
public class ModuleProviderFactory {
    // Turns a trip's transport segments, with their hard events, into an event envelope.
    public Event.Builder createTransportSegmentsEvent(String tripId, List<TransportSegment>
            transportSegments, long tripProfileDetectedTime, long tripStartTime, long tripEndTime) {
        // Segments are added in input order. An empty input gives an empty list, and a null input
        // throws NullPointerException when the loop starts.
        List<TransportSegment2> transportSegmentList = new ArrayList<>();
        for (TransportSegment transportSegment : transportSegments) {
            TransportSegment2.Builder transportSegmentBuilder = new TransportSegment2.Builder();
            transportSegmentBuilder.startTime(transportSegment.getStartTime());
            transportSegmentBuilder.endTime(transportSegment.getEndTime());

            Byte vehicleMode;
            // Each known mode gets a fixed byte code. Any mode not listed falls back to the same
            // code as UNKNOWN. A null mode throws NullPointerException from the switch.
            switch (transportSegment.getVehicleMode()) {
                case UNKNOWN:
                    vehicleMode = 1;
                    break;
                case VEHICLE:
                    vehicleMode = 2;
                    break;
                case NOT_VEHICLE:
                    vehicleMode = 3;
                    break;
                case IDLE:
                    vehicleMode = 4;
                    break;
                default:
                    vehicleMode = 1;
                    break;
            }
            transportSegmentBuilder.type(vehicleMode);

            // A null hard-event list leaves the field unset on the builder, while an empty list
            // sets an empty list.
            if (transportSegment.getHardEvents() != null) {
                List<HardEvent2> hardEventsList = new ArrayList<>();
                for (HardEvent hardEvent : transportSegment.getHardEvents()) {
                    HardEvent2.Builder hardEventBuilder = new HardEvent2.Builder();
                    hardEventBuilder.setMagnitude((int) hardEvent.getMagnitude());
                    hardEventBuilder.setTimestamp(hardEvent.getTimestamp());
                    hardEventsList.add(hardEventBuilder.build());
                }
                transportSegmentBuilder.hardEvents(hardEventsList);
            }

            // Each optional metric is copied only when present, so absent metrics stay unset
            // instead of defaulting to zero.
            if (transportSegment.getDistance() != null) {
                transportSegmentBuilder.distance(transportSegment.getDistance().intValue());
            }

            if (transportSegment.getAverageSpeed() != null) {
                transportSegmentBuilder.averageSpeed(transportSegment.getAverageSpeed().intValue());
            }

            if (transportSegment.getTopSpeed() != null) {
                transportSegmentBuilder.topSpeed(transportSegment.getTopSpeed().intValue());
            }

            if (transportSegment.getPercentOfTimeSpeeding() != null) {
                // The byte cast keeps only the low eight bits of the int, so 130 becomes -126.
                transportSegmentBuilder.speedingEventsCount((byte) transportSegment.getPercentOfTimeSpeeding().intValue());
            }
            TransportSegment2 transportSegment2 = transportSegmentBuilder.build();
            transportSegmentList.add(transportSegment2);
        }
        // Only the trip start and end times go on the trip profile. The detection time is used
        // separately, as the event time.
        TripProfileEvent.TripProfileEventBuilder tripProfileEventBuilder = new TripProfileEvent.TripProfileEventBuilder();
        tripProfileEventBuilder.setTripId(tripId);
        tripProfileEventBuilder.setTransportSegment(transportSegmentList);
        tripProfileEventBuilder.setStartTime(tripStartTime);
        tripProfileEventBuilder.setEndTime(tripEndTime);
        TripProfileEvent tripProfileEvent = tripProfileEventBuilder.build();
        Event.Builder eventBuilder = new Event.Builder().setEventTime(tripProfileDetectedTime);
        Envelope.Builder envelopeBuilder = new Envelope.Builder();
        envelopeBuilder.setAuthToken(tripProfileEvent);
        Envelope envelope = envelopeBuilder.build();
        eventBuilder.setEventProperty(envelope);
        // The builder is returned unbuilt, so the caller can still set more fields before calling
        // build.
        return eventBuilder;
    }
}
