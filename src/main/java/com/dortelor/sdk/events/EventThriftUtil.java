/*
 * Turns SDK-side inputs such as Android locations, wifi info, sensor buffers, flags and maps into
 * thrift event structs. It also converts thrift locations back, and reads and writes thrift
 * objects to files. Each event builder follows one path: it builds a specific struct, gets an
 * Event.Builder from createForTimestamp with the event time, puts the struct into exactly one slot
 * of a new Envelope, and returns the unfinished builder to the caller. Reflection over Envelope's
 * public fields finds which slot an event uses, so that slot's class can be mapped to an id
 * through ClassIdMapper. getClassForCode maps ids 1 to 42 back to classes. File helpers use
 * thrift's BinaryProtocol, optionally inside gzip.
 */
package com.dortelor.sdk.events;

import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.net.wifi.WifiInfo;

import com.dortelor.core.model.thrift.TransportMode;
import com.dortelor.sdk.ClassIdMapper;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.sensorstream.bufferpool.SensorDataBuffer;
import com.dortelor.sdk.util.InputStreamTransport;
import com.dortelor.sdk.util.IoUtils;
import com.dortelor.sdk.util.OutputStreamTransport;
import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;
import com.microsoft.thrifty.protocol.BinaryProtocol;
import com.microsoft.thrifty.protocol.Protocol;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import com.dortelor.sdk.util.Optional;

import unnamed.UnconfirmedMovingStateEvent;
import unnamed.LocationModeChangeEvent;
import unnamed.UnconfirmedStationaryStateEvent;
import unnamed.LocationPermissionEvent;
import unnamed.UnknownStateEvent;
import unnamed.MetadataEvent;
import unnamed.VisitEvent;
import unnamed.WifiInfo2;
import unnamed.ActivityTransitionEvent;
import unnamed.ActivityRecognitionPermissionEvent;
import unnamed.AppConfigChangeEvent;
import unnamed.MotionActivityEvent;
import unnamed.BackgroundEvent;
import unnamed.MovingStateEvent;
import unnamed.BatteryEvent;
import unnamed.OffTheGridEvent;
import unnamed.BootCompleteEvent;
import unnamed.CallEvent;
import unnamed.PowerInfoChangeEvent;
import unnamed.CrashEvent;
import unnamed.RawLocationEvent;
import unnamed.Config;
import unnamed.ScreenEvent;
import unnamed.Envelope;
import unnamed.Event;
import unnamed.SdkInitializedEvent;
import unnamed.SdkStartedEvent;
import unnamed.ExceptionEvent;
import unnamed.SdkStoppedEvent;
import unnamed.ForcedMovingStateEvent;
import unnamed.SensorDataEvent;
import unnamed.ForegroundEvent;
import unnamed.SignificantLocationChangeEvent;
import unnamed.StationaryStateEvent;
import unnamed.GeofenceEvent;
import unnamed.Geofence;
import com.dortelor.sdk.geofence.BaseGeofence;
import unnamed.StoppedStateEvent;
import unnamed.GeofencelessStationaryStateEvent;
import unnamed.TimezoneChangeEvent;
import unnamed.HardEvent2;
import unnamed.AppIdStore;
import unnamed.HardEvents;
import unnamed.TripMetadataEvent;
import unnamed.HeartbeatEvent;
import unnamed.TripProfileCompleteEvent;
import unnamed.TripProfileEvent;
import unnamed.LocationEvent;
import android.location.Location;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import unnamed.Location2;
import android.os.Build;
import unnamed.MotionActivityConfidence;
import unnamed.Pedigree;
import unnamed.TokenData;

/**
 * The static helpers need no instance. The instance methods use logger for debug output and error
 * reports, and use appIdStore only in toThriftPayload.
 */
@InjectUsing(componentName = "ThriftUtil")
public class EventThriftUtil extends ModuleProviderFactory {

    /**
     * Receives every caught serialization, reflection and close error, so the public methods can
     * return false, absent or null instead of throwing.
     */
    private final Logger logger;
    /**
     * Source of the user id for toThriftPayload. When it yields no config, no payload is built.
     */
    private AppIdStore appIdStore;

    public EventThriftUtil(Context context, Logger logger, AppIdStore appIdStore) {
        this.logger = logger;
        this.appIdStore = appIdStore;
    }

    // Maps a location provider name to its event code; unknown providers get 8.
    private static Byte getProviderCode(String provider) {
        // Switching on a String throws NullPointerException when the provider is null, so callers
        // must pass a location that has a provider. Example: "fused" maps to 4, and an
        // unrecognised name such as "custom" falls to 8. toLocation turns 8, and any other code
        // outside 1 to 4, back into "other", so only the four named providers survive a round
        // trip.
        switch (provider) {
            case "gps":
                return 1;
            case "network":
                return 2;
            case "passive":
                return 3;
            case "fused":
                return 4;
            default:
                return 8;
        }
    }

    /**
     * A null TransportMode makes the enum switch throw NullPointerException. Every constant not
     * listed, whatever it is, maps to 1. Example: TRAIN gives 5 and METRO gives 10.
     */
    public static Byte getTransportModeCode(TransportMode transportMode) {
        switch (transportMode) {
            case CAR:
                return 2;
            case BICYCLE:
                return 3;
            case ON_FOOT:
                return 4;
            case TRAIN:
                return 5;
            case TRAM:
                return 6;
            case BUS:
                return 7;
            case PLANE:
                return 8;
            case BOAT:
                return 9;
            case METRO:
                return 10;
            case RUNNING:
                return 11;
            // This branch catches every mode without a case, so the method never returns null for
            // a non-null mode.
            default:
                return 1;
        }
    }

    /**
     * Shared first step of every event builder here: only the event time is set, and the caller
     * fills in the envelope and any correlation id.
     */
    private static Event.Builder createForTimestamp(long timestamp) {
        Event.Builder builder = new Event.Builder();
        builder.setEventTime(timestamp);
        return builder;
    }

