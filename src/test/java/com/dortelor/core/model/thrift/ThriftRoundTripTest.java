package com.dortelor.core.model.thrift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.ThriftException;
import com.microsoft.thrifty.protocol.BinaryProtocol;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.transport.BufferTransport;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import okio.Buffer;
import com.dortelor.sdk.trip.TripRecord;
import org.junit.Test;
import unnamed.BatteryEvent;
import unnamed.Envelope;
import unnamed.Event;

/** T1: the SDK's models and event envelopes through their ADAPTERs and the binary protocol. */
public class ThriftRoundTripTest {

    private final Buffer buffer = new Buffer();
    private final Protocol protocol = new BinaryProtocol(new BufferTransport(buffer));

    private <T> T roundTrip(Adapter<T, ?> adapter, T value) throws Exception {
        adapter.write(protocol, value);
        T read = adapter.read(protocol);
        assertEquals(0, buffer.size());
        return read;
    }

    private static SdkConfiguration.Builder configuration() {
        return new SdkConfiguration.Builder()
                .logging(true).killswitch("none").sensorData(true).screenEvents(false).callEvents(true)
                .bluetoothEvents(false).wifiEligiblePayloads(Arrays.asList((byte) 1, (byte) 2))
                .mobileEligiblePayloads(Collections.<Byte>emptyList())
                .wifiQuotaMb((short) 50).mobileQuotaMb((short) 5).diskQuotaMb((short) 100);
    }

    @Test
    public void sdkConfigurationWithNestedListsAndMapsRoundTrips() throws Exception {
        Map<TimeSeriesType, Short> thresholds = new HashMap<>();
        thresholds.put(TimeSeriesType.GYROSCOPE, (short) 83);
        TripConfiguration trip = new TripConfiguration.Builder().enabled(true).delay((short) 60)
                .timeSeriesTypes(Arrays.asList(TimeSeriesType.ACCELEROMETER, TimeSeriesType.GYROSCOPE))
                .thresholds(thresholds).build();
        Map<Short, CrashDetectionPeakCheckConfiguration> peaks = new HashMap<>();
        peaks.put((short) 2, new CrashDetectionPeakCheckConfiguration.Builder()
                .peakThreshold((short) 40).minPeakTimespan((short) 3).build());
        Map<Byte, java.util.List<Byte>> categories = new HashMap<>();
        categories.put((byte) 1, Arrays.asList((byte) 7, (byte) 9));
        SdkConfiguration config = configuration()
                .tripConfigurations(Collections.singletonMap((byte) DetectionTrigger.EXTERNAL.value, trip))
                .requiredLocationProviders(Arrays.asList(LocationProvider.GPS, LocationProvider.NETWORK))
                .crashDetectionConfig(new CrashDetectionConfiguration.Builder().maxSpeedAfterCrash((short) 5)
                        .minSpeedBeforeCrash((short) 20).peakCheckConfig(peaks).build())
                .payloadSubmissionCategory(categories)
                .sdkLogsAwsCredentials(new AwsCredentials.Builder().accessKey("a").secretKey("s").build())
                .tripProfilingConfiguration(new TripProfilingConfiguration.Builder().fieldOne((short) 3)
                        .countOne(70000).mapOne(categories).build())
                .build();

        SdkConfiguration read = roundTrip(SdkConfiguration.ADAPTER, config);

        assertEquals(config, read);
        assertEquals(Short.valueOf((short) 83),
                read.tripConfigurations.get((byte) 2).thresholds.get(TimeSeriesType.GYROSCOPE));
        assertNull(read.fakeLocation);
    }

    @Test
    public void envelopeUnionRoundTripsInsideAnEvent() throws Exception {
        BatteryEvent battery = new BatteryEvent.Builder().setLevel((byte) 80).setChargingState((byte) 1).build();
        Event event = new Event.Builder().setIngestionTime(1000L).setEventTime(900L)
                .setEventProperty(new Envelope.Builder().setBatteryEvent(battery).build()).build();

        Event read = roundTrip(Event.ADAPTER, event);

        assertEquals(event, read);
        assertEquals(battery, read.eventProperty.batteryEvent);
        assertNull(read.eventProperty.callEvent);
    }

