package unnamed;

import com.google.android.gms.common.api.u1d7au15dau72bu3847u3666u503u34efu3a18u1522u3cefu752u3e70u1106u54cu3031u3d7du3f9du3ea1ub37u4371uda1u12c5u3bbeu13c8u4272u1d8eu4308u3c04u3b97u42b7uc32u211du3d98u3b2eu347au38ceu1e4au186au4027u802u3ccdu3e72u212bu3b08u1e64u14d1u2137u1daeue9au;

public class TokenHolder extends u1d7au15dau72bu3847u3666u503u34efu3a18u1522u3cefu752u3e70u1106u54cu3031u3d7du3f9du3ea1ub37u4371uda1u12c5u3bbeu13c8u4272u1d8eu4308u3c04u3b97u42b7uc32u211du3d98u3b2eu347au38ceu1e4au186au4027u802u3ccdu3e72u212bu3b08u1e64u14d1u2137u1daeue9au<VersionProvider> {

    /**
     * Reads the key from the inherited accessor on every call; nothing is cached in this holder.
     */
    public String getApiKey() {
        return ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑().getApiKey();
    }

}