    /**
     * Maps a numeric class id to its event struct class, for example 15 to SensorDataEvent.class
     * and 42 to HardEvents.class. The ids form a contiguous range from 1 to 42.
     */
    public static Class<? extends Struct> getClassForCode(int classId) {
        if (classId == 1) {
            return LocationEvent.class;
        } else if (classId == 2) {
            return SignificantLocationChangeEvent.class;
        } else if (classId == 3) {
            return StoppedStateEvent.class;
        } else if (classId == 4) {
            return UnknownStateEvent.class;
        } else if (classId == 5) {
            return StationaryStateEvent.class;
        } else if (classId == 6) {
            return UnconfirmedMovingStateEvent.class;
        } else if (classId == 7) {
            return MovingStateEvent.class;
        } else if (classId == 8) {
            return ForcedMovingStateEvent.class;
        } else if (classId == 9) {
            return GeofenceEvent.class;
        } else if (classId == 10) {
            return ForegroundEvent.class;
        } else if (classId == 11) {
            return BackgroundEvent.class;
        } else if (classId == 12) {
            return VisitEvent.class;
        } else if (classId == 13) {
            return ExceptionEvent.class;
        } else if (classId == 14) {
            return TimezoneChangeEvent.class;
        } else if (classId == 15) {
            return SensorDataEvent.class;
        } else if (classId == 16) {
            return BatteryEvent.class;
        } else if (classId == 17) {
            return CallEvent.class;
        } else if (classId == 18) {
            return ScreenEvent.class;
        } else if (classId == 19) {
            return SdkStartedEvent.class;
        } else if (classId == 20) {
            return SdkStoppedEvent.class;
        } else if (classId == 21) {
            return LocationPermissionEvent.class;
        } else if (classId == 22) {
            return MotionActivityEvent.class;
        } else if (classId == 23) {
            return BootCompleteEvent.class;
        } else if (classId == 24) {
            return CrashEvent.class;
        } else if (classId == 25) {
            return OffTheGridEvent.class;
        } else if (classId == 26) {
            return SdkInitializedEvent.class;
        } else if (classId == 27) {
            return RawLocationEvent.class;
        } else if (classId == 28) {
            return Config.class;
        } else if (classId == 29) {
            return MetadataEvent.class;
        } else if (classId == 30) {
            return UnconfirmedStationaryStateEvent.class;
        } else if (classId == 31) {
            return GeofencelessStationaryStateEvent.class;
        } else if (classId == 32) {
            return ActivityTransitionEvent.class;
        } else if (classId == 33) {
            return PowerInfoChangeEvent.class;
        } else if (classId == 34) {
            return LocationModeChangeEvent.class;
        } else if (classId == 35) {
            return HeartbeatEvent.class;
        } else if (classId == 36) {
            return TripMetadataEvent.class;
        } else if (classId == 37) {
            return ActivityRecognitionPermissionEvent.class;
        } else if (classId == 38) {
            return AppConfigChangeEvent.class;
        } else if (classId == 39) {
            return HardEvent2.class;
        } else if (classId == 40) {
            return TripProfileEvent.class;
        } else if (classId == 41) {
            return TripProfileCompleteEvent.class;
        } else if (classId == 42) {
            return HardEvents.class;
        }
        // Any id outside 1 to 42, including 0 and negative values, yields null, so callers must
        // check the result before using it.
        return null;
    }

    // Combines two flags into a single code: both set, only the first, only the second, or neither.
    public static Byte getCombinedFlagCode(boolean dortelor, boolean third) {
        // Example: (true, false) gives 2 and (false, true) gives 3. The four results are distinct,
        // so the code can be split back into both flags.
        if (dortelor && third) {
            return 1;
        } else if (dortelor) {
            return 2;
        } else if (third) {
            return 3;
        } else {
            return 4;
        }
    }

    /**
     * Thin static entry point to ClassIdMapper for a class already in hand. extractInteger does
     * the same lookup after finding the class from an event's envelope.
     */
    public static Optional<Integer> findClassId(Class klass) {
        return ClassIdMapper.idFor(klass);
    }

    /**
     * Copies only the SSID into the thrift wifi struct. No other WifiInfo property is carried
     * over.
     */
    private static WifiInfo2 toWifiInfo(WifiInfo sdkWifiInfo) {
        String ssid = sdkWifiInfo.getSSID();
        // A null SSID yields a null struct instead of an empty one. toThriftModel and
        // buildWifiConnectionEvent pass this result straight to their builders.
        if (ssid == null) {
            return null;
        }

        WifiInfo2.Builder builder = new WifiInfo2.Builder();
        builder.ssid(ssid);
        return builder.build();
    }

  /**
   * Writes the thrift object to a file. Calling thread will be blocked until write is
   * complete.
   *
   * @param adapter      The adapter used to serialize the thrift object.
   * @param thriftObject The thrift object to write.
   * @param file         The file to write to.
   * @param compress     Whether the output is gzip-compressed.
   * @param <T>          The type of the thrift object.
   * @return true if the object was written, false if writing failed.
   */
  public final <T> boolean writeToFile(Adapter<T, ?> adapter, T thriftObject, File file, boolean compress) {

    // All three are declared outside the try so that finally can close whatever was opened before
    // a failure.
    Protocol protocol = null;
    BufferedOutputStream bos = null;
    FilterOutputStream fos = null;

    try {
      // The output is buffered in 8 KiB chunks. FileOutputStream creates or truncates the file, so
      // a failed write can leave a partial or empty file behind.
      bos = new BufferedOutputStream(new FileOutputStream(file), 8192);
      fos = bos;

      // With compression, gzip wraps the buffered stream, and fos always points to the outermost
      // stream. Closing fos therefore also closes bos and the file.
      if (compress) {
        fos = new GZIPOutputStream(bos, 8192);
      }

      // The protocol writes through fos, so it writes gzip data when compress is set and plain
      // binary protocol bytes otherwise.
      protocol = new BinaryProtocol(new OutputStreamTransport(fos));
      adapter.write(protocol, thriftObject);
      // Closing here flushes the buffer and writes any gzip trailer, so a failure is reported.
      fos.close();

    } catch (Exception e) {
      // Any exception, including one from the explicit close, is logged with the object's class
      // name and turned into a false return. Nothing propagates to the caller.
      logger.error(e, "Error writing Thrift object to file (class=%s)",
          thriftObject.getClass().getName());
      return false;
    } finally {
      // Quiet closes here cover the failure path, where the explicit close was never reached.
      // Errors raised while closing are not reported.
      IoUtils.closeQuietly(protocol);
      IoUtils.closeQuietly(fos);
    }

    // Reached only when write and close both completed without throwing.
    return true;
  }

    /**
     * Reads one object from an already open stream and takes ownership of it: the stream is closed
     * on every path. It returns absent when reading fails or when the adapter yields null, because
     * fromNullable turns null into absent.
     */
    public final <T> Optional<T> deserialize(InputStream is, Adapter<T, ?> adapter, boolean gzip) {
            Protocol thriftProto = null;
            try {
                // GZIPInputStream reads the gzip header in its constructor, so non-gzip input
                // fails here with an IOException and goes to the absent path. The parameter is
                // reassigned so that finally closes the outer stream, which also closes the
                // wrapped one.
                if (gzip) {
                    is = new GZIPInputStream(is, 8192);
                }
                InputStreamTransport transport = new InputStreamTransport(is);
                thriftProto = new BinaryProtocol(transport);
                // The protocol reads from the possibly wrapped stream through
                // InputStreamTransport. The gzip flag must match how the data was written, for
                // example the compress flag passed to writeToFile.
                return Optional.fromNullable(adapter.read(thriftProto));
            } catch (Exception e) {
                // The adapter class is logged, not the target type, because no instance exists
                // when reading fails.
                logger.error(e, "Error deserializing thrift payload (adapter=%s)",
                        adapter.getClass().getName());
                return Optional.absent();
            } finally {
                // is and thriftProto may be null or already closed here, and IoUtils is relied on
                // to tolerate both.
                IoUtils.closeQuietly(is);
                IoUtils.closeQuietly(thriftProto);
            }
    }