    @Test
    public void envelopeWithTwoMembersIsRefused() {
        try {
            new Envelope.Builder().setBatteryEvent(new BatteryEvent.Builder().setLevel((byte) 1).build())
                    .setSdkStoppedEvent(new unnamed.SdkStoppedEvent.Builder().build()).build();
            fail();
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("2 field(s)"));
        }
    }

    @Test
    public void structsAfterAnOffTheGridEventStillRead() throws Exception {
        OffTheGridEvent offTheGrid = new OffTheGridEvent.Builder().offTheGridId("otg-1")
                .secretKey(new OffTheGridEventProperty.Builder()
                        .offTheGridStart(new OffTheGridStart.Builder().start(5L).reason((byte) 2).build()).build())
                .build();
        Payload payload = new Payload.Builder().facts(Arrays.asList(
                new Data.Builder().pedigree(pedigree())
                        .dataunit(new DataUnit.Builder().offthegridEvent(offTheGrid).build()).build(),
                new Data.Builder().pedigree(pedigree())
                        .dataunit(new DataUnit.Builder().sleep(new Sleep.Builder().start(1L).stop(2L).build()).build())
                        .build())).build();

        assertEquals(payload, roundTrip(Payload.ADAPTER, payload));
    }

    @Test
    public void deviceInfoWithItsConfigurationRoundTrips() throws Exception {
        DeviceInfo device = new DeviceInfo.Builder().deviceId("d-1").os(OS.ANDROID).gpsPresent(true)
                .targetSdkVersion((short) 35).configuration(configuration().build())
                .deviceConfig(new DeviceConfig.Builder().isBackgroundRestricted(false).build())
                .playServicesVersion("17.6.0").build();

        assertEquals(device, roundTrip(DeviceInfo.ADAPTER, device));
    }

    @Test
    public void tripRecordsResultRoundTrips() throws Exception {
        TripResult trip = new TripRecord("trip-1", DetectionTrigger.EXTERNAL, null, null, null, null,
                Arrays.asList(new ScreenEvent.Builder().screenEventType((byte) 1).secretKey(7L).build()),
                Arrays.asList(new Timestamp.Builder().value(8L).build()), null, null, 900L, 100L,
                Collections.singletonMap("from", "home"), TransportMode.CAR).build().build();

        TripResult read = roundTrip(TripResult.ADAPTER, trip);

        assertEquals(trip, read);
        assertEquals(Byte.valueOf((byte) 2), read.trigger);
        assertEquals(Byte.valueOf((byte) 1), read.secondaryTrigger);
        assertNull(read.secondaryDetectionTrigger);
    }

    private static Pedigree pedigree() {
        return new Pedigree.Builder().trueAsOfSecs(1700000000).os(OS.ANDROID).build();
    }

    @Test
    public void readerSkipsAFieldItDoesNotKnow() throws Exception {
        protocol.writeFieldBegin("user_id", 1, (byte) 11);
        protocol.writeString("u1");
        protocol.writeFieldBegin("future", 99, (byte) 15);
        protocol.writeListBegin((byte) 12, 1);
        SdkToken.ADAPTER.write(protocol, token("nested"));
        protocol.writeFieldBegin("token", 2, (byte) 11);
        protocol.writeString("t");
        protocol.writeFieldBegin("refresh_token", 3, (byte) 11);
        protocol.writeString("r");
        protocol.writeFieldBegin("expires_at", 4, (byte) 10);
        protocol.writeI64(42L);
        protocol.writeFieldStop();

        assertEquals(token("u1"), SdkToken.ADAPTER.read(protocol));
        assertEquals(0, buffer.size());
    }

    private static SdkToken token(String userId) {
        return new SdkToken.Builder().userId(userId).token("t").refreshToken("r").expiresAt(42L).build();
    }

    @Test
    public void unknownEnumValueAndMissingRequiredFieldAreErrors() throws Exception {
        protocol.writeFieldBegin("true_as_of_secs", 1, (byte) 8);
        protocol.writeI32(1);
        protocol.writeFieldBegin("os", 3, (byte) 8);
        protocol.writeI32(77);
        protocol.writeFieldStop();
        try {
            Pedigree.ADAPTER.read(protocol);
            fail();
        } catch (ThriftException expected) {
            assertEquals(ThriftException.Kind.PROTOCOL_ERROR, expected.kind);
        }

        buffer.clear();
        protocol.writeFieldBegin("logging", 1, (byte) 2);
        protocol.writeBool(true);
        protocol.writeFieldStop();
        try {
            SdkConfiguration.ADAPTER.read(protocol);
            fail();
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("killswitch"));
        }
    }
}
