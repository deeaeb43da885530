package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;


public final class PointOfInterest implements Struct {
  public static final Adapter<PointOfInterest, Builder> ADAPTER = new PointOfInterestAdapter();

  public final PoiAddress poiAddress;

  public final PoiLocation poiLocation;

  /**
   * The builder's null checks and build() ensure both fields are non-null here.
   */
  private PointOfInterest(Builder builder) {
    poiAddress = builder.poiAddress;
    poiLocation = builder.poiLocation;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (!(o instanceof PointOfInterest)) return false;
    PointOfInterest other = (PointOfInterest) o;
    // Calling equals() on the fields without a null check relies on build() never leaving either
    // field null.
    return (this.poiAddress == other.poiAddress || this.poiAddress.equals(other.poiAddress))
      && (this.poiLocation == other.poiLocation || this.poiLocation.equals(other.poiLocation));
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by XOR and then a multiply that wraps on int overflow. Field order
    // changes the result, so keep it matched to equals().
    int hashCode = 16777619;
    hashCode ^= poiAddress.hashCode();
    hashCode *= -2128831035;
    hashCode ^= poiLocation.hashCode();
    hashCode *= -2128831035;
    return hashCode;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("PointOfInterest{");
    builder.append("poi_address=");
    builder.append(poiAddress);
    builder.append(", poi_location=");
    builder.append(poiLocation);
    builder.append("}");
    return builder.toString();
  }

  /**
   * Reads and writes {@link PointOfInterest} structs field by field.
   */
  private static final class PointOfInterestAdapter implements Adapter<PointOfInterest, Builder> {
    private PointOfInterestAdapter() {}

    @Override
    public final PointOfInterest read(Protocol protocol) throws IOException {
        return read(protocol, new Builder());
    }

    @Override
    public final PointOfInterest read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      while (true) {
        FieldMetadata fieldHeader = protocol.readFieldBegin();
        byte typeId = fieldHeader.typeId;
        // Type id 0 is the Thrift stop marker that ends the struct's field list, so the loop has
        // no other exit apart from a read error.
        if (typeId == 0) break;
        short fieldId = fieldHeader.fieldId;
        switch (fieldId) {
          case 1:
            // Type id 12 is the Thrift struct type. A field 1 with any other type is skipped
            // rather than rejected. If field 1 repeats, the last value read wins.
            if (typeId == 12) builder.poiAddress(PoiAddress.ADAPTER.read(protocol));
            else ProtocolUtil.skip(protocol, typeId);
            break;
          case 2:
            if (typeId == 12) builder.poiLocation(PoiLocation.ADAPTER.read(protocol));
            else ProtocolUtil.skip(protocol, typeId);
            break;
          // Unknown field ids are skipped so that data carrying extra fields still reads.
          default:
            ProtocolUtil.skip(protocol, typeId);
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      // A required field absent from the stream makes build() throw IllegalStateException, so a
      // partial struct is never returned.
      return builder.build();
    }

    @Override
    public void write(Protocol protocol, PointOfInterest struct) throws IOException {
      PointOfInterest structGen = (PointOfInterest) struct;
      protocol.writeStructBegin("PointOfInterest");
      // Both fields are always written as structs (type 12) under ids 1 and 2, matching what the
      // read loop expects. The struct passed in must be a PointOfInterest with non-null fields.
      protocol.writeFieldBegin("poi_address", 1, (byte) 12);
      PoiAddress.ADAPTER.write(protocol, structGen.poiAddress);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("poi_location", 2, (byte) 12);
      PoiLocation.ADAPTER.write(protocol, structGen.poiLocation);
      protocol.writeFieldEnd();
      // The stop marker lets the reader's loop end after field 2.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }
  }

  /**
   * Builds instances of type {@link PointOfInterest}. Initialize attributes and then invoke the {@link #build()} 
   * method to create an immutable instance.
   * <p>
   * <em>Not thread safe!</em> Do <em>not</em> share builders between 
   * threads.
   * </p>
   */
  public static final class Builder implements StructBuilder<PointOfInterest> {
    private PoiAddress poiAddress;

    private PoiLocation poiLocation;

    /**
     * Sets the value to be used when initializing the {@code poiAddress} attribute  of 
     * the built {@link PointOfInterest}.
     * @param poiAddress The value for poiAddress 
     * @return {@code this} builder for use in a method chain
     * @throws NullPointerException if {@code poiAddress} is null         
     */
    public Builder poiAddress(PoiAddress poiAddress) {
      if (poiAddress == null) throw new NullPointerException("Required field 'poi_address' cannot be null");
      this.poiAddress = poiAddress;
      return this;
    }

    /**
     * Sets the value to be used when initializing the {@code poiLocation} attribute  of 
     * the built {@link PointOfInterest}.
     * @param poiLocation The value for poiLocation 
     * @return {@code this} builder for use in a method chain
     * @throws NullPointerException if {@code poiLocation} is null         
     */
    public Builder poiLocation(PoiLocation poiLocation) {
      if (poiLocation == null) throw new NullPointerException("Required field 'poi_location' cannot be null");
      this.poiLocation = poiLocation;
      return this;
    }

    /**
     * Creates a new {@code PointOfInterest} from the values of this {@code Builder}.
     * @return An immutable instance of PointOfInterest
     * @throws IllegalStateException if any required attributes are missing
     */
    public PointOfInterest build() {
      if (poiAddress == null) throw new IllegalStateException("Required field 'poi_address' is missing");
      if (poiLocation == null) throw new IllegalStateException("Required field 'poi_location' is missing");
      return new PointOfInterest(this);
    }

      @Override
      public void reset() {
          this.poiAddress = null;
          this.poiLocation = null;
      }
  }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