    /**
     * Reads the raw binary protocol with no gzip layer. That matches writeObjectToFile, which
     * writes uncompressed. A file written by writeToFile with compress set must go through
     * deserialize with gzip set instead.
     */
    public final <T> Optional<T> readFromFile(Adapter<T, ?> adapter, File file) {
        Protocol protocol = null;
        try {
            // If the file does not exist, FileInputStream throws here before protocol is assigned,
            // so finally skips the close and the method returns absent.
            FileInputStream fileInputStream = new FileInputStream(file);
            InputStreamTransport transport = new InputStreamTransport(fileInputStream);
            protocol = new BinaryProtocol(transport);
            // The read result is wrapped with of, not fromNullable, unlike deserialize.
            return Optional.of(adapter.read(protocol));
        } catch (Exception e) {
            // Any read or parse failure becomes absent after being logged. The caller cannot tell
            // a missing file from a corrupt one.
            logger.error(e, "Error reading Thrift object from file");
            return Optional.absent();
        } finally {
            // Only the protocol is closed here, and a close failure is logged but does not change
            // the returned value.
            if (protocol != null) {
                try {
                    protocol.close();
                } catch (IOException e) {
                    logger.error(e, "Error closing stream after reading Thrift object from file");
                }
            }
        }
    }

    // Collects the types of all non-static public fields of the envelope
    public final List<Class<? extends Struct>> getFieldTypes() {
        // The list follows the order of Class.getFields. The JDK does not promise any order for
        // that array, so callers should not rely on positions.
        List<Class<? extends Struct>> list = new ArrayList<>();
        // getFields returns public fields only, including inherited public fields, so private or
        // package-private Envelope members never appear.
        for (Field field : Envelope.class.getFields()) {
            field.setAccessible(true);
            // Static fields, such as shared adapter or constant members a generated struct may
            // declare, are skipped. Only per-instance slots count.
            if ((!Modifier.isStatic(field.getModifiers()))) {
                try {
                    // The cast is an unchecked generic cast on a Class object. Field types go into
                    // the list exactly as reflection reports them.
                    list.add((Class<? extends Struct>) field.getType());
                } catch (ClassCastException e) {
                    logger.error(e, "Failed to cast event property class type to a struct class type");
                }
            }
        }
        return list;
    }

    /**
     * Builds a TripMetadataEvent holding propMap and files it in the envelope through setNonce.
     * The event time is mWTimestampMS as given, with no unit conversion.
     */
    public final Event.Builder createMapEvent(Map<String, String> propMap, long mWTimestampMS) {
        TripMetadataEvent.TripMetadataEventBuilder builder = new TripMetadataEvent.TripMetadataEventBuilder();
        builder.metadata(propMap);
        TripMetadataEvent event = builder.build();
        logger.debug(String.valueOf(event));
        // The struct is fully built, and logged at debug level, before the envelope exists, so the
        // log shows the payload even if later steps fail.
        Event.Builder eventBuilder = createForTimestamp(mWTimestampMS);
        Envelope.Builder envelopeBuilder = new Envelope.Builder();
        envelopeBuilder.setNonce(event);
        eventBuilder.setEventProperty(envelopeBuilder.build());
        return eventBuilder;
    }

    /**
     * @param location   The location, may be null.
     * @param wifiStatus The wifi status.
     */
    public final Event.Builder buildLocationEvent(Location location, byte wifiStatus, long mWTimestampMS) {
        // Despite the method name, the struct built and stored is a HeartbeatEvent, placed in the
        // envelope's heartbeat slot.
        HeartbeatEvent.Builder heartbeatBuilder = new HeartbeatEvent.Builder();
        // A null location leaves the heartbeat without a location instead of failing.
        // toThriftLocation would dereference null.
        if (location != null) {
            heartbeatBuilder.setLocation(toThriftLocation(location));
        }
        // wifiStatus is copied as an opaque byte and is set even when no location is present.
        heartbeatBuilder.setWifiStatus(wifiStatus);
        HeartbeatEvent heartbeatEvent = heartbeatBuilder.build();
        logger.debug(String.valueOf(heartbeatEvent));
        Event.Builder eventBuilder = createForTimestamp(mWTimestampMS);
        Envelope.Builder envelopeBuilder = new Envelope.Builder();
        envelopeBuilder.setHeartbeatEvent(heartbeatEvent);
        eventBuilder.setEventProperty(envelopeBuilder.build());
        return eventBuilder;
    }

    /**
     * Fixed to uncompressed output so that readFromFile, which has no gzip layer, can read the
     * file back.
     */
    public final <T> boolean writeObjectToFile(Adapter<T, ?> thriftStruct, T t, File file) {
        return writeToFile(thriftStruct, t, file, false);
    }

    /**
     * Builds a StationaryStateEvent and files it through setCertificate, with wakeupTime as the
     * event time.
     */
    public final Event.Builder toThriftModel(Location location, long wakeupTime, WifiInfo wifiInfo, Location stationaryCausingLocation) {
        StationaryStateEvent.StationaryStateEventBuilder b = new StationaryStateEvent.StationaryStateEventBuilder();
        // Both location arguments go to toThriftLocation unguarded, and it calls methods on its
        // argument, so location and stationaryCausingLocation must be non-null.
        b.setLocation(toThriftLocation(location));
        b.setStationaryCausingLocation(toThriftLocation(stationaryCausingLocation));
        // Only wifiInfo is optional. When it is null, or its SSID is null, the event carries no
        // wifi info.
        if (wifiInfo != null) {
            b.setWifiInfo(toWifiInfo(wifiInfo));
        }
        Event.Builder builder = createForTimestamp(wakeupTime);
        Envelope.Builder envelopeBuilder = new Envelope.Builder();
        envelopeBuilder.setCertificate(b.build());
        builder.setEventProperty(envelopeBuilder.build());
        return builder;
    }

