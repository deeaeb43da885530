package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class TripMetadataEvent implements com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 {
    public static final com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<TripMetadataEvent, TripMetadataEventBuilder> ADAPTER = new TripMetadataEventAdapter();

    public final Map<String, String> metadata;

    private TripMetadataEvent(TripMetadataEventBuilder builder) {
        // unmodifiableMap wraps the builder's map without copying it, so later changes to that map
        // still show through this field.
        this.metadata = Collections.unmodifiableMap(builder.metadata);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof TripMetadataEvent)) return false;
        TripMetadataEvent that = (TripMetadataEvent) o;
        // metadata is never null, because build() rejects a missing map.
        return (this.metadata == that.metadata || this.metadata.equals(that.metadata));
    }

    @Override
    public final int hashCode() {
        // FNV-style mixing of the single field
        int h = 16777619;
        h ^= this.metadata.hashCode();
        // The int product wraps on overflow, so every map hash gives a valid result.
        h *= -2128831035;
        return h;
    }

    @Override
    public final String toString() {
        return "TripMetadataEvent{"
             + "metadata=" + metadata
             + "}";
    }

    private static final class TripMetadataEventAdapter implements com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3 {

        @Override
        public final Object ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(ThriftProtocol protocol) throws IOException {
            TripMetadataEventBuilder builder = new TripMetadataEventBuilder();
            while (true) {
                ModeRecord field = protocol.readFieldBegin();
                byte bufpos = field.type;
                // Type 0 is the stop marker that ends the struct.
                if (bufpos == 0) {
                    break;
                }
                // only field 1 (metadata) is known; everything else is skipped
                if (field.count != 1) {
                    ProtocolUtil.skip(protocol, bufpos);
                    continue;
                }
                switch (bufpos) {
                // 13 is the Thrift map type. The declared key and value types in mapMeta are not
                // checked, and every entry is read as two strings.
                case 13: {
                    Triplet mapMeta = protocol.readMapBegin();
                    Map<String, String> _map0 = new HashMap<>(mapMeta.size);
                    int _i0 = 0;
                    while (_i0 < mapMeta.size) {
                        // If a key appears twice, the later value replaces the earlier one.
                        _map0.put(protocol.readString(), protocol.readString());
                        _i0 = _i0 + 1;
                    }
                    builder.metadata(_map0);
                    break;
                }

                default:
                    // Field 1 with any type other than a map is skipped. build() then throws
                    // IllegalStateException unless another field 1 supplied the map.
                    ProtocolUtil.skip(protocol, bufpos);
                }

            }
            return builder.build();
        }

        @Override
        public final void 㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(ThriftProtocol protocol, Object rawStruct) throws IOException {
            TripMetadataEvent struct = (TripMetadataEvent) rawStruct;
            protocol.writeFieldBegin(1, (byte) 13);
            // Field 1 is written as a map (13) whose keys and values are strings (11), which
            // matches what the reader expects.
            protocol.writeMapBegin((byte) 11, (byte) 11, struct.metadata.size());
            for (Map.Entry<String, String> entry : struct.metadata.entrySet()) {
                String k0 = entry.getKey();
                String v0 = entry.getValue();
                protocol.writeString(k0);
                protocol.writeString(v0);
            }
            protocol.writeMapEnd();
        }
    }

    public static final class TripMetadataEventBuilder {

        private Map<String, String> metadata;

        public TripMetadataEventBuilder() {
        }

        /**
         * The trip metadata.
         * 
         * <br>
         * Required.
         * 
         */
        public final TripMetadataEventBuilder metadata(Map<String, String> metadata) {
            // Fails at the setter so the caller sees the bad argument, before build() is reached.
            if (metadata == null) {
                throw new NullPointerException("Required field 'metadata' cannot be null");
            }
            this.metadata = metadata;
            return this;
        }

        public final TripMetadataEvent build() {
            if (this.metadata == null) {
                throw new IllegalStateException("Required field 'metadata' is missing");
            }
            return new TripMetadataEvent(this);
        }
    }
}
