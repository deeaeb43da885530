package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3;
import com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7;

import java.io.IOException;

import unnamed.ModeRecord;
import unnamed.Protocol2;
import unnamed.ProtocolUtil;

/**
 * Immutable event with two required fields (call_event_type, timestamp) and an optional
 * call_protocol; ADAPTER reads and writes it in field order 1, 2, 3.
 */
public final class CallEvent
	implements u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 {
	private static final class Payload
		implements u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3 {
		// Reads fields until the stop marker; unknown ids or mismatched types are skipped.
		@Override
		public final Object ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(Protocol2 protocol)
			throws IOException {
			// Fields go through the builder so build() can enforce required ones; a stream without
			// field 1 or 2 fails with IllegalStateException at the stop marker.
			AwsCredentials ResultBus = new AwsCredentials();
			while (true) {
				ModeRecord field = protocol.readFieldBegin();
				// Type 0 is the Thrift stop marker that ends the struct.
				if (field.type == 0) {
					return ResultBus.build();
				}
				// Dispatch is on field.count, matched against the ids 1 to 3 that the writer
				// emits.
				switch (field.count) {
					case 1:
						// Type 3 is the Thrift byte type; any other type for this id is skipped,
						// not coerced.
						if (field.type == 3) {
							ResultBus.callEventType(protocol.readByte());
							break;
						} else {
							ProtocolUtil.skip(protocol, field.type);
							break;
						}

					case 2:
						// Type 10 is the Thrift i64 type.
						if (field.type == 10) {
							ResultBus.secretKey(protocol.readI64());
							break;
						} else {
							ProtocolUtil.skip(protocol, field.type);
							break;
						}

					case 3:
						if (field.type == 3) {
							ResultBus.region(protocol.readByte());
							break;
						} else {
							ProtocolUtil.skip(protocol, field.type);
							break;
						}

					// Unknown ids are skipped so added fields do not break reading.
					default:
						ProtocolUtil.skip(protocol, field.type);
						break;
				}
			}
		}

		@Override
		public final void 㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(Protocol2 protocol, Object obj)
			throws IOException {
			// Any object other than a CallEvent throws ClassCastException here.
			CallEvent callEvent = (CallEvent) obj;
			protocol.writeFieldBegin(1, (byte) 3);
			protocol.writeByte(callEvent.callEventType);
			protocol.writeFieldBegin(2, (byte) 10);
			protocol.writeI64(callEvent.timestamp);
			// A null call_protocol is omitted entirely, so reading the output leaves it null.
			if (callEvent.callProtocol != null) {
				protocol.writeFieldBegin(3, (byte) 3);
				protocol.writeByte(callEvent.callProtocol);
			}
			protocol.writeFieldStop();
		}

		private Payload() {
		}

	}

	/**
	 * Builder for CallEvent; secretKey sets timestamp and region sets call_protocol.
	 */
	public static final class AwsCredentials {
		private Byte callEventType;
		private Long secretKey;
		private Byte callProtocol;

		/**
		 * Null is rejected at once rather than deferred to build().
		 */
		public final AwsCredentials callEventType(Byte value) {
			if (value == null) {
				throw new NullPointerException("Required field 'call_event_type' cannot be null");
			} else {
				callEventType = value;
				return this;
			}
		}

		public final AwsCredentials secretKey(Long nsproto_event_init_returnvaluebus) {
			if (nsproto_event_init_returnvaluebus == null) {
				throw new NullPointerException("Required field 'timestamp' cannot be null");
			} else {
				secretKey = nsproto_event_init_returnvaluebus;
				return this;
			}
		}

		/**
		 * Accepts null, leaving call_protocol unset.
		 */
		public final AwsCredentials region(Byte value) {
			callProtocol = value;
			return this;
		}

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
	}


	public static final u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<CallEvent, AwsCredentials> ADAPTER = new Payload();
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
		// Calls equals directly on the required fields, relying on build() having rejected null
		// for them.
		if (callEventType != callEvent.callEventType && !callEventType.equals(callEvent.callEventType)) {
			return false;
		}
		if (timestamp != callEvent.timestamp && !timestamp.equals(callEvent.timestamp)) {
			return false;
		}
		// call_protocol may be null on either side, so equals is only reached when this side is
		// non-null.
		if (callProtocol != callEvent.callProtocol) {
			return callProtocol != null && callProtocol.equals(callEvent.callProtocol);
		} else {
			return true;
		}
	}

	// FNV-style mixing of the field hashes
	public final int hashCode() {
		// -2128831035 is 2166136261 as a signed int; multiplication overflow wraps by design.
		int hash = ((callEventType.hashCode() ^ 16777619) * -2128831035 ^ timestamp.hashCode()) * -2128831035;
		return (hash ^ (callProtocol == null ? 0 : callProtocol.hashCode())) * -2128831035;
	}

	public final String toString() {
		return (new StringBuilder("CallEvent{call_event_type=")).append(callEventType).append(", timestamp=").append(timestamp).append(", call_protocol=").append(callProtocol).append("}").toString();
	}


	private CallEvent(AwsCredentials ResultBus) {
		callEventType = ResultBus.callEventType;
		timestamp = ResultBus.secretKey;
		callProtocol = ResultBus.callProtocol;
	}

	CallEvent(AwsCredentials ResultBus, byte marker) {
		this(ResultBus);
	}
}