    /**
     * Unlike toLocationEnvelope, the correlation id here is mandatory and always set, even when it
     * is zero.
     */
    public final Event.Builder createRawLocationEvent(Location location, long ts, int correlationId) {
        RawLocationEvent.Builder raw = new RawLocationEvent.Builder();
        raw.location(toThriftLocation(location));
        RawLocationEvent raw2 = raw.build();

        Event.Builder event = createForTimestamp(ts);
        // The correlation id goes on the outer event, not on RawLocationEvent.
        event.setCorrelationId(correlationId);

        Envelope.Builder envelope = new Envelope.Builder();
        envelope.setRawLocationEvent(raw2);
        event.setEventProperty(envelope.build());

        return event;
    }

    // region Thrift models

    /**
     * @param locationModeChangeEvent An event for a change in the location mode.
     * @param timestamp               The reference timestamp used to build the event.
     * @return An event builder containing the location mode change.
     */
    public final Event.Builder withTimestamp(LocationModeChangeEvent locationModeChangeEvent, long timestamp) {
        // The LocationModeChangeEvent arrives already built. This method only gives it an event
        // time and an envelope slot.
        Event.Builder eventBuilder = createForTimestamp(timestamp);
        Envelope.Builder envelopeBuilder = new Envelope.Builder();
        envelopeBuilder.setLocationModeChangeEvent(locationModeChangeEvent);
        eventBuilder.setEventProperty(envelopeBuilder.build());
        return eventBuilder;
    }

    /**
     * The short parameter is written as the TimezoneChangeEvent's timezone, and the struct is
     * filed through setSslConfig.
     */
    public final Event.Builder createEvent(short eventType, long timestampMs) {
        TimezoneChangeEvent.Builder builder = new TimezoneChangeEvent.Builder();
        builder.timezone(eventType);
        TimezoneChangeEvent modEvent = builder.build();
        Event.Builder event = createForTimestamp(timestampMs);
        Envelope.Builder envBuilder = new Envelope.Builder();
        envBuilder.setSslConfig(modEvent);
        event.setEventProperty(envBuilder.build());
        return event;
    }

    /**
     * Builds an SdkStartedEvent whose expires_on is scanCount, filed in the sdk-started slot.
     * positionId becomes the event time.
     */
    public final Event.Builder buildWifiScanEvent(long positionId, Long scanCount) {
        SdkStartedEvent.Builder startedEventBuilder = new SdkStartedEvent.Builder();
        startedEventBuilder.expires_on(scanCount);
        SdkStartedEvent event = startedEventBuilder.build();
        Event.Builder eventBuilder = createForTimestamp(positionId);
        Envelope.Builder envelopeBuilder = new Envelope.Builder();
        envelopeBuilder.setSdkStartedEvent(event);
        eventBuilder.setEventProperty(envelopeBuilder.build());
        return eventBuilder;
    }

    /**
     * The locations are already thrift Location2 values, so they are stored as given with no
     * conversion and no null check. The result is a GeofencelessStationaryStateEvent.
     */
    public final Event.Builder buildWifiConnectionEvent(Location2 location, long now, WifiInfo wifiInfo,
                                                        Location2 stationaryCausingLocation) {
        GeofencelessStationaryStateEvent.Builder builder = new GeofencelessStationaryStateEvent
                .Builder();
        // A null here is handed to the thrift builder unchanged, so whether it is accepted depends
        // on that builder.
        builder.setLocation(location);
        builder.setStationaryCausingLocation(stationaryCausingLocation);
        // Null wifiInfo leaves the wifi field unset. A non-null one with a null SSID sets it to
        // null through toWifiInfo.
        if (wifiInfo != null) {
            builder.wifiInfo(toWifiInfo(wifiInfo));
        }
        Event.Builder eventBuilder = createForTimestamp(now);
        Envelope.Builder envelopeBuilder = new Envelope.Builder();
        envelopeBuilder.setGeofencelessStationaryStateEvent(builder.build());
        eventBuilder.setEventProperty(envelopeBuilder.build());
        return eventBuilder;
    }

    /**
     * The StoppedStateEvent carries no fields. Its presence in the stopped-state slot and the
     * event time are the whole message.
     */
    public final Event.Builder buildWifiSampleEvent(long now) {
        StoppedStateEvent event = new StoppedStateEvent.StoppedStateEventBuilder().build();
        Event.Builder eventBuilder = createForTimestamp(now);
        Envelope.Builder envelopeBuilder = new Envelope.Builder();
        envelopeBuilder.setStoppedStateEvent(event);
        eventBuilder.setEventProperty(envelopeBuilder.build());
        return eventBuilder;
    }

    /**
     * Builds an empty SdkStoppedEvent in its own slot. The timestamp is the only data.
     */
    public final Event.Builder toThriftEventFromTimestamp(long timestamp) {
        SdkStoppedEvent sdkStoppedEvent = new SdkStoppedEvent.Builder().build();
        Event.Builder locationSource = createForTimestamp(timestamp);
        Envelope.Builder envelopeBuilder = new Envelope.Builder();
        envelopeBuilder.setSdkStoppedEvent(sdkStoppedEvent);
        locationSource.setEventProperty(envelopeBuilder.build());
        return locationSource;
    }

    /**
     * The confidence parameter becomes the event's activity value. androidActivityFlags goes into
     * a nested MotionActivityConfidence as its androidConfidence. Both are copied as raw bytes.
     */
    public final Event.Builder toThriftEventWithFlags(byte confidence, byte androidActivityFlags, long timestamp) {
        MotionActivityEvent.MotionActivityEventBuilder motionActivityEventBuilder = new MotionActivityEvent.MotionActivityEventBuilder();
        // The builder field names differ from the parameter names, so map inputs by this code and
        // not by name.
        motionActivityEventBuilder.setActivity(confidence);
        MotionActivityConfidence.Builder androidConfidenceBuilder = new MotionActivityConfidence.Builder();
        androidConfidenceBuilder.setAndroidConfidence(androidActivityFlags);
        motionActivityEventBuilder.setConfidence(androidConfidenceBuilder.build());
        MotionActivityEvent motionActivityEvent = motionActivityEventBuilder.build();
        Event.Builder locationSource = createForTimestamp(timestamp);
        Envelope.Builder envelopeBuilder = new Envelope.Builder();
        envelopeBuilder.setMotionActivityEvent(motionActivityEvent);
        locationSource.setEventProperty(envelopeBuilder.build());
        return locationSource;
    }

