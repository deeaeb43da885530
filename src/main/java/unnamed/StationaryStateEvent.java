package unnamed;

import java.io.IOException;

/**
 * Immutable event: location is required, while wifiInfo and stationaryCausingLocation are
 * optional.
 */
public final class StationaryStateEvent
        implements com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 {

    public final Location2 location;
    public final WifiInfo2 wifiInfo;
    public final Location2 stationaryCausingLocation;

    public static final com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<StationaryStateEvent, StationaryStateEventBuilder> ADAPTER = new StationaryStateEventAdapter();

    private StationaryStateEvent(StationaryStateEventBuilder builder) {
        this.location = builder.location;
        this.wifiInfo = builder.wifiInfo;
        this.stationaryCausingLocation = builder.stationaryCausingLocation;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof StationaryStateEvent)) return false;
        StationaryStateEvent that = (StationaryStateEvent) o;
        // Location is compared without a null check because build() rejects a missing location.
        // The other two fields may be null, and two nulls count as equal.
        return (this.location == that.location || this.location.equals(that.location))
                && (this.wifiInfo == that.wifiInfo || (this.wifiInfo != null && this.wifiInfo.equals(that.wifiInfo)))
                && (this.stationaryCausingLocation == that.stationaryCausingLocation || (this.stationaryCausingLocation != null && this.stationaryCausingLocation.equals(that.stationaryCausingLocation)));
    }

    @Override
    public final int hashCode() {
        // Each field is XORed in and then multiplied, so the field order changes the result. A
        // null optional field adds 0 before the multiply.
        int hash = (int) 16777619;
        hash ^= this.location.hashCode();
        hash *= (int) 0x811c9dc5;
        hash ^= this.wifiInfo == null ? 0 : this.wifiInfo.hashCode();
        hash *= (int) 0x811c9dc5;
        hash ^= this.stationaryCausingLocation == null ? 0 : this.stationaryCausingLocation.hashCode();
        hash *= (int) 0x811c9dc5;
        return hash;
    }

    @Override
    public final String toString() {
        return "StationaryStateEvent{"
                + "location=" + this.location
                + ", wifi_info=" + this.wifiInfo
                + ", stationary_causing_location=" + this.stationaryCausingLocation
                + "}";
    }

    public static final class StationaryStateEventBuilder {

        private Location2 location;
        private WifiInfo2 wifiInfo;
        private Location2 stationaryCausingLocation;

        public final StationaryStateEventBuilder setWifiInfo(WifiInfo2 wifiInfo) {
            this.wifiInfo = wifiInfo;
            return this;
        }

        /**
         * A null location is rejected here and not only at build().
         */
        public final StationaryStateEventBuilder setLocation(Location2 location) {
            if (location == null) {
                throw new NullPointerException("Required field 'location' cannot be null");
            }
            this.location = location;
            return this;
        }

        /**
         * Null is accepted and clears the field.
         */
        public final StationaryStateEventBuilder setStationaryCausingLocation(Location2 stationaryCausingLocation) {
            this.stationaryCausingLocation = stationaryCausingLocation;
            return this;
        }

        public final StationaryStateEvent build() {
            if (this.location == null) {
                throw new IllegalStateException("Required field 'location' is missing");
            }
            return new StationaryStateEvent(this);
        }
    }

    /**
     * Reads and writes fields 1 to 3 as Thrift structs by id.
     */
    private static final class StationaryStateEventAdapter
            implements com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3 {
        @Override
        public final Object ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(Protocol protocol) throws IOException {
            StationaryStateEventBuilder builder = new StationaryStateEventBuilder();
            while (true) {
                FieldHeader field = protocol.readFieldBegin();
                // Field type 0 is the Thrift STOP marker and ends the struct. The writer always
                // emits it last.
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        // Type 12 is a Thrift struct. A field with this id but another type is
                        // skipped and stays unset, so a mistyped location makes build() fail.
                        if (field.type != 12) ProtocolUtil.skip(protocol, field.type);
                        else builder.setLocation(Location2.ADAPTER.ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(protocol));
                        break;
                    case 2:
                        if (field.type != 12) ProtocolUtil.skip(protocol, field.type);
                        else builder.setWifiInfo(WifiInfo2.ADAPTER.ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(protocol));
                        break;
                    case 3:
                        if (field.type != 12) ProtocolUtil.skip(protocol, field.type);
                        else builder.setStationaryCausingLocation(Location2.ADAPTER.ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(protocol));
                        break;
                    // Unknown field ids are skipped, so data with fields added later still reads.
                    // A repeated id overwrites the earlier value.
                    default:
                        ProtocolUtil.skip(protocol, field.type);
                }
            }
            // Throws IllegalStateException if no valid location field was read.
            return builder.build();
        }

        @Override
        public final void 㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(Protocol protocol, Object o) throws IOException {
            StationaryStateEvent object = (StationaryStateEvent) o;
            // Required field 'location' is never null
            {
                // Location is written without a null check because any built instance has one.
                protocol.writeFieldBegin(1, (byte) 12);
                Location2.ADAPTER.㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(protocol, object.location);
            }
            // Null optional fields are left out entirely rather than written empty. The reader
            // then leaves them null.
            if (object.wifiInfo != null) {
                protocol.writeFieldBegin(2, (byte) 12);
                WifiInfo2.ADAPTER.㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(protocol, object.wifiInfo);
            }
            if (object.stationaryCausingLocation != null) {
                protocol.writeFieldBegin(3, (byte) 12);
                Location2.ADAPTER.㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(protocol, object.stationaryCausingLocation);
            }
            protocol.writeFieldStop();
        }
    }
}
