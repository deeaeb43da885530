package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;
import java.io.IOException;

/**
 * A located point of a trip or stationary period ("waypoint" in the event properties).
 */
public final class ActivitySample implements Struct {
    public static final Adapter<ActivitySample, Builder> ADAPTER = new ActivitySampleAdapter();

    public final Long timestamp;

    public final GeoLocation location;

    // The reported speed in tenths of m/s, negative where none was reported; read on the device
    // only, not sent.
    public final Integer speed;

    private ActivitySample(Builder builder) {
        this.timestamp = builder.timestamp;
        this.location = builder.location;
        this.speed = builder.speed;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof ActivitySample)) return false;
        ActivitySample that = (ActivitySample) other;
        return (this.timestamp == that.timestamp || this.timestamp.equals(that.timestamp))
            && (this.location == that.location || this.location.equals(that.location));
    }

    @Override
    public int hashCode() {
        int code = 16777619;
        code ^= this.timestamp.hashCode();
        code *= 0x811c9dc5;
        code ^= this.location.hashCode();
        code *= 0x811c9dc5;
        return code;
    }

    @Override
    public String toString() {
        return "ActivitySample{timestamp=" + this.timestamp + ", location=" + this.location + "}";
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }

    public static final class Builder implements StructBuilder<ActivitySample> {
        private Long timestamp;
        private GeoLocation location;
        private Integer speed;

        public Builder() {
        }

        public Builder(ActivitySample source) {
            this.timestamp = source.timestamp;
            this.location = source.location;
            this.speed = source.speed;
        }

        public Builder timestamp(Long timestamp) {
            if (timestamp == null) {
                throw new NullPointerException("Required field 'timestamp' cannot be null");
            }
            this.timestamp = timestamp;
            return this;
        }

        public Builder speed(Integer speed) {
            this.speed = speed;
            return this;
        }

        public Builder location(GeoLocation location) {
            if (location == null) {
                throw new NullPointerException("Required field 'location' cannot be null");
            }
            this.location = location;
            return this;
        }


        @Override
        public ActivitySample build() {
            if (this.timestamp == null) {
                throw new IllegalStateException("Required field 'timestamp' is missing");
            }
            if (this.location == null) {
                throw new IllegalStateException("Required field 'location' is missing");
            }
            return new ActivitySample(this);
        }

        @Override
        public void reset() {
            this.timestamp = null;
            this.location = null;
            this.speed = null;
        }
    }

    private static final class ActivitySampleAdapter implements Adapter<ActivitySample, Builder> {
        @Override
        public ActivitySample read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }

        @Override
        public ActivitySample read(Protocol protocol, Builder builder) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                if (field.typeId == 0) {
                    break;
                }
                switch (field.fieldId) {
                    case 1:
                        if (field.typeId == 10) {
                            Long value = protocol.readI64();
                            builder.timestamp(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 2:
                        if (field.typeId == 12) {
                            GeoLocation value = GeoLocation.ADAPTER.read(protocol);
                            builder.location(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    default:
                        ProtocolUtil.skip(protocol, field.typeId);
                        break;
                }
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            return builder.build();
        }

        @Override
        public void write(Protocol protocol, ActivitySample struct) throws IOException {
            protocol.writeStructBegin("ActivitySample");
            protocol.writeFieldBegin("timestamp", 1, (byte) 10);
            protocol.writeI64(struct.timestamp);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("location", 2, (byte) 12);
            GeoLocation.ADAPTER.write(protocol, struct.location);
            protocol.writeFieldEnd();
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }
}
