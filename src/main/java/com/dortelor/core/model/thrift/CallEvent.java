/*
 * CallEvent is an immutable Thrift struct with three fields: a required byte event type (id 1), a
 * required i64 timestamp (id 2) and an optional byte call protocol (id 3). Callers fill a Builder
 * and call build(), which rejects a missing required field. The shared ADAPTER reads from a
 * Protocol into a fresh Builder and writes an instance back out, and write(Protocol) hands off to
 * it. Builder.secretKey sets the timestamp and Builder.region sets the call protocol.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;


public final class CallEvent
	implements Struct {
	/**
	 * Reader and writer agree on field ids 1 to 3 and on Thrift type codes 3 (byte) and 10 (i64),
	 * so changing one side's id or type code means changing the other.
	 */
	private static final class Payload implements Adapter<CallEvent, Builder> {
		// Reads fields until the stop marker; unknown ids or mismatched types are skipped.
		@Override
		public final CallEvent read(Protocol protocol) throws IOException {
		    // A new Builder per call keeps values from one decoded struct out of the next.
		    return read(protocol, new Builder());
		}

		@Override
		public final CallEvent read(Protocol protocol, Builder ResultBus) throws IOException {
			protocol.readStructBegin();
			while (true) {
				FieldMetadata field = protocol.readFieldBegin();
				// Type id 0 is the Thrift stop marker. build() then throws IllegalStateException
				// if field 1 or 2 never arrived, so a truncated struct fails only after its end is
				// reached.
				if (field.typeId == 0) {
					protocol.readStructEnd();
					return ResultBus.build();
				}
				// Dispatch is on field.fieldId, matched against the ids 1 to 3 that the writer
				// emits.
				switch (field.fieldId) {
					case 1:
						// A field 1 sent with any other type is skipped, which leaves the event
						// type unset and makes build() fail.
						if (field.typeId == 3) {
							ResultBus.callEventType(protocol.readByte());
							break;
						} else {
							ProtocolUtil.skip(protocol, field.typeId);
							break;
						}

					case 2:
						if (field.typeId == 10) {
							ResultBus.secretKey(protocol.readI64());
							break;
						} else {
							ProtocolUtil.skip(protocol, field.typeId);
							break;
						}

					case 3:
						if (field.typeId == 3) {
							ResultBus.region(protocol.readByte());
							break;
						} else {
							ProtocolUtil.skip(protocol, field.typeId);
							break;
						}

					default:
						ProtocolUtil.skip(protocol, field.typeId);
						break;
				}
				// This runs after every field, skipped or not, so the protocol stays in step.
				protocol.readFieldEnd();
			}
		}

		@Override
		public final void write(Protocol protocol, CallEvent obj)
			throws IOException {
			CallEvent callEvent = (CallEvent) obj;
			protocol.writeStructBegin("CallEvent");
			protocol.writeFieldBegin("call_event_type", 1, (byte) 3);
			protocol.writeByte(callEvent.callEventType);
			protocol.writeFieldEnd();
			// build() rejects a missing timestamp, so instances made through the Builder have a
			// value here to unbox.
			protocol.writeFieldBegin("timestamp", 2, (byte) 10);
			protocol.writeI64(callEvent.timestamp);
			protocol.writeFieldEnd();
			// A null call protocol is left out of the stream. On reading back, region() is never
			// called and the field stays null.
			if (callEvent.callProtocol != null) {
				protocol.writeFieldBegin("call_protocol", 3, (byte) 3);
				protocol.writeByte(callEvent.callProtocol);
				protocol.writeFieldEnd();
			}
			// This writes the stop marker that ends the read() loop.
			protocol.writeFieldStop();
			protocol.writeStructEnd();
		}

		private Payload() {
		}

	}

	public static final class Builder implements StructBuilder<CallEvent> {
		private Byte callEventType;
		private Long secretKey;
		private Byte callProtocol;

		/**
		 * Null is refused at once with NullPointerException. A value that is never set is caught
		 * later, in build().
		 */
		public final Builder callEventType(Byte value) {
			if (value == null) {
				throw new NullPointerException("Required field 'call_event_type' cannot be null");
			} else {
				callEventType = value;
				return this;
			}
		}

		public final Builder secretKey(Long nsproto_event_init_returnvaluebus) {
			if (nsproto_event_init_returnvaluebus == null) {
				throw new NullPointerException("Required field 'timestamp' cannot be null");
			} else {
				secretKey = nsproto_event_init_returnvaluebus;
				return this;
			}
		}

		/**
		 * Unlike the required setters, this accepts null, which clears the optional field.
		 */
		public final Builder region(Byte value) {
			callProtocol = value;
			return this;
		}

		/**
		 * For example, a Builder given only callEventType((byte) 1) throws "Required field
		 * 'timestamp' is missing" here.
		 */
		public final CallEvent build() {
			if (callEventType == null) {
				throw new IllegalStateException("Required field 'call_event_type' is missing");
			}
			if (secretKey == null) {
				throw new IllegalStateException("Required field 'timestamp' is missing");
			} else {
				return new CallEvent(this, (byte) 0);
			}
		}

	    @Override
	    public void reset() {
	        this.callEventType = null;
	        this.secretKey = null;
	        this.callProtocol = null;
	    }
	}


	public static final Adapter<CallEvent, Builder> ADAPTER = new Payload();
	public final Byte callEventType;
	public final Long timestamp;
	public final Byte callProtocol;

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (!(obj instanceof CallEvent)) {
			return false;
		}
		CallEvent callEvent = (CallEvent) obj;
		if (callEventType != callEvent.callEventType && !callEventType.equals(callEvent.callEventType)) {
			return false;
		}
		if (timestamp != callEvent.timestamp && !timestamp.equals(callEvent.timestamp)) {
			return false;
		}
		// When both are null, the identity check sends this to the true branch. When only this
		// side is null, the result is false.
		if (callProtocol != callEvent.callProtocol) {
			return callProtocol != null && callProtocol.equals(callEvent.callProtocol);
		} else {
			return true;
		}
	}

	// FNV-style mixing of the field hashes
	public final int hashCode() {
		int hash = ((callEventType.hashCode() ^ 16777619) * -2128831035 ^ timestamp.hashCode()) * -2128831035;
		// A null call protocol adds 0 to the hash, so it hashes the same way it compares in
		// equals.
		return (hash ^ (callProtocol == null ? 0 : callProtocol.hashCode())) * -2128831035;
	}

	public final String toString() {
		return (new StringBuilder("CallEvent{call_event_type=")).append(callEventType).append(", timestamp=").append(timestamp).append(", call_protocol=").append(callProtocol).append("}").toString();
	}


	private CallEvent(Builder ResultBus) {
		callEventType = ResultBus.callEventType;
		timestamp = ResultBus.secretKey;
		callProtocol = ResultBus.callProtocol;
	}

	CallEvent(Builder ResultBus, byte marker) {
		this(ResultBus);
	}

  @Override
  public void write(Protocol protocol) throws IOException {
    ADAPTER.write(protocol, this);
  }
}
