package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3;
import com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7;

import java.io.IOException;

import unnamed.ModeRecord;
import unnamed.Protocol2;
import unnamed.ProtocolUtil;

public final class OffTheGridStart implements u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 {
    /**
     * One shared, stateless adapter reads and writes every instance.
     */
    public static final u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<OffTheGridStart, Builder> ADAPTER = new ComponentFactory((byte) 0);
    /**
     * Both fields are non-null on every instance because build() rejects a missing one, so equals,
     * hashCode and the writer use them without null checks.
     */
    public final Byte reason;
    public final Long start;

    private static final class ComponentFactory implements u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3 {
        private ComponentFactory() {
        }

        @Override
        public final Object ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(Protocol2 protocol) throws IOException {
            // Reads until the stop marker (type 0). A repeated field id overwrites the earlier
            // value, and a stream lacking either field makes build() throw IllegalStateException.
            Builder builder = new Builder();
            while (true) {
                ModeRecord header = protocol.readFieldBegin();
                byte type = header.type;
                if (type == 0) {
                    return builder.build();
                }
                // Field 1: start (i64), field 2: reason (byte); anything else is skipped
                switch (header.count) {
                    case (short) 1:
                        // A field 1 whose type is not i64 (10) is skipped rather than rejected, so
                        // it then counts as missing at build().
                        if (type == (byte) 10) {
                            builder.start(protocol.readI64());
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, type);
                            break;
                        }
                    case (short) 2:
                        if (type == (byte) 3) {
                            builder.reason(protocol.readByte());
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, type);
                            break;
                        }
                    default:
                        ProtocolUtil.skip(protocol, type);
                        break;
                }
            }
        }

        @Override
        public final void 㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(Protocol2 protocol, Object obj) throws IOException {
            // Field ids and types must match the reader's checks, or a round trip skips the field
            // and build() fails. The closing stop ends the reader's loop.
            OffTheGridStart value = (OffTheGridStart) obj;
            protocol.writeFieldBegin(1, (byte) 10);
            protocol.writeI64(value.start);
            protocol.writeFieldBegin(2, (byte) 3);
            protocol.writeByte(value.reason);
            protocol.writeFieldStop();
        }

        ComponentFactory(byte b) {
            this();
        }
    }

    public static final class Builder {
        private Byte reason;
        private Long start;

        public final Builder start(Long start) {
            // Null is refused here, so build() only sees null for a field that was never set.
            if (start != null) {
                this.start = start;
                return this;
            }
            throw new NullPointerException("Required field 'start' cannot be null");
        }

        public final Builder reason(Byte reason) {
            if (reason != null) {
                this.reason = reason;
                return this;
            }
            throw new NullPointerException("Required field 'reason' cannot be null");
        }

        public final OffTheGridStart build() {
            // start is checked first, so when both fields are missing the error names start.
            if (this.start == null) {
                throw new IllegalStateException("Required field 'start' is missing");
            } else if (this.reason != null) {
                return new OffTheGridStart(this, (byte) 0);
            } else {
                throw new IllegalStateException("Required field 'reason' is missing");
            }
        }
    }

    OffTheGridStart(Builder builder, byte b) {
        this(builder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof OffTheGridStart)) {
            return false;
        }
        OffTheGridStart that = (OffTheGridStart) obj;
        Long l = this.start;
        Long l2 = that.start;
        // Since both fields are never null, equals() cannot be called on null here.
        if (l == l2 || l.equals(l2)) {
            Byte b = this.reason;
            Byte b2 = that.reason;
            if (b == b2 || b.equals(b2)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes start and then reason. Equal objects hash equal because both fields also decide
        // equals.
        return (((this.start.hashCode() ^ 16777619) * -2128831035) ^ this.reason.hashCode()) * -2128831035;
    }

    @Override
    public final String toString() {
        return "OffTheGridStart{start=" + this.start + ", reason=" + this.reason + "}";
    }

    private OffTheGridStart(Builder builder) {
        this.start = builder.start;
        this.reason = builder.reason;
    }
}
