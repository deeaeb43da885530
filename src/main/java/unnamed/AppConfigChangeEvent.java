/*
 * Holds one optional boolean as an immutable Thrift struct that can be encoded and decoded through
 * a Thrifty Protocol. Instances are created only by the nested Builder. The shared ADAPTER reads
 * fields into a Builder until it meets a stop marker and then builds the event; when writing, it
 * emits the field only if it is set. equals, hashCode and toString all treat null as its own unset
 * value.
 */
package unnamed;

import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;

public final class AppConfigChangeEvent implements com.microsoft.thrifty.Struct {
    public static final com.microsoft.thrifty.Adapter<AppConfigChangeEvent, Builder> ADAPTER = new AppConfigChangeEventAdapter();

    /**
     * Null means the field was absent on the wire or never set, and it is then left out when the
     * struct is written.
     */
    public final Boolean notificationsAllowed;

    private AppConfigChangeEvent(Builder builder) {
        this.notificationsAllowed = builder.notificationsAllowed;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof AppConfigChangeEvent)) return false;
        AppConfigChangeEvent that = (AppConfigChangeEvent) other;

        // The identity check covers the case where both are null; otherwise Boolean.equals
        // decides, so null and TRUE are unequal.
        return (this.notificationsAllowed == that.notificationsAllowed) || (this.notificationsAllowed != null && this.notificationsAllowed.equals(that.notificationsAllowed));
    }

    @Override
    public int hashCode() {
        int hashCode = (int) 16777619;
        // A null field contributes 0, so an unset event hashes to the seed times the multiplier,
        // with int overflow wrapping around.
        hashCode ^= (notificationsAllowed == null) ? 0 : notificationsAllowed.hashCode();
        hashCode *= 0x811c9dc5;
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AppConfigChangeEvent{");
        builder.append("notifications_allowed=");
        builder.append(this.notificationsAllowed);
        builder.append("}");
        return builder.toString();
    }

    private static final class AppConfigChangeEventAdapter implements Adapter<AppConfigChangeEvent, Builder> {
        @Override
        public final AppConfigChangeEvent read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }

        @Override
        public final AppConfigChangeEvent read(Protocol protocol, Builder builder) throws IOException {
            protocol.readStructBegin();
            // Reads one field per pass; unknown ids and unexpected types are skipped rather than
            // rejected, so extra fields from a sender still decode.
            while (true) {
              FieldMetadata struct = protocol.readFieldBegin();
              // Type id 0 is Thrift's STOP marker, which ends the struct.
              if (struct.typeId == 0x0) {
                break;
              }
              switch (struct.fieldId) {
                  case 1:
                      // Field 1 is accepted only as BOOL, type 2; for example, an i32 sent as
                      // field 1 is skipped and the field stays null.
                      if (struct.typeId == 0x2) {
                          builder.notificationsAllowed(protocol.readBool());
                        } else {
                          ProtocolUtil.skip(protocol, struct.typeId);
                        }
                      break;
                  default:
                      ProtocolUtil.skip(protocol, struct.typeId);
              }
              protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            // A caller-supplied builder that was not reset keeps earlier values for any field
            // missing from this input.
            return builder.build();
        }

        @Override
        public void write(Protocol protocol, AppConfigChangeEvent struct) throws IOException {
            protocol.writeStructBegin("AppConfigChangeEvent");
            // Skipping a null value keeps the field optional, while the stop marker is still
            // written so readers find the end of the struct.
            if (struct.notificationsAllowed != null) {
                protocol.writeFieldBegin("notifications_allowed", 1, (byte) 0x2);
                protocol.writeBool(struct.notificationsAllowed);
                protocol.writeFieldEnd();
                }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static final class Builder implements StructBuilder<AppConfigChangeEvent> {
        private Boolean notificationsAllowed;

        public Builder() {
        }

        public Builder notificationsAllowed(Boolean notificationsAllowed) {
            this.notificationsAllowed = notificationsAllowed;
            return this;
        }

        public AppConfigChangeEvent build() {
            return new AppConfigChangeEvent(this);
        }

        @Override
        public void reset() {
            // Clears the field so one builder can be reused across reads.
            this.notificationsAllowed = null;
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
