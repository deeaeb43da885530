/*
 * Holds one SDK event as an int type code plus an optional payload of any class, and gives each
 * code a readable label for logs. The public int constants are the codes callers pass to the
 * constructors and compare against getType. Nothing in the class changes type or payload after
 * construction, so an event can be read from any holder without further setup. The only logic is
 * getTypeName, which turns a code into a label and falls back to the decimal number for codes it
 * does not list.
 */
package com.dortelor.sdk.events;

/**
 * Final with no setters, so the constructor is the only place an event's contents are chosen; a
 * different type or payload means building a new instance.
 */
public final class SdkEvent {
    /**
     * Codes are plain ints rather than an enum, so the compiler accepts any int where a type is
     * expected. Every named code is distinct and they run from 1 to 69; new codes need a fresh
     * number and a matching case in getTypeName, or they will print as bare numbers.
     */
    public static final int TYPE_SENSORS_START = 1;
    public static final int TYPE_SENSORS_STOP = 2;
    public static final int TYPE_CONFIGURATION_UPDATED = 3;
    public static final int TYPE_GEOFENCE_WAITING_ENTER_TIMEOUT = 4;
    public static final int TYPE_GEOFENCE_WAITING_DWELL_TIMEOUT = 5;
    public static final int TYPE_ALARM_SCHEDULE = 6;
    public static final int TYPE_ALARM_CANCEL = 7;
    public static final int TYPE_GEOFENCE_TRANSITION_TIMEOUT = 8;
    public static final int TYPE_CALL_DETECTOR_START = 9;
    public static final int TYPE_CALL_DETECTOR_STOP = 10;
    public static final int TYPE_MOTION_ACTIVITY_START = 11;
    public static final int TYPE_SCREEN_DETECTOR_START = 12;
    public static final int TYPE_SCREEN_DETECTOR_STOP = 13;
    public static final int TYPE_OTG_CHECK = 14;
    public static final int TYPE_LOCATION_FIX_START = 15;
    public static final int TYPE_LOCATION_FIX_STOP = 16;
    public static final int TYPE_LOCATION_FIX_TIMEDOUT = 17;
    public static final int TYPE_LOCATION_FIX_RECEIVED = 18;
    public static final int TYPE_FORCED_MOVING_START = 19;
    public static final int TYPE_FORCED_MOVING_STOP = 20;
    public static final int TYPE_CRASH_DETECTOR_START = 21;
    public static final int TYPE_CRASH_DETECTOR_STOP = 22;
    public static final int TYPE_GEOFENCE_TIMEOUT_OTG = 23;
    public static final int TYPE_GEOFENCE_TIMEOUT_OTG_RESOLVED = 24;
    public static final int TYPE_TRIP_TIMEOUT_MONITOR_START = 25;
    public static final int TYPE_TRIP_TIMEOUT_MONITOR_STOP = 26;
    public static final int TYPE_MOTION_ACTIVITY_STOP = 27;
    public static final int TYPE_FORCED_MOVING_START_RESULT = 28;
    public static final int TYPE_FORCED_MOVING_STOP_RESULT = 29;
    public static final int TYPE_PAYLOAD_READY = 30;
    public static final int TYPE_PAYLOAD_FORCE_SUBMISSION = 31;
    public static final int TYPE_GEOFENCE_STATE_RESET = 32;
    public static final int TYPE_CONFIG_UPDATE_REQUEST = 33;
    public static final int TYPE_DISK_QUOTA_STATUS_UPDATED = 34;
    public static final int TYPE_BANDWIDTH_QUOTA_STATUS_UPDATED = 35;
    public static final int TYPE_PAYLOAD_SUBMISSION_RESULT = 36;
    public static final int TYPE_FORCED_MOVING_TIMEOUT = 37;
    public static final int TYPE_NO_ACCURATE_LOCATIONS_OTG = 38;
    public static final int TYPE_NO_ACCURATE_LOCATIONS_OTG_RESOLVED = 39;
    public static final int TYPE_MOVING_STATE_TIMEOUT = 40;
    public static final int TYPE_CREATE_STATIONARY_GEOFENCE = 41;
    public static final int TYPE_LIKELY_STATIONARY = 42;
    public static final int TYPE_DESTROY_STATIONARY_GEOFENCE = 43;
    public static final int TYPE_GEOFENCE_STATE_STOP = 44;
    public static final int TYPE_ENSURE_STATIONARY_GEOFENCE = 45;
    public static final int TYPE_CHECK_POWER_INFO = 46;
    public static final int TYPE_UPLOAD_LOGS = 47;
    public static final int TYPE_ACTIVITY_TRANSITION_START = 48;
    public static final int TYPE_ACTIVITY_TRANSITION_STOP = 49;
    public static final int TYPE_LOCATION_MODE_CHANGED = 50;
    public static final int TYPE_GET_LAST_KNOWN_LOCATION = 51;
    public static final int TYPE_LAST_KNOWN_LOCATION_RESPONSE = 52;
    public static final int TYPE_LIKELY_STATIONARY_MIN_WINDOW_TO_KEEP_LOCATIONS_MILLIS = 53;
    public static final int TYPE_START_AUDIO_WITH_LOCATION = 54;
    public static final int TYPE_STOP_AUDIO_WITH_LOCATION = 55;
    public static final int TYPE_NEW_USER_ACTIVITY = 56;
    public static final int TYPE_SUBMIT_BATCHED_PAYLOADS = 57;
    public static final int TYPE_PAYLOAD_BATCHER_TRIGGERED = 58;
    public static final int TYPE_VENUEMAP_UPDATE_REQUEST = 59;
    public static final int TYPE_TOKEN_REFRESH_COMPLETE = 60;

