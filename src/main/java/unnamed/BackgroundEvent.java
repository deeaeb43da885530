/*
 * Models a Thrift struct with no fields, so every instance equals every other and all share one
 * hash code. Reading through ADAPTER skips each incoming field and returns a new empty instance,
 * so any fields on the wire are dropped. Writing emits only the struct wrapper and a stop marker.
 */
package unnamed;

import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;

public final class BackgroundEvent
		implements com.microsoft.thrifty.Struct {

	/**
	 * Stateless shared adapter that write(Protocol) delegates to.
	 */
	public static final com.microsoft.thrifty.Adapter<BackgroundEvent, BackgroundEventBuilder> ADAPTER = new BackgroundEventAdapter();

	private BackgroundEvent() {
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null) {
			return false;
		}
		if (!(other instanceof BackgroundEvent)) {
			return false;
		}
		// With no fields to compare, any two instances are equal, which matches the constant hash
		// code.
		return true;
	}

	@Override
	public final int hashCode() {
		int result = 16777619;
		return result;
	}

	@Override
	public final String toString() {
		return "BackgroundEvent{"
				+ "}";
	}

	private static final class BackgroundEventAdapter implements Adapter<BackgroundEvent, BackgroundEventBuilder> {

		private BackgroundEventAdapter() {
		}

		@Override
		public final BackgroundEvent read(Protocol protocol) throws IOException {
		    return read(protocol, new BackgroundEventBuilder());
		}

		@Override
		public final BackgroundEvent read(Protocol protocol, BackgroundEventBuilder builder) throws IOException {

			// Reads field headers until the stop marker (type 0).
			FieldMetadata field;
			protocol.readStructBegin();
			while ((field = protocol.readFieldBegin()).typeId != 0) {
				// Skipping by type id consumes the whole field value, keeping the stream aligned
				// for the next header.
				ProtocolUtil.skip(protocol, field.typeId);
				protocol.readFieldEnd();
			}
			protocol.readStructEnd();

			return new BackgroundEvent();
		}

		@Override
		public final void write(Protocol protocol, BackgroundEvent struct) throws IOException {
			protocol.writeStructBegin("BackgroundEvent");
			// With nothing to write, the stop marker directly follows the struct header.
			protocol.writeFieldStop();
			protocol.writeStructEnd();
		}
	}

	public static final class BackgroundEventBuilder implements StructBuilder<BackgroundEvent> {

	    @Override
	    public BackgroundEvent build() {
	        // The builder holds no state, so build returns equal instances and reset has nothing
	        // to clear.
	        return new BackgroundEvent();
	    }

	    @Override
	    public void reset() {
	    }
	}

  @Override
  public void write(Protocol protocol) throws IOException {
    ADAPTER.write(protocol, this);
  }
}