    /**
     * type becomes the OffTheGridEvent's reason and canDownload its enabled flag. The boxed Byte
     * type is passed through, so a null reaches the thrift builder unchanged.
     */
    public final Event.Builder buildOffTheGridEvent(Byte type, boolean canDownload,
            long timestamp) {
        OffTheGridEvent.Builder offTheGridBuilder = new OffTheGridEvent.Builder();
        offTheGridBuilder.setReason(type);
        offTheGridBuilder.enabled(canDownload);
        OffTheGridEvent offTheGridEvent = offTheGridBuilder.build();
        Event.Builder builder = createForTimestamp(timestamp);
        Envelope.Builder envelopeBuilder = new Envelope.Builder();
        // Off-the-grid events are filed through the envelope's setErrorHandler slot.
        envelopeBuilder.setErrorHandler(offTheGridEvent);
        builder.setEventProperty(envelopeBuilder.build());
        return builder;
    }

    /**
     * Builds a ForcedMovingStateEvent from the metadata map and a transport mode hint, with
     * timestamp as the event time.
     */
    public final Event.Builder buildMapEvent(long timestamp, Map<String, String> map, Byte transportModeHint) {
        ForcedMovingStateEvent.Builder forcedMovingStateBuilder = new ForcedMovingStateEvent.Builder();
        forcedMovingStateBuilder.setMetadata(map);
        forcedMovingStateBuilder.setTransportModeHint(transportModeHint);
        ForcedMovingStateEvent forcedMovingStateEvent = forcedMovingStateBuilder.build();
        Event.Builder builder = createForTimestamp(timestamp);
        Envelope.Builder envelopeBuilder = new Envelope.Builder();
        envelopeBuilder.setForcedMovingStateEvent(forcedMovingStateEvent);
        builder.setEventProperty(envelopeBuilder.build());
        return builder;
    }

    /**
     * The boot-complete struct is empty and is built through BootCompleteEventFactory, so the
     * event time carries all the information.
     */
    public final Event.Builder createBootCompleteEvent(long timestamp) {
        BootCompleteEvent bootCompleteEvent = new BootCompleteEvent.BootCompleteEventFactory().build();
        Event.Builder builder = createForTimestamp(timestamp);
        Envelope.Builder envBuilder = new Envelope.Builder();
        envBuilder.setBootCompleteEvent(bootCompleteEvent);
        builder.setEventProperty(envBuilder.build());

        return builder;
    }

    /**
     * An empty MovingStateEvent goes into the envelope through setRetryPolicy.
     */
    public final Event.Builder createMovingStateEvent(long timestamp) {
        MovingStateEvent movingStateEvent = new MovingStateEvent.Builder().build();
        Event.Builder builder = createForTimestamp(timestamp);
        Envelope.Builder envBuilder = new Envelope.Builder();
        envBuilder.setRetryPolicy(movingStateEvent);
        builder.setEventProperty(envBuilder.build());

        return builder;
    }

    /**
     * Builds an empty UnknownStateEvent, filed through setHeaders, with j as the event time.
     */
    public final Event.Builder toThriftTimestamp(long j) {
        UnknownStateEvent headers = new UnknownStateEvent.Builder().build();
        Event.Builder forTimestamp = createForTimestamp(j);
        Envelope.Builder name = new Envelope.Builder();
        name.setHeaders(headers);
        forTimestamp.setEventProperty(name.build());
        return forTimestamp;
    }

    /**
     * The ScreenEvent is built with the PhotoViewHolder builder, and b becomes its type.
     */
    public final Event.Builder toThriftTypedTimestamp(byte b, long j) {
        ScreenEvent.PhotoViewHolder name = new ScreenEvent.PhotoViewHolder();
        name.type(b);
        ScreenEvent build = name.build();
        Event.Builder forTimestamp = createForTimestamp(j);
        Envelope.Builder envelopeBuilder = new Envelope.Builder();
        envelopeBuilder.setScreenEvent(build);
        forTimestamp.setEventProperty(envelopeBuilder.build());
        return forTimestamp;
    }

    /**
     * The map becomes the event's metadata and b its action. The built struct is logged at debug
     * level before wrapping.
     */
    public final Event.Builder toThriftMetadataEvent(Map<String, String> map, byte b, long j) {
        MetadataEvent.Builder name = new MetadataEvent.Builder();
        name.setMetadata(map);
        name.setAction(b);
        MetadataEvent build = name.build();
        logger.debug(String.valueOf(build));
        Event.Builder forTimestamp = createForTimestamp(j);
        Envelope.Builder metadataEvent = new Envelope.Builder();
        metadataEvent.setMetadataEvent(build);
        forTimestamp.setEventProperty(metadataEvent.build());
        return forTimestamp;
    }

    /**
     * Looks up the id registered for the class of the first non-null field of the given event.
     *
     * @param b The event.
     * @return The id, or absent if the event has no non-null field.
     */
    public final Optional<Integer> extractInteger(Event b) {
        // Finds which envelope slot is set, for example a SensorDataEvent for an event from
        // toThriftBatch, then looks up that struct's class id.
        Object ph = findFirstNonNullField(b);
        // An envelope with no set field gives absent without touching ClassIdMapper.
        if (ph == null) {
            return Optional.absent();
        }
        return ClassIdMapper.idFor(ph.getClass());
    }

    /**
     * Files a prebuilt AppConfigChangeEvent in the envelope through setCookieJar.
     */
    public final Event.Builder encodeEvent(AppConfigChangeEvent event, long timestamp) {
        Event.Builder builder = createForTimestamp(timestamp);

        Envelope.Builder ebuilder = new Envelope.Builder();
        ebuilder.setCookieJar(event);
        builder.setEventProperty(ebuilder.build());

        return builder;
    }

    /**
     * Builds an empty UnconfirmedMovingStateEvent. Only the timestamp varies.
     */
    public final Event.Builder encodeTimestamp(long timestamp) {
        UnconfirmedMovingStateEvent event = new UnconfirmedMovingStateEvent.Builder().build();

        Event.Builder builder = createForTimestamp(timestamp);

        Envelope.Builder ebuilder = new Envelope.Builder();
        ebuilder.setUnconfirmedMovingStateEvent(event);
        builder.setEventProperty(ebuilder.build());

        return builder;
    }

    /**
     * state becomes the ActivityRecognitionPermissionEvent's granted flag.
     */
    public final Event.Builder encodeFlaggedEvent(boolean state, long timestamp) {
        ActivityRecognitionPermissionEvent.Builder builder = new ActivityRecognitionPermissionEvent.Builder();
        builder.granted(state);
        ActivityRecognitionPermissionEvent event = builder.build();

        Event.Builder ebuilder = createForTimestamp(timestamp);

        Envelope.Builder ephemeralBuilder = new Envelope.Builder();
        ephemeralBuilder.setActivityRecognitionPermissionEvent(event);
        ebuilder.setEventProperty(ephemeralBuilder.build());
        return ebuilder;
    }

