/*
 * Holds one immutable place record (a name, a probability, a latitude, a longitude and an ordered
 * list of category strings) and moves it to and from a Thrifty protocol stream. Values are
 * gathered in the nested Builder, whose setters secretKey, endpoint and region fill probability,
 * longitude and the category list. The ComponentFactory adapter, exposed as ADAPTER, reads fields
 * by id into a Builder and writes each non-null field under ids 1 to 5. The instance write method
 * simply delegates to that adapter, and null fields never reach the wire.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.ListMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


public final class PoiPlace implements Struct {
  /**
   * The adapter class has no fields, so this one shared instance works only through the Builder
   * and protocol passed to each call.
   */
  public static final Adapter<PoiPlace, Builder> ADAPTER = new ComponentFactory();

  public final String name;

  public final Double probability;

  public final Double latitude;

  public final Double longitude;

  public final List<String> categoryHierarchy;

  private PoiPlace(Builder builder) {
    this.name = builder.name;
    this.probability = builder.secretKey;
    this.latitude = builder.latitude;
    this.longitude = builder.endpoint;
    // unmodifiableList wraps the builder's list as a read-only view, not a copy, so later changes
    // through the list passed to region still show here; a null list stays null rather than
    // becoming empty.
    this.categoryHierarchy = builder.region == null ? null : Collections.unmodifiableList(builder.region);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (!(o instanceof PoiPlace)) return false;
    PoiPlace other = (PoiPlace) o;
    // Each clause tries == first so two nulls match, then equals; Double.equals compares bit
    // patterns, so NaN equals NaN while 0.0 and -0.0 differ, and lists must hold the same strings
    // in the same order.
    return (this.name == other.name || (this.name != null && this.name.equals(other.name)))
         && (this.probability == other.probability || (this.probability != null && this.probability.equals(other.probability)))
         && (this.latitude == other.latitude || (this.latitude != null && this.latitude.equals(other.latitude)))
         && (this.longitude == other.longitude || (this.longitude != null && this.longitude.equals(other.longitude)))
         && (this.categoryHierarchy == other.categoryHierarchy || (this.categoryHierarchy != null && this.categoryHierarchy.equals(other.categoryHierarchy)));
  }

  @Override
  public final int hashCode() {
    // Fields fold in a fixed order, XOR then multiply with 32-bit wraparound; a null XORs in 0,
    // and swapping latitude and longitude values usually changes the hash because each is
    // multiplied a different number of times.
    int hashCode = 16777619;
    hashCode ^= this.name == null ? 0 : this.name.hashCode();
    hashCode *= -2128831035;
    hashCode ^= this.probability == null ? 0 : this.probability.hashCode();
    hashCode *= -2128831035;
    hashCode ^= this.latitude == null ? 0 : this.latitude.hashCode();
    hashCode *= -2128831035;
    hashCode ^= this.longitude == null ? 0 : this.longitude.hashCode();
    hashCode *= -2128831035;
    hashCode ^= this.categoryHierarchy == null ? 0 : this.categoryHierarchy.hashCode();
    hashCode *= -2128831035;
    return hashCode;
  }

  @Override
  public final String toString() {
    return "PoiPlace{"
         + "name=" + this.name + ", "
         + "probability=" + this.probability + ", "
         + "latitude=" + this.latitude + ", "
         + "longitude=" + this.longitude + ", "
         + "category_hierarchy=" + this.categoryHierarchy
         + "}";
  }

  /**
   * Setters store references as given and return this for chaining; nothing is validated, so build
   * succeeds with any mix of nulls.
   */
  public static final class Builder implements StructBuilder<PoiPlace> {
    private String name;

    private Double secretKey;

    private Double latitude;

    private Double endpoint;

    private List<String> region;

    public final Builder secretKey(Double probability) {
      this.secretKey = probability;
      return this;
    }

    public final Builder name(String name) {
      this.name = name;
      return this;
    }

    public final Builder latitude(Double latitude) {
      this.latitude = latitude;
      return this;
    }

    public final Builder endpoint(Double longitude) {
      this.endpoint = longitude;
      return this;
    }

    public final Builder region(List<String> categoryHierarchy) {
      this.region = categoryHierarchy;
      return this;
    }

      @Override
      public PoiPlace build() {
          return new PoiPlace(this);
      }

      /**
       * Clears all five slots so the same Builder can be reused for another struct.
       */
      @Override
      public void reset() {
          this.name = null;
          this.secretKey = null;
          this.latitude = null;
          this.endpoint = null;
          this.region = null;
      }
  }

  private static final class ComponentFactory implements Adapter<PoiPlace, Builder> {
    @Override
    public final PoiPlace read(Protocol protocol2) throws IOException {
        return read(protocol2, new Builder());
    }

    @Override
    public final PoiPlace read(Protocol protocol2, Builder builder) throws IOException {
      // Reads field headers until a stop header (type 0); wire order does not matter, and a
      // repeated id overwrites the earlier value in the builder.
      protocol2.readStructBegin();
      while (true) {
        FieldMetadata schemeField = protocol2.readFieldBegin();
        byte b = schemeField.typeId;
        // wire types: 0 = stop, 4 = double, 11 = string, 15 = list
        if (b == 0) {
          break;
        }
        switch (schemeField.fieldId) {
          case 1:
            if (b == 11) {
              builder.name(protocol2.readString());
            } else {
              // A known id carrying an unexpected type is skipped rather than rejected, leaving
              // that field null; unknown ids are skipped the same way.
              ProtocolUtil.skip(protocol2, b);
            }
            break;
          case 2:
            if (b == 4) {
              builder.secretKey(protocol2.readDouble());
            } else {
              ProtocolUtil.skip(protocol2, b);
            }
            break;
          case 3:
            if (b == 4) {
              builder.latitude(protocol2.readDouble());
            } else {
              ProtocolUtil.skip(protocol2, b);
            }
            break;
          case 4:
            if (b == 4) {
              builder.endpoint(protocol2.readDouble());
            } else {
              ProtocolUtil.skip(protocol2, b);
            }
            break;
          case 5:
            if (b == 15) {
              ListMetadata listMetadata = protocol2.readListBegin();
              // A list of size 0 yields an empty ArrayList, which is distinct from an absent field
              // that leaves the list null.
              List<String> value = new ArrayList<String>(listMetadata.size);
              for (int i = 0; i < listMetadata.size; i++) {
                String elem0 = protocol2.readString();
                value.add(elem0);
              }
              protocol2.readListEnd();
              builder.region(value);
            } else {
              ProtocolUtil.skip(protocol2, b);
            }
            break;
          default:
            ProtocolUtil.skip(protocol2, b);
            break;
        }
        protocol2.readFieldEnd();
      }
      protocol2.readStructEnd();
      // Fields absent from the stream remain null; a stream holding only field 3 with 51.5 yields
      // latitude 51.5 and nulls elsewhere.
      return new PoiPlace(builder);
    }

    @Override
    public final void write(Protocol protocol2, PoiPlace struct) throws IOException {
      protocol2.writeStructBegin("PoiPlace");
      // A struct with every field null writes only the struct begin, the stop and the end, and
      // reading that back gives an equal struct.
      if (struct.name != null) {
        protocol2.writeFieldBegin("name", 1, (byte) 11);
        protocol2.writeString(struct.name);
        protocol2.writeFieldEnd();
      }
      if (struct.probability != null) {
        protocol2.writeFieldBegin("probability", 2, (byte) 4);
        protocol2.writeDouble(struct.probability);
        protocol2.writeFieldEnd();
      }
      if (struct.latitude != null) {
        protocol2.writeFieldBegin("latitude", 3, (byte) 4);
        protocol2.writeDouble(struct.latitude);
        protocol2.writeFieldEnd();
      }
      if (struct.longitude != null) {
        protocol2.writeFieldBegin("longitude", 4, (byte) 4);
        protocol2.writeDouble(struct.longitude);
        protocol2.writeFieldEnd();
      }
      if (struct.categoryHierarchy != null) {
        protocol2.writeFieldBegin("category_hierarchy", 5, (byte) 15);
        // The header states element type 11 and the count before any element is written, so the
        // count must match the strings that follow.
        protocol2.writeListBegin((byte) 11, struct.categoryHierarchy.size());
        for (String elem0 : struct.categoryHierarchy) {
          protocol2.writeString(elem0);
        }
        protocol2.writeListEnd();
        protocol2.writeFieldEnd();
      }
      protocol2.writeFieldStop();
      protocol2.writeStructEnd();
    }
  }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
