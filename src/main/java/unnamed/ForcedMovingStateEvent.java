/*
 * Holds an immutable Thrift struct with an optional string-to-string map and an optional byte, and
 * converts it to and from a Thrift Protocol. Values are gathered in the mutable Builder, and
 * build() wraps the map read-only. The shared ADAPTER reads fields into a Builder until the stop
 * field, and it writes only non-null fields followed by a stop marker. A null field means the
 * field is absent on the wire, and equals and hashCode treat null as a value of its own.
 */
package unnamed;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.MapMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.Adapter;

import com.microsoft.thrifty.Struct;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class ForcedMovingStateEvent implements Struct {
  public final java.util.Map<String, String> metadata;

  public final Byte transportModeHint;

  public static final Adapter<ForcedMovingStateEvent, Builder> ADAPTER = new ForcedMovingStateEventAdapter();

  private ForcedMovingStateEvent(Builder builder) {
    // The map is wrapped, not copied, so this is a read-only view of the builder's map. Later
    // changes to the map object passed to setMetadata still show through here.
    this.metadata = builder.metadata == null ? null : java.util.Collections.unmodifiableMap(builder.metadata);
    this.transportModeHint = builder.transportModeHint;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (!(o instanceof ForcedMovingStateEvent)) {
      return false;
    }
    ForcedMovingStateEvent that = (ForcedMovingStateEvent) o;
    // A field matches when both sides are null or both are equal, so an absent field never equals
    // any present value.
    return (this.metadata == that.metadata || (this.metadata != null && this.metadata.equals(that.metadata)))
      && (this.transportModeHint == that.transportModeHint || (this.transportModeHint != null && this.transportModeHint.equals(that.transportModeHint)));
  }

  @Override
  public int hashCode() {
    // Starts from a fixed seed, then for each field XORs in its hash (0 when null) and multiplies
    // by a constant. Field order therefore affects the result, and equal structs always hash
    // equally.
    int hash = 16777619;
    hash ^= (this.metadata == null) ? 0 : this.metadata.hashCode();
    hash *= 0x811C9DC5;
    hash ^= (this.transportModeHint == null) ? 0 : this.transportModeHint.hashCode();
    hash *= 0x811C9DC5;
    return hash;
  }

  @Override
  public String toString() {
    return "ForcedMovingStateEvent{"
         + "metadata=" + metadata
         + ", " + "transport_mode_hint=" + transportModeHint
         + "}";
  }

  private static final class ForcedMovingStateEventAdapter implements Adapter<ForcedMovingStateEvent, Builder> {
    @Override
    public final ForcedMovingStateEvent read(Protocol protocol) throws IOException {
        // A fresh Builder starts with both fields null, so any field missing from the input stays
        // absent.
        return read(protocol, new Builder());
    }

    @Override
    public final ForcedMovingStateEvent read(Protocol protocol, Builder builder) throws IOException {
      // Fields may arrive in any order. A repeated field id replaces the earlier value in the
      // builder.
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        // field type 0 marks the end of the struct
        if (field.typeId == 0) {
          protocol.readStructEnd();
          return builder.build();
        }
        // field.fieldId carries the field id; an id with an unexpected type is skipped rather than
        // rejected, so unknown or mistyped fields do not stop the read.
        switch (field.fieldId) {
          case 1:
            switch (field.typeId) {
              case 13:
                {
                  // Type 13 is a Thrift map whose keys and values are read as strings. The HashMap
                  // is presized to the declared entry count, and a duplicate key keeps the last
                  // value read.
                  MapMetadata metadata = protocol.readMapBegin();
                  Map<String, String> tmpMap = new HashMap<>(metadata.size);
                  for (int i = 0; i < metadata.size; i++) {
                    String metadata_key = protocol.readString();
                    String metadata_value = protocol.readString();
                    tmpMap.put(metadata_key, metadata_value);
                  }
                  protocol.readMapEnd();
                  builder.setMetadata(tmpMap);
                }
                break;
              default:
                ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            switch (field.typeId) {
              // Type 3 is a Thrift byte.
              case 3:
                builder.setTransportModeHint(protocol.readByte());
                break;
              default:
                ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          default:
            ProtocolUtil.skip(protocol, field.typeId);
        }
        protocol.readFieldEnd();
      }
    }

    @Override
    public void write(Protocol protocol, ForcedMovingStateEvent struct) throws IOException {
      protocol.writeStructBegin("ForcedMovingStateEvent");
      if (struct.metadata != null) {
        protocol.writeFieldBegin("metadata", 1, (byte) 13);
        // The header declares string (11) keys and values and the entry count. The count must
        // equal the number of pairs written by the loop below.
        protocol.writeMapBegin((byte) 11, (byte) 11, struct.metadata.size());
        for (Map.Entry<String, String> entry : struct.metadata.entrySet()) {
          String metadata_key = entry.getKey();
          String metadata_value = entry.getValue();
          protocol.writeString(metadata_key);
          protocol.writeString(metadata_value);
        }
        protocol.writeMapEnd();
        protocol.writeFieldEnd();
      }
      // A null hint is simply not written, and a reader then leaves it null.
      if (struct.transportModeHint != null) {
        protocol.writeFieldBegin("transport_mode_hint", 2, (byte) 3);
        protocol.writeByte(struct.transportModeHint);
        protocol.writeFieldEnd();
      }
      // The stop field is what the reader's typeId 0 check waits for; without it, a reader would
      // run past the end of this struct.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }
  }

  /**
   * Setters return this so calls can be chained. The built struct keeps a view of the map passed
   * in, so mutating that map after build still changes the struct.
   */
  public static final class Builder implements StructBuilder<ForcedMovingStateEvent> {
    private java.util.Map<String, String> metadata;

    private Byte transportModeHint;

    public Builder() {
    }

    public Builder setMetadata(java.util.Map<String, String> metadata) {
      this.metadata = metadata;
      return this;
    }

    public Builder setTransportModeHint(Byte transportModeHint) {
      this.transportModeHint = transportModeHint;
      return this;
    }

    public ForcedMovingStateEvent build() {
      return new ForcedMovingStateEvent(this);
    }

      @Override
      public void reset() {
          // Clears both fields back to absent so the builder can be reused. Structs already built
          // keep their own map reference.
          this.metadata = null;
          this.transportModeHint = null;
      }
  }

    @Override
    public void write(Protocol protocol) throws IOException {
        // Delegates to the shared ADAPTER, so this produces the same output as ADAPTER.write.
        ADAPTER.write(protocol, this);
    }
}