    /**
     * Builds an empty SdkInitializedEvent in its own slot.
     */
    public final Event.Builder encodeSdkInitialized(long timestamp) {
        SdkInitializedEvent event = new SdkInitializedEvent.Builder().build();
        Event.Builder builder = createForTimestamp(timestamp);

        Envelope.Builder ephemeralBuilder = new Envelope.Builder();
        ephemeralBuilder.setSdkInitializedEvent(event);
        builder.setEventProperty(ephemeralBuilder.build());
        return builder;
    }

    /**
     * The PowerInfoChangeEvent is logged at debug level, then wrapped as given.
     */
    public final Event.Builder toEventEnvelope(PowerInfoChangeEvent powerInfoChangeEvent, long timestamp) {
        logger.debug(String.valueOf(powerInfoChangeEvent));
        Event.Builder event = createForTimestamp(timestamp);
        Envelope.Builder envelopeBuilder = new Envelope.Builder();
        envelopeBuilder.setPowerInfoChangeEvent(powerInfoChangeEvent);
        event.setEventProperty(envelopeBuilder.build());
        return event;
    }

    /**
     * The Config struct is logged, then filed in the envelope through setPriority.
     */
    public final Event.Builder toMessageEnvelope(Config config, long timestamp) {
        logger.debug(String.valueOf(config));
        Event.Builder event = createForTimestamp(timestamp);
        Envelope.Builder envelopeBuilder = new Envelope.Builder();
        envelopeBuilder.setPriority(config);
        event.setEventProperty(envelopeBuilder.build());
        return event;
    }

    // Returns the value of the first non-static public envelope field that is set, or null if none is.
    @SuppressWarnings("unchecked") final <T> T findFirstNonNullField(Event event) {
        // The event must carry an envelope. Field.get on a null target for an instance field
        // throws NullPointerException, which is not caught here.
        Envelope envelope = event.eventProperty;
        // Every builder in this class fills exactly one envelope slot, so for those events the
        // scan finds one value regardless of field order.
        for (Field field : Envelope.class.getFields()) {
            field.setAccessible(true);
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {

                // Reflection returns the slot's struct, such as a LocationEvent instance. The cast
                // to T is unchecked, so a wrong T fails only at the caller's assignment.
                Object retVal = field.get(envelope);
                // Unset optional slots read as null and are passed over, so the first populated
                // slot wins.
                if (retVal != null) {
                    return (T) retVal;
                }
            } catch (IllegalAccessException e) {
                // A field that cannot be read is logged and skipped, and the scan goes on to the
                // next field.
                logger.error(e, "Failed to access event property fields");
            }
        }
        return null;
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at runtime and the original throwable is thrown as
        // is, checked or not. The RuntimeException return type lets a caller write throw
        // rethrow$(e).
        throw (T) thrown;
    }

    /**
     * Builds the payload header that names the user, the SDK version, the OS code and the given
     * timezone. The timezone is stored as passed, even if it is null.
     */
    public final Pedigree toThriftPayload(Short timezone) {
        // orNull turns an absent config into null, so this method returns null until appIdStore
        // holds a config, and callers must handle that.
        TokenData token = appIdStore.getConfig().orNull();
        if (token == null) {
            return null;
        }

        Pedigree.Builder pedigreeBuilder = new Pedigree.Builder();

        pedigreeBuilder.setUserid(token.userId);
        // SDK version reported with every payload
        pedigreeBuilder.setSdkVersion("4.16.2");
        // The OS field is always the constant 1.
        pedigreeBuilder.setOs((byte) 1);
        pedigreeBuilder.setTimezone(timezone);

        return pedigreeBuilder.build();
    }

    /**
     * Stores the stacktrace text and the debugger flag in an ExceptionEvent. A failure is reported
     * as data rather than rethrown.
     */
    public final Event.Builder toThriftMessage(String stacktrace, long timestamp, boolean isDebuggerConnected) {
        ExceptionEvent.ExceptionEventBuilder exceptionEventBuilder = new ExceptionEvent.ExceptionEventBuilder();
        exceptionEventBuilder.setStacktrace(stacktrace);
        exceptionEventBuilder.setDebuggerConnected(isDebuggerConnected);
        ExceptionEvent exceptionEvent = exceptionEventBuilder.build();

        Event.Builder locationSource = createForTimestamp(timestamp);

        Envelope.Builder envelopeBuilder = new Envelope.Builder();
        envelopeBuilder.setExceptionEvent(exceptionEvent);

        locationSource.setEventProperty(envelopeBuilder.build());

        return locationSource;
    }

    /**
     * Converts the sensor data to a thrift batch, without regard for the batch size.
     */
    public final Event.Builder toThriftBatch(long ingestTimestamp,
                                             byte sensor,
                                             SensorDataBuffer sensorDataBuffer,
                                             Map<Byte, Long> androidSensorTimestampReferencePoints) {
        // The base stays 0 and the delta list stays empty when the buffer holds no samples.
        long baseTimestampMs = 0;
        List<Integer> timestampDeltas = new ArrayList<>();
        // The buffer's size, not the length of its arrays, bounds every loop, so array slots past
        // size are ignored.
        if (sensorDataBuffer.size() > 0) {
            // The first sample sets the base. Example: timestamps of 2,000,000,000 ns and
            // 2,040,500,000 ns give a base of 2000 ms, because toMillis truncates.
            baseTimestampMs = TimeUnit.NANOSECONDS.toMillis(sensorDataBuffer.getTimestampsNanos()[0]);
            int i = 0;
            while (i < sensorDataBuffer.size()) {
                // Each delta is measured from the first sample, so the first delta is always 0. In
                // the example above the deltas are [0, 40]. The cast to int wraps if a batch spans
                // more than Integer.MAX_VALUE milliseconds.
                timestampDeltas.add(
                        (int) (TimeUnit.NANOSECONDS.toMillis(sensorDataBuffer.getTimestampsNanos()[i]) - baseTimestampMs));
                i++;
            }
        }

        // Always three lists, one per axis. A sensor with fewer dimensions leaves the extra lists
        // empty. More than three value rows would overflow this list and throw
        // IndexOutOfBoundsException.
        List<List<Integer>> values = new ArrayList<>();

        // There can be up to 3 data dimensions in sensor data (x,y,z).
        for (int i = 0; i < 3; i++) {
            values.add(new ArrayList<Integer>());
        }

        // For all dimensions, set all of their data.
        for (int dimIndex = 0; dimIndex < sensorDataBuffer.getValues().length; dimIndex++) {
            // Each row of getValues must hold at least size() entries, since values are read by
            // sample index.
            for (int dataIndex = 0; dataIndex < sensorDataBuffer.size(); dataIndex++) {
                // Multiply by 1000 and typecast to int to avoid sending over double, to save on
                // space.
                values.get(dimIndex).add((int) (sensorDataBuffer.getValues()[dimIndex][dataIndex] * 1000.0F));
            }
        }

        // Example: a reading of 9.80665 is multiplied by 1000 as a float and truncated to 9806.
        // Float-to-int casts saturate, so any reading beyond about 2.1 million becomes
        // Integer.MAX_VALUE.
        SensorDataEvent.SensorDataEventBuilder sensorDataEventBuilder = new SensorDataEvent.SensorDataEventBuilder();
        sensorDataEventBuilder.setType(sensor);
        sensorDataEventBuilder.setBaseTimestamp(baseTimestampMs);

        // Adding elapsedTimestamp reference points required on Android.
        sensorDataEventBuilder.setAndroidSensorTimestampReferencePoints(androidSensorTimestampReferencePoints);

        // The deltas and the three axis lists are sent side by side. Entry i of each list
        // describes the same sample.
        sensorDataEventBuilder.setBaseOffsets(timestampDeltas);
        // These are the scaled integers, so a receiver divides by 1000 to recover the readings.
        sensorDataEventBuilder.setI32Measurements(values);

        SensorDataEvent sensorDataEvent = sensorDataEventBuilder.build();
        // The envelope's event time is the ingest time, separate from the sample-based base
        // timestamp above.
        Event.Builder eventBuilder = createForTimestamp(ingestTimestamp);
        Envelope.Builder builder = new Envelope.Builder();
        builder.setSensorDataEvent(sensorDataEvent);
        eventBuilder.setEventProperty(builder.build());
        return eventBuilder;
    }