    /**
     * Numbering resumes at 62 after 60, and no constant here uses 61, so an event built with 61
     * has no name and getTypeName returns "61" for it.
     */
    public static final int TYPE_INTERNAL_GEOFENCE_UPDATE_LOCATION = 62;
    public static final int TYPE_INTERNAL_GEOFENCE_ADDED_REMOVED = 63;
    public static final int TYPE_INTERNAL_GEOFENCE_LOCATION_UPDATED = 64;

    /**
     * These two continuous variants are separate codes from TYPE_MOTION_ACTIVITY_START (11) and
     * TYPE_MOTION_ACTIVITY_STOP (27), so a check against one of those codes does not match these.
     */
    public static final int TYPE_MOTION_ACTIVITY_START_CONTINUOUS = 65;
    public static final int TYPE_MOTION_ACTIVITY_STOP_CONTINUOUS = 66;

    public static final int TYPE_HARD_EVENT_DETECTOR_START = 67;
    public static final int TYPE_HARD_EVENT_DETECTOR_STOP = 68;

    public static final int TYPE_APP_UDPATED_PROFILING_MODE = 69;

    /**
     * Raw code as given to the constructor; no range check is made, so it may hold a value that
     * matches no constant.
     */
    private int type;
    /**
     * Untyped on purpose of the API shape: a reader has to know from the type code which class to
     * cast to, and null stands for "no payload", which is exactly what hasPayload tests.
     */
    private Object payload;

    /**
     * Shorthand for an event with no payload; for example new SdkEvent(TYPE_OTG_CHECK) yields type
     * 14, getPayload null and hasPayload false.
     */
    public SdkEvent(int type) {
        this(type, null);
    }

