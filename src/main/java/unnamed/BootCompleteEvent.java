/*
 * Models a Thrift struct with no fields. The shared ADAPTER handles both directions: reading skips
 * every incoming field and asks the factory for a new instance, and writing emits only a struct
 * header and a stop marker. Because there is no state, every instance equals every other and all
 * share one hash code.
 */
package unnamed;

import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;

/**
 * An event for a completed boot.
 */
public final class BootCompleteEvent
  implements Struct {

  public static final Adapter<BootCompleteEvent, BootCompleteEventFactory> ADAPTER = new BootCompleteEventSerializer();

  private BootCompleteEvent() {
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    // With no fields to compare, any BootCompleteEvent equals any other.
    return o instanceof BootCompleteEvent;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Gives the constant 16777619 for every instance, which is consistent with equals.
    h *= 16777619;
    return h;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("BootCompleteEvent");
    sb.append("{");
    sb.append("}");
    return sb.toString();
  }

  private static final class BootCompleteEventSerializer
    implements Adapter<BootCompleteEvent, BootCompleteEventFactory> {
  
    @Override
    public final BootCompleteEvent read(Protocol protocol) throws IOException {
        return read(protocol, new BootCompleteEventFactory());
    }

    @Override
    public final BootCompleteEvent read(Protocol protocol, BootCompleteEventFactory factory) throws IOException {

      // Consume field headers until the stop marker (type 0)
      FieldMetadata field;
      protocol.readStructBegin();
      while ((field = protocol.readFieldBegin()).typeId != 0) {
        // Each field is skipped by its type id, so input that carries fields still reads as an
        // empty event.
        ProtocolUtil.skip(protocol, field.typeId);
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();

      return factory.build();
    }

    @Override
    public void write(Protocol protocol, BootCompleteEvent struct)
        throws IOException {
      protocol.writeStructBegin("BootCompleteEvent");
      // There are no fields to write, so the stop marker follows the header directly.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }
  }

  public static final class BootCompleteEventFactory implements StructBuilder<BootCompleteEvent> {

    public BootCompleteEvent build() {
      BootCompleteEvent struct = new BootCompleteEvent();
      return struct;
    }

      @Override
      public void reset() {
      }
  }

    @Override
    public void write(Protocol protocol) throws IOException {
        // Delegates to ADAPTER so both write paths produce identical bytes.
        ADAPTER.write(protocol, this);
    }
}
