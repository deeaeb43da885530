/*
 * Defines an immutable Thrift struct holding one required byte field, with a builder that enforces
 * that field and an adapter that moves the struct over a Thrift protocol. Reading walks fields
 * until the stop marker, passes field 1 to the builder when its wire type is 3 and skips
 * everything else; build then rejects a missing value. Writing emits field 1 as type 3 followed by
 * the stop marker, and the struct's own write delegates to the shared adapter.
 */
package unnamed;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;

public final class ScreenEvent
  implements com.microsoft.thrifty.Struct
{
  /**
   * One stateless adapter shared by every instance; the struct's write method forwards to it.
   */
  public static final com.microsoft.thrifty.Adapter<ScreenEvent, PhotoViewHolder> ADAPTER = new TripDetailsCallback();
  public final Byte type;
  
  /**
   * Reached only through the builder's build, which has already rejected a null type.
   */
  private ScreenEvent(PhotoViewHolder paramPhotoViewHolder)
  {
    this.type = paramPhotoViewHolder.type;
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if (paramObject == null) {
      return false;
    }
    if (!(paramObject instanceof ScreenEvent)) {
      return false;
    }
    ScreenEvent localClassKey22 = (ScreenEvent)paramObject;
    // Boxed Byte values can be distinct objects with the same value, so equals is still needed
    // when the references differ.
    return (this.type == localClassKey22.type) || (this.type.equals(localClassKey22.type));
  }
  
  @Override
  public final int hashCode()
  {
    return ((this.type.hashCode() ^ 0x1000193) * -2128831035);
  }
  
  @Override
  public final String toString()
  {
    return "ScreenEvent{type=" + this.type + "}";
  }
  
  private static final class TripDetailsCallback implements Adapter<ScreenEvent, PhotoViewHolder> {
    private TripDetailsCallback() {}
    
    @Override
    public final ScreenEvent read(Protocol paramProtocol) throws IOException {
        // Starts each read from a fresh builder.
        return read(paramProtocol, new PhotoViewHolder());
    }

    @Override
    public final ScreenEvent read(Protocol paramProtocol, PhotoViewHolder localPhotoViewHolder) throws IOException {
      paramProtocol.readStructBegin();
      for (;;)
      {
        FieldMetadata localModeRecord = paramProtocol.readFieldBegin();
        byte b = localModeRecord.typeId;
        // a field type of 0 marks the end of the struct
        if (b == 0) {
          paramProtocol.readStructEnd();
          return localPhotoViewHolder.build();
        }
        // Unknown field ids are skipped, so input carrying extra fields still parses.
        switch (localModeRecord.fieldId)
        {
        default: 
          ProtocolUtil.skip(paramProtocol, b);
          break;
        case 1: 
          // A field 1 with any other wire type is skipped, leaving type unset so build throws.
          if (b == 3) {
            localPhotoViewHolder.type(paramProtocol.readByte());
          } else {
            ProtocolUtil.skip(paramProtocol, b);
          }
          break;
        }
        // Runs after every field, skipped ones included, so the protocol stays aligned for the
        // next readFieldBegin.
        paramProtocol.readFieldEnd();
      }
    }
    
    @Override
    public final void write(Protocol paramProtocol, ScreenEvent paramObject)
      throws IOException
    {
      ScreenEvent localClassKey22 = (ScreenEvent)paramObject;
      paramProtocol.writeStructBegin("ScreenEvent");
      paramProtocol.writeFieldBegin("type", 1, (byte)3);
      paramProtocol.writeByte(localClassKey22.type);
      paramProtocol.writeFieldEnd();
      // This stop marker is what read detects as type id 0.
      paramProtocol.writeFieldStop();
      paramProtocol.writeStructEnd();
    }
  }
  
  public static final class PhotoViewHolder implements StructBuilder<ScreenEvent> {
    private Byte type;
    
    public final PhotoViewHolder type(Byte paramByte)
    {
      // Rejecting null here means build's check fires only when the field was never set.
      if (paramByte == null) {
        throw new NullPointerException("Required field 'type' cannot be null");
      }
      this.type = paramByte;
      return this;
    }
    
    public final ScreenEvent build()
    {
      if (this.type == null) {
        throw new IllegalStateException("Required field 'type' is missing");
      }
      return new ScreenEvent(this);
    }

      @Override
      public void reset() {
          this.type = null;
      }
  }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
