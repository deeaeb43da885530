package com.dortelor.sdk.util;

import com.dortelor.okhttp3.u2cd6u824u3f9au1898u3838u414dudafu1d69u38b9u30d4u3bdeu3bedu3b08u38e2u3a71u13e5u3944u38a5u1274u1638u199du781u14e9u4074u;
import com.dortelor.okhttp3.u2dc8u2107u1d72u3eb6u3902u34a0u3b6au470u10bdu1152u2d62u40f4u3d7bu36dcu3b73u3b04u38e9u3517u4187u1e51u34f0u3cdfu346cu360;

import unnamed.ServiceLocator;

/**
 * Left abstract, so the interface's methods come from subclasses; this class only adds the shared
 * base URL check.
 */
public abstract class BaseUrlMatcher implements u2cd6u824u3f9au1898u3838u414dudafu1d69u38b9u30d4u3bdeu3bedu3b08u38e2u3a71u13e5u3944u38a5u1274u1638u199du781u14e9u4074u {

    /**
     * Returns whether the configured base URL contains the string taken from the given object.
     */
    protected static boolean isBaseUrlMatch(u2dc8u2107u1d72u3eb6u3902u34a0u3b6au470u10bdu1152u2d62u40f4u3d7bu36dcu3b73u3b04u38e9u3517u4187u1e51u34f0u3cdfu346cu360 serviceModule) {
        // The base URL is read from the service locator on every call, never cached here.
        String url = ServiceLocator.getInstance()
                .get()
                .getBaseURL();
        // This is a substring test, not equality or a prefix match.
        return url.contains(serviceModule.ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑()
                .ᠳ㦝ҩᏌЪ㖢ܗ㗐㵣එẤᏀ㯀㥑㮭Ηẍᆞ㐬䂃ᱲ䄳भ());
    }
}