    /**
     * Stores both arguments as given, without validating the code or copying the payload, so a
     * caller that later mutates a payload object changes what every holder of this event sees.
     */
    public SdkEvent(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    /**
     * Returns the raw code; decisions should switch on this value and the constants, since
     * getTypeName yields a display string whose text carries no guarantee for matching.
     */
    public final int getType() {
        return type;
    }

    /**
     * True only for a non-null payload, so an event built with an explicit null payload cannot be
     * told apart from one built with the single-argument constructor.
     */
    public final boolean hasPayload() {
        return payload != null;
    }

    /**
     * Returns the stored reference itself, typed as Object; the caller casts it, and a wrong cast
     * for the type code fails with ClassCastException at the caller, not here.
     */
    public final Object getPayload() {
        return payload;
    }

    /**
     * Maps the code to a fixed label for logging; for example type 18 returns
     * "LOCATION_FIX_RECEIVED" and type 40 returns "MOVING_STATE_TIMEOUT". The method never returns
     * null, because every code without a case falls to the default branch.
     */
    public final String getTypeName() {
        // A switch on the int with one return per case, so there is no fall-through between cases
        // and order of cases does not matter.
        switch (type) {
            case TYPE_SENSORS_START:
                return "SENSORS_START";
            case TYPE_SENSORS_STOP:
                return "SENSORS_STOP";
            case TYPE_CONFIGURATION_UPDATED:
                return "CONFIGURATION_UPDATED";
            case TYPE_GEOFENCE_WAITING_ENTER_TIMEOUT:
                return "GEOFENCE_WAITING_ENTER_TIMEOUT";
            case TYPE_GEOFENCE_WAITING_DWELL_TIMEOUT:
                return "GEOFENCE_WAITING_DWELL_TIMEOUT";
            case TYPE_ALARM_SCHEDULE:
                return "ALARM_SCHEDULE";
            case TYPE_ALARM_CANCEL:
                return "ALARM_CANCEL";
            case TYPE_GEOFENCE_TRANSITION_TIMEOUT:
                return "GEOFENCE_TRANSITION_TIMEOUT";
            case TYPE_CALL_DETECTOR_START:
                return "CALL_DETECTOR_START";
            case TYPE_CALL_DETECTOR_STOP:
                return "CALL_DETECTOR_STOP";
            case TYPE_MOTION_ACTIVITY_START:
                return "MOTION_ACTIVITY_START";
            case TYPE_SCREEN_DETECTOR_START:
                return "SCREEN_DETECTOR_START";
            case TYPE_SCREEN_DETECTOR_STOP:
                return "SCREEN_DETECTOR_STOP";
            case TYPE_OTG_CHECK:
                return "OTG_CHECK";
            case TYPE_LOCATION_FIX_START:
                return "LOCATION_FIX_START";
            case TYPE_LOCATION_FIX_STOP:
                return "LOCATION_FIX_STOP";
            case TYPE_LOCATION_FIX_TIMEDOUT:
                return "LOCATION_FIX_TIMEDOUT";
            case TYPE_LOCATION_FIX_RECEIVED:
                return "LOCATION_FIX_RECEIVED";
            case TYPE_FORCED_MOVING_START:
                return "FORCED_MOVING_START";
            case TYPE_FORCED_MOVING_STOP:
                return "FORCED_MOVING_STOP";
            case TYPE_CRASH_DETECTOR_START:
                return "CRASH_DETECTOR_START";
            case TYPE_CRASH_DETECTOR_STOP:
                return "CRASH_DETECTOR_STOP";
            case TYPE_GEOFENCE_TIMEOUT_OTG:
                return "GEOFENCE_TIMEOUT_OTG";
            case TYPE_GEOFENCE_TIMEOUT_OTG_RESOLVED:
                return "GEOFENCE_TIMEOUT_OTG_RESOLVED";
            case TYPE_TRIP_TIMEOUT_MONITOR_START:
                return "TRIP_TIMEOUT_MONITOR_START";
            case TYPE_TRIP_TIMEOUT_MONITOR_STOP:
                return "TRIP_TIMEOUT_MONITOR_STOP";
            case TYPE_MOTION_ACTIVITY_STOP:
                return "MOTION_ACTIVITY_STOP";
            case TYPE_FORCED_MOVING_START_RESULT:
                return "FORCED_MOVING_START_RESULT";
            case TYPE_FORCED_MOVING_STOP_RESULT:
                return "FORCED_MOVING_STOP_RESULT";
            case TYPE_PAYLOAD_READY:
                return "PAYLOAD_READY";
            case TYPE_PAYLOAD_FORCE_SUBMISSION:
                return "PAYLOAD_FORCE_SUBMISSION";
            case TYPE_GEOFENCE_STATE_RESET:
                return "GEOFENCE_STATE_RESET";
            case TYPE_CONFIG_UPDATE_REQUEST:
                return "CONFIG_UPDATE_REQUEST";
            case TYPE_DISK_QUOTA_STATUS_UPDATED:
                return "DISK_QUOTA_STATUS_UPDATED";
            case TYPE_BANDWIDTH_QUOTA_STATUS_UPDATED:
                return "BANDWIDTH_QUOTA_STATUS_UPDATED";
            case TYPE_PAYLOAD_SUBMISSION_RESULT:
                return "PAYLOAD_SUBMISSION_RESULT";
            case TYPE_FORCED_MOVING_TIMEOUT:
                return "FORCED_MOVING_TIMEOUT";
            case TYPE_NO_ACCURATE_LOCATIONS_OTG:
                return "NO_ACCURATE_LOCATIONS_OTG";
            case TYPE_NO_ACCURATE_LOCATIONS_OTG_RESOLVED:
                return "NO_ACCURATE_LOCATIONS_OTG_RESOLVED";
            case TYPE_MOVING_STATE_TIMEOUT:
                return "MOVING_STATE_TIMEOUT";
            case TYPE_CREATE_STATIONARY_GEOFENCE:
                return "CREATE_STATIONARY_GEOFENCE";
            case TYPE_LIKELY_STATIONARY:
                return "LIKELY_STATIONARY";
            case TYPE_DESTROY_STATIONARY_GEOFENCE:
                return "DESTROY_STATIONARY_GEOFENCE";
            case TYPE_GEOFENCE_STATE_STOP:
                return "GEOFENCE_STATE_STOP";
            case TYPE_ENSURE_STATIONARY_GEOFENCE:
                return "ENSURE_STATIONARY_GEOFENCE";
            case TYPE_CHECK_POWER_INFO:
                return "CHECK_POWER_INFO";
            case TYPE_UPLOAD_LOGS:
                return "UPLOAD_LOGS";
            case TYPE_ACTIVITY_TRANSITION_START:
                return "ACTIVITY_TRANSITION_START";
            case TYPE_ACTIVITY_TRANSITION_STOP:
                return "ACTIVITY_TRANSITION_STOP";
            case TYPE_LOCATION_MODE_CHANGED:
                return "LOCATION_MODE_CHANGED";
            case TYPE_GET_LAST_KNOWN_LOCATION:
                return "GET_LAST_KNOWN_LOCATION";
            case TYPE_LAST_KNOWN_LOCATION_RESPONSE:
                return "LAST_KNOWN_LOCATION_RESPONSE";
            case TYPE_LIKELY_STATIONARY_MIN_WINDOW_TO_KEEP_LOCATIONS_MILLIS:
                return "LIKELY_STATIONARY_MIN_WINDOW_TO_KEEP_LOCATIONS_MILLIS";
            case TYPE_START_AUDIO_WITH_LOCATION:
                return "START_AUDIO_WITH_LOCATION";
            case TYPE_STOP_AUDIO_WITH_LOCATION:
                return "STOP_AUDIO_WITH_LOCATION";
            case TYPE_NEW_USER_ACTIVITY:
                return "NEW_USER_ACTIVITY";
            case TYPE_SUBMIT_BATCHED_PAYLOADS:
                return "SUBMIT_BATCHED_PAYLOADS";
            case TYPE_PAYLOAD_BATCHER_TRIGGERED:
                return "PAYLOAD_BATCHER_TRIGGERED";
            case TYPE_VENUEMAP_UPDATE_REQUEST:
                return "VENUEMAP_UPDATE_REQUEST";
            case TYPE_TOKEN_REFRESH_COMPLETE:
                return "TOKEN_REFRESH_COMPLETE";

            // Cases resume at 62 here, matching the constants; there is no case for 61.
            case TYPE_INTERNAL_GEOFENCE_UPDATE_LOCATION:
                return "INTERNAL_GEOFENCE_UPDATE_LOCATION";
            case TYPE_INTERNAL_GEOFENCE_ADDED_REMOVED:
                return "INTERNAL_GEOFENCE_ADDED_REMOVED";
            case TYPE_INTERNAL_GEOFENCE_LOCATION_UPDATED:
                return "TYPE_INTERNAL_GEOFENCE_LOCATION_UPDATED";

            case TYPE_MOTION_ACTIVITY_START_CONTINUOUS:
                return "TYPE_MOTION_ACTIVITY_START_CONTINUOUS";
            case TYPE_MOTION_ACTIVITY_STOP_CONTINUOUS:
                return "TYPE_MOTION_ACTIVITY_STOP_CONTINUOUS";

            case TYPE_HARD_EVENT_DETECTOR_START:
                return "HARD_EVENT_DETECTOR_START";
            case TYPE_HARD_EVENT_DETECTOR_STOP:
                return "HARD_EVENT_DETECTOR_STOP";

            case TYPE_APP_UDPATED_PROFILING_MODE:
                return "APP_UDPATED_PROFILING_MODE";

            // Codes with no case, such as 0, negatives, 61 or anything above 69, come back as
            // their decimal text; for example type 70 gives "70" and type -1 gives "-1".
            default:
                return String.valueOf(type);
        }
    }


}
