/*
 * Holds an immutable pair of a location ID and a person ID, both required, and moves it to and
 * from a Thrift protocol. Instances come only from Builder, which rejects nulls when a field is
 * set and checks in build() that both fields are present. The nested adapter reads fields into a
 * Builder by field id, skipping anything it does not recognise, and writes both fields followed by
 * a stop marker. write(Protocol) simply hands this instance to that adapter.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;


public final class RegisteredPersonEdge
    implements com.microsoft.thrifty.Struct {
  public static final com.microsoft.thrifty.Adapter<RegisteredPersonEdge, Builder> ADAPTER = new RegisteredPersonEdgeAdapter();

  public final LocationID location;

  public final PersonID person;

  private RegisteredPersonEdge(Builder builder) {
    this.location = builder.location;
    this.person = builder.person;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (!(o instanceof RegisteredPersonEdge)) return false;
    RegisteredPersonEdge other = (RegisteredPersonEdge)(o);
    // No null guard is needed: the only constructor call is in build(), which refuses to build
    // unless both fields are set.
    return (this.location == other.location || this.location.equals(other.location))
       && (this.person == other.person || this.person.equals(other.person));
  }

  @Override
  public int hashCode() {
    // Each field's hash is XORed in and the running value is then multiplied, so field order
    // matters: swapping the two values gives a different hash. Int overflow wraps silently.
    int hashCode = 16777619;
    hashCode ^= location.hashCode();
    hashCode *= 0x811C9DC5;
    hashCode ^= person.hashCode();
    hashCode *= 0x811C9DC5;
    return hashCode;
  }

  @Override
  public String toString() {
    return "RegisteredPersonEdge{"
        + "location=" + location + ", "
        + "person=" + person
        + "}";
  }

  public static final class Builder implements StructBuilder<RegisteredPersonEdge> {
    private LocationID location;

    private PersonID person;

    public Builder person(PersonID person) {
      if (person == null) {
        throw new NullPointerException("Required field 'person' cannot be null");
      }
      this.person = person;
      return this;
    }

    public Builder location(LocationID location) {
      if (location == null) {
        throw new NullPointerException("Required field 'location' cannot be null");
      }
      this.location = location;
      return this;
    }

    /**
     * A builder with only one field set cannot produce an instance. It fails here with
     * IllegalStateException, which is separate from the NullPointerException the setters throw.
     */
    public RegisteredPersonEdge build() {
      if (this.location == null) {
        throw new IllegalStateException("Required field 'location' is missing");
      }
      if (this.person == null) {
        throw new IllegalStateException("Required field 'person' is missing");
      }
      return new RegisteredPersonEdge(this);
    }

      @Override
      public void reset() {
          // Clearing both fields lets one builder be reused for another read without stale values
          // passing the build() checks.
          this.location = null;
          this.person = null;
      }
  }

  private static final class RegisteredPersonEdgeAdapter
      implements com.microsoft.thrifty.Adapter<RegisteredPersonEdge, Builder> {
    @Override
    public final RegisteredPersonEdge read(Protocol protocol) throws IOException {
        return read(protocol, new Builder());
    }

    @Override
    public final RegisteredPersonEdge read(Protocol protocol, Builder builder) throws IOException {
      // If a field id appears twice, the later value overwrites the earlier one. A missing field
      // surfaces only when build() throws after readStructEnd.
      protocol.readStructBegin();
      while (true) {
        FieldMetadata modeRecord = protocol.readFieldBegin();
        // field type 0 ends the struct
        if (modeRecord.typeId == 0) { break; }
        // fields 1 and 2 are nested structs (type 12); anything else is skipped
        switch (modeRecord.fieldId) {
          case 1:
            // A known id with the wrong wire type is skipped, not rejected, so the field stays
            // unset and build() fails unless the field arrives again with the right type.
            if (modeRecord.typeId == 12) {
              builder.location(LocationID.ADAPTER.read(protocol));
            } else {
              ProtocolUtil.skip(protocol, modeRecord.typeId);
            }
            break;
          case 2:
            if (modeRecord.typeId == 12) {
              builder.person(PersonID.ADAPTER.read(protocol));
            } else {
              ProtocolUtil.skip(protocol, modeRecord.typeId);
            }
            break;
          default:
            // Unknown field ids are consumed and ignored, so extra fields from a sender do not
            // break decoding.
            ProtocolUtil.skip(protocol, modeRecord.typeId);
            break;
        }
        // readFieldEnd runs after every field, including skipped ones, so field framing stays
        // balanced.
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      return builder.build();
    }

    @Override
    public void write(Protocol protocol,
        RegisteredPersonEdge struct) throws IOException {
      protocol.writeStructBegin("RegisteredPersonEdge");
      // Field ids 1 and 2 and type 12 must match the cases in read, or a round trip would skip the
      // field and then fail in build().
      protocol.writeFieldBegin("location", 1, (byte) 12);
      LocationID.ADAPTER.write(protocol, struct.location);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("person", 2, (byte) 12);
      PersonID.ADAPTER.write(protocol, struct.person);
      protocol.writeFieldEnd();
      // This stop marker has type 0, the value that ends the reader's loop.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }
  }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
