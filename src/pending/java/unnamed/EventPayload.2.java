/*
 * Holds an event's name, timestamp and attributes, set once in the constructor. Each is exposed
 * through an override of a superclass accessor. The name is converted on access, while the other
 * two values are returned exactly as stored.
 */
package unnamed;

import com.dortelor.okhttp3.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6ca;

public final class EventPayload extends u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6ca {
    private final String name;

    private final long timestamp;

    private final com.dortelor.okio.u3a86u4262u979u3b32u1f77u38a0u184bu2d57u4235u3093u37d2u3bb0u56du6a8u11a1u2da2u10feubb9u195cu2cd4ub37u35f9u1401u11bbu1402u1297u185du3bddu1eb1u1b0au39b7u3540u15c7u1997u353fubb8u3cccu1e37u3991u3614udb7u37cfu10feu1486u3cdcu16d3u10f5u178fu3aa attributes;

    /**
     * The constructor stores all three arguments as given, without checks or copies.
     */
    public EventPayload(String name, long timestamp, com.dortelor.okio.u3a86u4262u979u3b32u1f77u38a0u184bu2d57u4235u3093u37d2u3bb0u56du6a8u11a1u2da2u10feubb9u195cu2cd4ub37u35f9u1401u11bbu1402u1297u185du3bddu1eb1u1b0au39b7u3540u15c7u1997u353fubb8u3cccu1e37u3991u3614udb7u37cfu10feu1486u3cdcu16d3u10f5u178fu3aa attributes) {
        this.name = name;
        this.timestamp = timestamp;
        this.attributes = attributes;
    }

    @Override
    public com.dortelor.okhttp3.u1bceud0cu4019u34acu72au1172u2c10u14b0u3aa3u1517u6c2u3668u7f4u15e1u1424u1d08u3617u2c60u6fb ᠳ㦝ҩᏌЪ㖢ܗ㗐㵣එẤᏀ㯀㥑㮭Ηẍᆞ㐬䂃ᱲ䄳भ() {
        // A non-null name is passed through the return type's static factory on every call. A null
        // name returns null without calling it.
        return name != null ? com.dortelor.okhttp3.u1bceud0cu4019u34acu72au1172u2c10u14b0u3aa3u1517u6c2u3668u7f4u15e1u1424u1d08u3617u2c60u6fb.䈟ܝẖ㗀㿨ᛋゖ㼮㪦䄐ᯕ㢞㫄ᘓᕶࡗ㿬а䍬ࢢᕪԷ㮯㠬㿔Ḩ㲶Ϲ㮨ࠋᚄᝪᾌ㩼ᅂ㛥㪏ԑឤᚬሖ䍉ᚰὑ㮥ᇞ〻ک㰮ރ䉉ᾱٯ㰻㼕Ꮢᣐᙄᶋᣦⰰ㹭㫄㗸ਖ਼ㄐⱁ㺎ݽ㻲㹶㭫ᾩ䋬㼃䈗㣬䈝(name) : null;
    }

    @Override
    public long ᦌ㩔㘘㕊㝐㨤ܐ䀅㞹䀕㢕ㅭ㻆䆕ᮞ㿕㒀㶁ކ㛢Ⲛа㤈ⱗᔱӗ㵋ࠆਉԔ㿾ᔁ㗥㼒Ѱᒠᱻࡇⲉ䀰ዚ䃹ܒރῪᵝ䆖ӻヒ㧜㵎ܚ㷸䉱ᕖ㜥ⴑ㨨Ꮃᰗ() {
        // Returns the timestamp unchanged from construction.
        return timestamp;
    }

    @Override
    public com.dortelor.okio.u3a86u4262u979u3b32u1f77u38a0u184bu2d57u4235u3093u37d2u3bb0u56du6a8u11a1u2da2u10feubb9u195cu2cd4ub37u35f9u1401u11bbu1402u1297u185du3bddu1eb1u1b0au39b7u3540u15c7u1997u353fubb8u3cccu1e37u3991u3614udb7u37cfu10feu1486u3cdcu16d3u10f5u178fu3aa 㸣ᥟᢙ㒬㸔ݵ㜂㽦ᓴ䍠㚂Ṗ㗺ợ㢄ඡ㷗㱙លᾝᒋỹᔞ㥀㻀ᙎᖦⲭႢ㯬ଛᇴ㬋ᝥ㒄㜒㗊ৡӔⱞӲⵏޥน㺡ࠐ㪭ᜃ㷅ઘᥲⴈᾺ㠵ᜰᶄၦ䍉㷸ℇ㧘லኵớᮎᕶኽ㩎㳵() {
        // Returns the same attributes reference that was passed to the constructor, so the caller
        // and this object share one instance.
        return attributes;
    }
}
