/*
 * Holds one required field, a list of HardEvent2 structs under Thrift field id 1, and converts it
 * to and from a Thrifty Protocol. Values are assembled through Builder, whose build checks that
 * the list is present before the private constructor wraps it read-only. The adapter reads fields
 * into a Builder until the stop marker. It writes the list and then a stop marker, and it hands
 * each element to HardEvent2.ADAPTER.
 */
package unnamed;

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

public final class HardEvents
    implements com.microsoft.thrifty.Struct {
  public static final com.microsoft.thrifty.Adapter<HardEvents, Builder> ADAPTER = new HardEventsAdapter();

  /**
   * This is a read-only view of the builder's list, not a copy, so later changes to that list
   * object still show here.
   */
  public final List<HardEvent2> hardEvents;

  private HardEvents(Builder builder) {
    this.hardEvents = Collections.unmodifiableList(builder.hardEvents);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    // Two instances are equal when their lists hold equal elements in the same order; the identity
    // check only skips the element comparison.
    return other instanceof HardEvents && ((this.hardEvents == ((HardEvents) other).hardEvents) || (this.hardEvents.equals(((HardEvents) other).hardEvents)));
  }

  @Override
  public int hashCode() {
    // With an empty list, whose hashCode is 1, the xor gives 16777618; the multiply after it wraps
    // on int overflow.
    int hashCode = 16777619;
    hashCode ^= this.hardEvents.hashCode();
    hashCode *= 0x811c9dc5;
    return hashCode;
  }

  @Override
  public String toString() {
    return "HardEvents{"
         + "hard_events=" + hardEvents
         + "}";
  }

  private static final class HardEventsAdapter implements Adapter<HardEvents, Builder> {
    @Override
    public final HardEvents read(Protocol protocol) throws IOException {
        return read(protocol, new Builder());
    }

    @Override
    public final HardEvents read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        // Type id 0 is the Thrift stop marker; build() then throws IllegalStateException if field
        // 1 never arrived.
        if (field.typeId == 0) {
          protocol.readStructEnd();
          return builder.build();
        }
        // Anything other than field 1 is skipped
        if (field.fieldId != 1) {
          ProtocolUtil.skip(protocol, field.typeId);
          protocol.readFieldEnd();
          continue;
        }
        // Field 1 with any type other than list (15) is skipped rather than rejected, so the
        // builder stays unset for it.
        switch (field.typeId) {
          case 15:
            ListMetadata listHeader = protocol.readListBegin();
            // A negative listHeader.size makes the ArrayList constructor throw
            // IllegalArgumentException.
            List<HardEvent2> listOfHardEvent2 = new ArrayList<HardEvent2>(listHeader.size);
            for (int i = 0; i < listHeader.size; i++) {
              listOfHardEvent2.add(HardEvent2.ADAPTER.read(protocol));
            }
            protocol.readListEnd();
            // A repeated field 1 replaces the earlier list instead of appending to it.
            builder.hardEvents(listOfHardEvent2);
            break;
          default:
            ProtocolUtil.skip(protocol, field.typeId);
        }
        protocol.readFieldEnd();
      }
    }

    @Override
    public final void write(Protocol protocol, HardEvents struct) throws IOException {
      protocol.writeStructBegin("HardEvents");
      protocol.writeFieldBegin("hard_events", 1, (byte) 15);
      // Element type 12 is the Thrift struct type; the count is written first, which lets the read
      // path presize its ArrayList.
      protocol.writeListBegin((byte) 12, struct.hardEvents.size());
      for (HardEvent2 item : struct.hardEvents) {
        HardEvent2.ADAPTER.write(protocol, item);
      }
      protocol.writeListEnd();
      protocol.writeFieldEnd();
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }
  }

  public static final class Builder implements StructBuilder<HardEvents> {
    private List<HardEvent2> hardEvents;

    /**
     * Null is refused here, so build() only has to catch a field that was never set.
     */
    public final Builder hardEvents(List<HardEvent2> hardEvents) {
      if (hardEvents == null) {
        throw new NullPointerException("Required field 'hard_events' cannot be null");
      }
      this.hardEvents = hardEvents;
      return this;
    }

    public final HardEvents build() {
      if (hardEvents == null) {
        throw new IllegalStateException("Required field 'hard_events' is missing");
      }
      return new HardEvents(this);
    }

      @Override
      public void reset() {
          // After reset, build() fails until hardEvents is set again, so a reused Builder carries
          // no old list into a new struct.
          this.hardEvents = null;
      }
  }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