    /**
     * The list is stored as given, with no copy or check made here, so later changes by the caller
     * may be visible depending on the thrift builder.
     */
    public final Event.Builder createHardEventSource(List<HardEvent2> events, long timestamp) {
        HardEvents.Builder hardEventsBuilder = new HardEvents.Builder();
        // The whole list goes into a single HardEvents struct, so one envelope carries every hard
        // event in the batch.
        hardEventsBuilder.hardEvents(events);

        HardEvents hardEvents = hardEventsBuilder.build();
        Event.Builder locationSource = createForTimestamp(timestamp);
        Envelope.Builder envelopeBuilder = new Envelope.Builder();
        // Hard events go in the envelope's hard_events slot.
        envelopeBuilder.setHardEvents(hardEvents);
        locationSource.setEventProperty(envelopeBuilder.build());
        return locationSource;
    }

    /**
     * Creates the header fields, common in all output thrift event.
     */
    public final Event.Builder createHeader(byte type, long timestamp) {
        // type becomes the ActivityTransitionEvent's activity, and the struct is filed through
        // setSession.
        ActivityTransitionEvent.Builder activityTransitionEventBuilder = new ActivityTransitionEvent.Builder();
        activityTransitionEventBuilder.activity(type);
        ActivityTransitionEvent activityTransitionEvent = activityTransitionEventBuilder.build();
        Event.Builder eventBuilder = createForTimestamp(timestamp);
        Envelope.Builder envelopeBuilder = new Envelope.Builder();
        envelopeBuilder.setSession(activityTransitionEvent);
        eventBuilder.setEventProperty(envelopeBuilder.build());
        return eventBuilder;
    }

    /**
     * type and note become the CallEvent's type and callProtocol, and the struct is filed through
     * setDevice.
     */
    public final Event.Builder buildByteEvent(byte type, byte note, long timestamp) {
        CallEvent.Builder callEventBuilder = new CallEvent.Builder();
        callEventBuilder.setType(type);
        callEventBuilder.setCallProtocol(note);
        CallEvent callEvent = callEventBuilder.build();
        Event.Builder builder = createForTimestamp(timestamp);
        Envelope.Builder envelopeBuilder = new Envelope.Builder();
        envelopeBuilder.setDevice(callEvent);
        builder.setEventProperty(envelopeBuilder.build());
        return builder;
    }

    /**
     * Constructs a thrift crash event.
     */
    public final Event.Builder toThriftEvent(Location2 location, long tsMillis) {

        // Only the location is set on the CrashEvent. The location is already thrift form, so it
        // is not converted.
        CrashEvent.CrashEventBuilder bus = new CrashEvent.CrashEventBuilder();

        bus.location(location);

        CrashEvent crash = bus.build();
        logger.debug(String.valueOf(crash));

        // The struct is logged before wrapping, then placed in the envelope through setBody.
        Event.Builder event = createForTimestamp(tsMillis);
        Envelope.Builder env = new Envelope.Builder();
        env.setBody(crash);

        event.setEventProperty(env.build());
        return event;
    }

    /**
     * Converts a location into its thrift form.
     *
     * @param location The location.
     * @return The thrift location.
     */
    public final Location2 toThriftLocation(android.location.Location location) {
        // The location must be non-null, because getTime is called first. Most numeric fields are
        // narrowed, and -1 marks a value the platform did not supply.
        Location2.LocationBuilder builder = new Location2.LocationBuilder();
        builder.setTimestamp(location.getTime());
        // Coordinates are fixed-point at 1e-5 degrees, truncated toward zero. Example: 52.3702157
        // becomes 5237021 and -4.8951679 becomes -489516.
        builder.setLatitude((int) (location.getLatitude() * 100000));
        builder.setLongitude((int) (location.getLongitude() * 100000));
        // The provider name goes through getProviderCode, so a null provider throws here.
        builder.setProvider(getProviderCode(location.getProvider()));

        // Accuracy, vertical accuracy, altitude, bearing and speed are cast to short. Fractions
        // are dropped, and values above 32767 wrap. For example, an altitude of 40000 m is stored
        // as -25536.
        if (location.hasAccuracy()) {
            builder.setHorizontalAccuracy((short) location.getAccuracy());
        } else {
            builder.setHorizontalAccuracy((short) -1);
        }

        // Vertical accuracy exists only on API 26 (Android O) and later. Older devices always send
        // -1, so the method stays callable there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && location.hasVerticalAccuracy()) {
            builder.setVerticalAccuracy((short) location.getVerticalAccuracyMeters());
        } else {
            builder.setVerticalAccuracy((short) -1);
        }

        // A real negative altitude, such as -10 m below sea level, is stored as -10. toLocation
        // treats every negative value as absent, so it comes back unset.
        if (location.hasAltitude()) {
            builder.setElevation((short) location.getAltitude());
        } else {
            builder.setElevation((short) -1);
        }
        if (location.hasBearing()) {
            builder.setDirection((short) location.getBearing());
        } else {
            builder.setDirection((short) -1);
        }
        if (location.hasSpeed()) {
            builder.setSpeed((short) location.getSpeed());
        } else {
            builder.setSpeed((short) -1);
        }

