/*
 * Holds an immutable record of when some information was known to be true (seconds, optional
 * milliseconds, optional timezone offset) and on which OS, and converts it to and from a Thrift
 * protocol stream. Values are gathered in a Builder, which rejects nulls for the two required
 * fields and checks them again in build(). The nested adapter reads fields by id into a Builder
 * and builds at the stop marker. When writing, it always emits the required fields and emits the
 * optional ones only when they are non-null.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.ThriftException;
import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;


public final class Pedigree implements Struct {
  /**
   * The adapter class declares no fields, so this one shared instance backs both write(Protocol)
   * and any caller that reads a Pedigree.
   */
  public static final Adapter<Pedigree, Builder> ADAPTER = new ComponentFactory();

  /**
   * The time as of which this information is known to be true, in seconds.
   */
  public final Integer trueAsOfSecs;

  /**
   * The timezone offset of the moment which this information is known to be true
   */
  public final Short timezoneOffset;

  /**
   * The operating system.
   */
  public final OS os;

  /**
   * The time as of which this information is known to be true, in milliseconds.
   */
  public final Long trueAsOfMillis;

  /**
   * Reached only through Builder.build(), so trueAsOfSecs and os are non-null here, while
   * timezoneOffset and trueAsOfMillis may be null.
   */
  private Pedigree(Builder builder) {
    this.trueAsOfSecs = builder.trueAsOfSecs;
    this.timezoneOffset = builder.timezoneOffset;
    this.os = builder.os;
    this.trueAsOfMillis = builder.trueAsOfMillis;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (!(o instanceof Pedigree)) return false;
    Pedigree other = (Pedigree) o;
    // Required fields skip the null check because build() guarantees them. For boxed values ==
    // compares references, so equal numbers usually fall through to equals(), while two null
    // optionals match on the == test.
    return (this.trueAsOfSecs == other.trueAsOfSecs || this.trueAsOfSecs.equals(other.trueAsOfSecs))
        && (this.timezoneOffset == other.timezoneOffset || (this.timezoneOffset != null && this.timezoneOffset.equals(other.timezoneOffset)))
        && (this.os == other.os || this.os.equals(other.os))
        && (this.trueAsOfMillis == other.trueAsOfMillis || (this.trueAsOfMillis != null && this.trueAsOfMillis.equals(other.trueAsOfMillis)));
  }

  @Override
  public int hashCode() {
    // Starting from a seed, each field in declaration order is xored in and the result multiplied
    // by a constant. Null optionals contribute 0, which keeps this consistent with equals().
    return ((((16777619
        ^ this.trueAsOfSecs.hashCode()) * -2128831035
        ^ (this.timezoneOffset == null ? 0 : this.timezoneOffset.hashCode())) * -2128831035
        ^ this.os.hashCode()) * -2128831035
        ^ (this.trueAsOfMillis == null ? 0 : this.trueAsOfMillis.hashCode())) * -2128831035;
  }

  @Override
  public String toString() {
    return "Pedigree{"
        + "true_as_of_secs=" + trueAsOfSecs
        + ", " + "timezoneOffset=" + timezoneOffset
        + ", " + "os=" + os
        + ", " + "true_as_of_millis=" + trueAsOfMillis
        + "}";
  }

  /**
   * Setters return the builder for chaining, and one builder can produce several instances since
   * build() does not clear it.
   */
  public static final class Builder implements StructBuilder<Pedigree> {
    private Integer trueAsOfSecs;
    private Short timezoneOffset;
    private OS os;
    private Long trueAsOfMillis;

    /**
     * @see #trueAsOfSecs
     */
    public Builder trueAsOfSecs(Integer trueAsOfSecs) {
      // Failing here rather than in build() reports the null at the call that supplied it.
      if (trueAsOfSecs == null) {
        throw new NullPointerException("Required field 'true_as_of_secs' cannot be null");
      }
      this.trueAsOfSecs = trueAsOfSecs;
      return this;
    }

    /**
     * @see #timezoneOffset
     */
    public Builder timezoneOffset(Short timezoneOffset) {
      this.timezoneOffset = timezoneOffset;
      return this;
    }

    /**
     * @see #os
     */
    public Builder os(OS os) {
      if (os == null) {
        throw new NullPointerException("Required field 'os' cannot be null");
      }
      this.os = os;
      return this;
    }

    /**
     * @see #trueAsOfMillis
     */
    public Builder trueAsOfMillis(Long trueAsOfMillis) {
      // Passing null clears an earlier value, so write() will then omit field 4.
      this.trueAsOfMillis = trueAsOfMillis;
      return this;
    }

    public Pedigree build() {
      // A builder whose required setter was never called fails here; for example, a stream lacking
      // field 1 makes read() throw IllegalStateException.
      if (this.trueAsOfSecs == null) {
        throw new IllegalStateException("Required field 'true_as_of_secs' is missing");
      }
      if (this.os == null) {
        throw new IllegalStateException("Required field 'os' is missing");
      }
      return new Pedigree(this);
    }

      @Override
      public void reset() {
          // After this, both required fields must be set again before build() succeeds.
          this.trueAsOfSecs = null;
          this.timezoneOffset = null;
          this.os = null;
          this.trueAsOfMillis = null;
      }
  }

  private static final class ComponentFactory implements Adapter<Pedigree, Builder> {
    @Override
    public final Pedigree read(Protocol protocol) throws IOException {
        // A fresh builder ensures that no values from an earlier read leak into this result.
        return read(protocol, new Builder());
    }

    @Override
    public final Pedigree read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        // field type 0 marks the end of the struct
        if (field.typeId == 0) {
          protocol.readStructEnd();
          return builder.build();
        }
        switch (field.fieldId) {
          case 1:
            // Type 8 is Thrift's i32, matching the readI32 call; type 6 below is i16 and type 10
            // is i64.
            if (field.typeId == 8) {
              builder.trueAsOfSecs(protocol.readI32());
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == 6) {
              builder.timezoneOffset(protocol.readI16());
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 3:
            if (field.typeId == 8) {
              // The enum travels as an i32. A number with no OS constant raises PROTOCOL_ERROR
              // instead of reaching builder.os(null).
              int osValue = protocol.readI32();
              OS os = OS.findByValue(osValue);
              if (os == null) {
                throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, "Unexpected value for enum-type OS: " + osValue);
              }
              builder.os(os);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 4:
            if (field.typeId == 10) {
              builder.trueAsOfMillis(protocol.readI64());
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        // Runs after every non-stop field, including skipped ones, to keep the protocol in step.
        protocol.readFieldEnd();
      }
    }

    @Override
    public void write(Protocol protocol, Pedigree struct) throws IOException {
      // Field ids and type codes here must match the cases in read(); for instance, field 2 is
      // written as type 6 and read back with readI16.
      protocol.writeStructBegin("Pedigree");
      protocol.writeFieldBegin("true_as_of_secs", 1, (byte) 8);
      // Unboxing is safe to assume because any instance passed here came from build().
      protocol.writeI32(struct.trueAsOfSecs);
      protocol.writeFieldEnd();
      if (struct.timezoneOffset != null) {
        protocol.writeFieldBegin("timezoneOffset", 2, (byte) 6);
        protocol.writeI16(struct.timezoneOffset);
        protocol.writeFieldEnd();
      }
      protocol.writeFieldBegin("os", 3, (byte) 8);
      protocol.writeI32(struct.os.value);
      protocol.writeFieldEnd();
      if (struct.trueAsOfMillis != null) {
        protocol.writeFieldBegin("true_as_of_millis", 4, (byte) 10);
        protocol.writeI64(struct.trueAsOfMillis);
        protocol.writeFieldEnd();
      }
      // This stop marker is what ends the loop in read().
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }
  }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
