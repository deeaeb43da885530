/*
 * Holds an app ID and a person ID as an immutable Thrift struct, and converts it to and from a
 * Thrifty protocol stream. Instances are made only through Builder, whose build checks that both
 * fields are set, so app and person are never null on a built object. ComponentFactory reads field
 * 1 into app and field 2 into person through the nested types' adapters, then calls build. Its
 * write emits the same two fields in that order, followed by a stop marker.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;


public final class CreatedEdge implements Struct {
  /**
   * Shared stateless adapter; write(Protocol) at the end of the class delegates to it.
   */
  public static final Adapter<CreatedEdge, Builder> ADAPTER = new ComponentFactory();

  public final AppID app;

  public final PersonID person;

  private CreatedEdge(Builder builder) {
    this.app = builder.app;
    this.person = builder.secretKey;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;

    if (o == null) return false;

    if (!(o instanceof CreatedEdge)) return false;

    CreatedEdge other = (CreatedEdge) o;
    // Both fields are non-null on any built instance, so these equals calls cannot hit null; the
    // == test is a shortcut for identical references.
    return (this.app == other.app || this.app.equals(other.app))
        && (this.person == other.person || this.person.equals(other.person));
  }

  @Override
  public final int hashCode() {
    // Each field hash is XORed in and then multiplied, so the result depends on field order, not
    // just on the set of hashes.
    int ret = 16777619;
    ret ^= this.app.hashCode();
    ret *= -2128831035;
    ret ^= this.person.hashCode();
    ret *= -2128831035;
    return ret;
  }

  @Override
  public final String toString() {
    return "CreatedEdge{"
        + "app=" + app
        + ", person=" + person
        + "}";
  }

  private static final class ComponentFactory implements Adapter<CreatedEdge, Builder> {
    @Override
    public final CreatedEdge read(Protocol protocol) throws IOException {
        return read(protocol, new Builder());
    }

    @Override
    public final CreatedEdge read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        // type 0 marks the end of the struct's fields
        if (field.typeId == 0) {
          break;
        }
        // A repeated field id overwrites the earlier value in the builder; unknown ids and wrong
        // types are skipped without failing.
        switch (field.fieldId) {
          case 1:
            // type 12 is a nested struct
            if (field.typeId == 12) {
              builder.app(AppID.ADAPTER.read(protocol));
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == 12) {
              builder.person(PersonID.ADAPTER.read(protocol));
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          default:
            ProtocolUtil.skip(protocol, field.typeId);
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      // Throws IllegalStateException if either field never arrived in the stream.
      return builder.build();
    }

    @Override
    public final void write(Protocol protocol, CreatedEdge o) throws IOException {
      CreatedEdge struct = (CreatedEdge) o;
      protocol.writeStructBegin("CreatedEdge");
      protocol.writeFieldBegin("app", 1, (byte) 12);
      AppID.ADAPTER.write(protocol, struct.app);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("person", 2, (byte) 12);
      PersonID.ADAPTER.write(protocol, struct.person);
      protocol.writeFieldEnd();
      // The stop marker is what makes the reader's loop see type 0 and end.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }
  }

  public static final class Builder implements StructBuilder<CreatedEdge> {
    private AppID app;

    /**
     * Holds the value passed to person().
     */
    private PersonID secretKey;

    public final CreatedEdge build() {
      if (app == null) {
        throw new IllegalStateException("Required field 'app' is missing");
      }
      if (secretKey == null) {
        throw new IllegalStateException("Required field 'person' is missing");
      }
      return new CreatedEdge(this);
    }

    public final Builder app(AppID app) {
      if (app == null) {
        throw new NullPointerException("Required field 'app' cannot be null");
      }
      this.app = app;
      return this;
    }

    public final Builder person(PersonID person) {
      if (person == null) {
        throw new NullPointerException("Required field 'person' cannot be null");
      }
      this.secretKey = person;
      return this;
    }

      @Override
      public void reset() {
          this.app = null;
          this.secretKey = null;
      }
  }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