        // The thrift location holds no provider name, only the code from getProviderCode.
        return builder.build();
    }

    /**
     * Reverses toThriftLocation as far as the encoding allows. Coordinates lose their sub-1e-5
     * digits, vertical accuracy is not restored, and a negative stored value leaves that field
     * unset.
     */
    public final Location toLocation(Location2 aLocation2) {
        // The nested conditional maps 1 to gps, 2 to network, 3 to passive and 4 to fused. Any
        // other code, including the 8 that getProviderCode gives unknown names, becomes "other".
        byte providerTag = aLocation2.provider;
        // Provider tags: 1 = gps, 2 = network, 3 = passive, 4 = fused
        final Location loc = new Location(providerTag != 1 ? providerTag != 2 ? providerTag != 3 ? providerTag != 4
                ? "other" : "fused" : "passive" : "network" : "gps");
        // Dividing as a double undoes the 1e5 scale. Example: 5237021 becomes 52.37021.
        loc.setLatitude(((double) aLocation2.latitude) / 100000);
        loc.setLongitude(((double) aLocation2.longitude) / 100000);
        loc.setTime(aLocation2.timestamp);
        // The null check covers structs decoded without the field. The >= 0 check skips the -1
        // marker, so a Location field stays unset and not -1.
        if (aLocation2.horizontalAccuracy != null && aLocation2.horizontalAccuracy >= 0) {
            loc.setAccuracy(aLocation2.horizontalAccuracy);
        }
        if (aLocation2.elevation != null && aLocation2.elevation >= 0) {
            loc.setAltitude(aLocation2.elevation);
        }
        if (aLocation2.direction != null && aLocation2.direction >= 0) {
            loc.setBearing(aLocation2.direction);
        }
        if (aLocation2.speed != null && aLocation2.speed >= 0) {
            loc.setSpeed(aLocation2.speed);
        }
        return loc;
    }

    /**
     * The location goes through toThriftLocation, so it must be non-null. The correlation id is
     * set only when present, so an absent Optional leaves the event without one.
     */
    public final Event.Builder toLocationEnvelope(Location location, long timestamp, Optional<Integer> correlationId) {
        LocationEvent.Builder locationEventBuilder = new LocationEvent.Builder();
        locationEventBuilder.setLocation(toThriftLocation(location));
        LocationEvent locationEvent = locationEventBuilder.build();

        Event.Builder event = createForTimestamp(timestamp);

        // orNull is reached only after isPresent, so it never supplies null here.
        if (correlationId.isPresent()) {
            event.setCorrelationId(correlationId.orNull());
        }

        Envelope.Builder envelopeBuilder = new Envelope.Builder();
        envelopeBuilder.setLocationEvent(locationEvent);
        event.setEventProperty(envelopeBuilder.build());
        return event;
    }

    /**
     * The settling (unconfirmed stationary) state's event: where the stop began, at the state's
     * time.
     */
    public final Event.Builder toSettlingEvent(Location2 location, long timestamp) {
        // Stores the given thrift location as the event's location, with no conversion or null
        // check.
        UnconfirmedStationaryStateEvent.Builder builder = new UnconfirmedStationaryStateEvent.Builder();
        builder.location(location);
        Event.Builder eventBuilder = createForTimestamp(timestamp);
        Envelope.Builder envelopeBuilder = new Envelope.Builder();
        envelopeBuilder.setUnconfirmedStationaryStateEvent(builder.build());
        eventBuilder.setEventProperty(envelopeBuilder.build());
        return eventBuilder;
    }

    /**
     * Builds a geofence event with the given parameters and wraps it in an event envelope.
     */
    public final Event.Builder toThriftGeofenceEvent(BaseGeofence geofence, Optional<Integer> correlationId,
                                               Location triggeringLocation, int transition, long createdAt) {
        // A null geofence is allowed and leaves the event's geofence null. A null triggering
        // location likewise leaves its location null.
        Geofence thriftGeofence = null;
        if (geofence != null) {
            Geofence.GeofenceBuilder geofenceBuilder = new Geofence.GeofenceBuilder();
            // The geofence centre uses the same 1e5 fixed-point scale as locations, truncated, so
            // toLocation-style division recovers degrees.
            geofenceBuilder.setLatitude((int) (geofence.latitude * 100000.0));
            geofenceBuilder.setLongitude((int) (geofence.longitude * 100000.0));
            // The radius is truncated to whole units. For example, 149.9 is stored as 149.
            geofenceBuilder.setRadius((int) geofence.radius);
            geofenceBuilder.setTag(geofence.tag);
            thriftGeofence = geofenceBuilder.build();
        }

        // A non-null triggering location is converted, and its provider must be non-null for
        // getProviderCode.
        Location2 thriftLocation = triggeringLocation != null ? toThriftLocation(triggeringLocation) : null;

        GeofenceEvent.Builder geoEventBuilder = new GeofenceEvent.Builder();
        geoEventBuilder.setGeofence(thriftGeofence);
        // The int transition is narrowed to a byte, so only values from -128 to 127 keep their
        // meaning. For example, 2 stays 2 but 300 becomes 44.
        geoEventBuilder.setType((byte) transition);
        geoEventBuilder.setLocation(thriftLocation);

        GeofenceEvent geoEvent = geoEventBuilder.build();
        Event.Builder evtBuilder = createForTimestamp(createdAt);
        // The correlation id is optional here, as in toLocationEnvelope, and is set on the outer
        // event only when present.
        if (correlationId.isPresent()) {
            evtBuilder.setCorrelationId(correlationId.orNull());
        }

        Envelope.Builder envelope = new Envelope.Builder();
        envelope.setGeofenceEvent(geoEvent);

        evtBuilder.setEventProperty(envelope.build());

        return evtBuilder;
    }

    /**
     * The trip profile's completion, stamped with the time the profile was made.
     */
    public final Event.Builder createTripProfileEvent(String tripId, long tripStartTime, long tripEndTime,
                                                      long tripProfileDetectedTime) {
        // The trip id and both trip times go into the struct through a chained builder. The event
        // time below is separate from them.
        TripProfileCompleteEvent complete = new TripProfileCompleteEvent.Builder().setTripId(tripId)
                .setStartTime(tripStartTime).setEndTime(tripEndTime).build();
        // The event is stamped with tripProfileDetectedTime, not tripEndTime, so it sorts by when
        // the profile was made.
        Event.Builder eventBuilder = createForTimestamp(tripProfileDetectedTime);
        eventBuilder.setEventProperty(new Envelope.Builder().setTripProfileCompleteEvent(complete).build());
        return eventBuilder;
    }
}
