/*
 * Represents a user identifier as a Thrift union whose only member is a string. A shared adapter
 * handles encoding. Reading loops over field headers until the stop marker, passes field 1 to a
 * builder and skips everything else. The builder's build() then rejects a result with no id set.
 * Writing emits field 1 only when it is non-null, followed by the stop marker. Equality and
 * hashing depend only on the id string.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;


/**
 * Identifier of a specific user, encoded as a union with a single string field.
 */
@SuppressWarnings({"fallthrough","ConstantConditions","RedundantIfStatement"})
public final class PersonID implements Struct {
  // A single stateless adapter shared by every instance; the write(Protocol) method at the end
  // delegates to it.
  public static final Adapter<PersonID, PersonIDBuilder> ADAPTER = new PersonIDAdapter();

  public final String personId;

  private PersonID(PersonIDBuilder builder) {
    this.personId = builder.personId;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (!(o instanceof PersonID)) return false;
    PersonID that = (PersonID) o;
    // The reference check covers the case where both are null; otherwise String.equals decides, so
    // distinct instances with equal text compare equal.
    return (this.personId == that.personId || (this.personId != null && this.personId.equals(that.personId)));
  }

  @Override
  public final int hashCode() {
    // Seeds with one constant, XORs in the id's hash (0 for null), then multiplies by a second
    // constant; int overflow simply wraps.
    int hashCode = 16777619;
    hashCode ^= (personId == null) ? 0 : this.personId.hashCode();
    hashCode *= 0x811c9dc5;
    return hashCode;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("PersonID");
    builder.append("{");
    builder.append("person_id=");builder.append(this.personId);
    builder.append("}");
    return builder.toString();
  }

  private static final class PersonIDAdapter implements Adapter<PersonID, PersonIDBuilder> {
    @Override
    public final PersonID read(Protocol protocol) throws IOException {
        // A fresh builder ensures no earlier state leaks into the result.
        return read(protocol, new PersonIDBuilder());
    }

    @Override
    public final PersonID read(Protocol protocol, PersonIDBuilder builder) throws IOException {
      protocol.readStructBegin();
      while (true) {
        FieldMetadata schemeField = protocol.readFieldBegin();
        // type 0 marks the end of the struct
        if (schemeField.typeId == 0) {
          break;
        }
        switch (schemeField.fieldId) {
          case 1:
            // field 1 holds the person id as a string (type 11)
            if (schemeField.typeId == (byte) 11) {
              String personId = protocol.readString();
              builder.personId(personId);
            } else {
              // A wrong wire type is skipped rather than failing, keeping the stream aligned for
              // the next field header.
              ProtocolUtil.skip(protocol, schemeField.typeId);
            }
            break;
          default:
            // Unknown field ids are consumed and ignored, so reading continues from the correct
            // position.
            ProtocolUtil.skip(protocol, schemeField.typeId);
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      // Throws IllegalStateException if no string field 1 was read, for example from a struct
      // containing only the stop marker.
      return builder.build();
    }

    @Override
    public final void write(Protocol protocol, PersonID struct) throws IOException {
      protocol.writeStructBegin("PersonID");
      if (struct.personId != null) {
        protocol.writeFieldBegin("person_id", 1, (byte) 11);
        protocol.writeString(struct.personId);
        protocol.writeFieldEnd();
      }
      // The stop marker is what ends the reader's loop.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }
  }

  public static final class PersonIDBuilder implements StructBuilder<PersonID> {
    private String personId;

    public final PersonIDBuilder personId(String personId) {
      this.personId = personId;
      return this;
    }

    public final PersonID build() {
      // A union needs exactly one field set; with a single member this means personId is non-null,
      // otherwise the message reads "Invalid union; 0 field(s) were set".
      if (((this.personId != null ? 1 : 0)) != 1) {
        throw new IllegalStateException("Invalid union; " + (((this.personId != null ? 1 : 0))) + " field(s) were set");
      }

      return new PersonID(this);
    }

      @Override
      public void reset() {
          // Clearing the id lets the builder be reused, but build() fails until personId is set
          // again.
          this.personId = null;
      }
  }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
