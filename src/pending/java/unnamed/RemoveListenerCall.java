/*
 * Hands one result of the imported location type to a stored listener and then drops the listener.
 * The constructor tests that the listener is not null before storing it. execute passes the result
 * to the listener and clears the field, so each instance delivers at most one result.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.location.u2cd6u824u3f9au1898u3838u414dudafu1d69u38b9u30d4u3bdeu3bedu3b08u38e2u3a71u13e5u3944u38a5u1274u1638u199du781u14e9u4074u11e9u3b50u18c1u3c09u1d60u3870u15ceu126bu30f6u3d91ue95u3173u1833u20b4u8a4ubd0u3f30u6a2u3120u3d84u4280u640u2c0eu10a6;

final class RemoveListenerCall extends LocationResultCallback {
    /**
     * This is assigned once in the constructor and set to null after delivery. It is the only
     * reference this call keeps to the listener.
     */
    private com.google.android.gms.common.api.internal.u2d55u3176u1c67u154au3b55u3699<u2cd6u824u3f9au1898u3838u414dudafu1d69u38b9u30d4u3bdeu3bedu3b08u38e2u3a71u13e5u3944u38a5u1274u1638u199du781u14e9u4074u11e9u3b50u18c1u3c09u1d60u3870u15ceu126bu30f6u3d91ue95u3173u1833u20b4u8a4ubd0u3f30u6a2u3120u3d84u4280u640u2c0eu10a6> listener;

    /**
     *
     * @param listener Receives the result once; must not be null.
     */
    public RemoveListenerCall(com.google.android.gms.common.api.internal.u2d55u3176u1c67u154au3b55u3699<u2cd6u824u3f9au1898u3838u414dudafu1d69u38b9u30d4u3bdeu3bedu3b08u38e2u3a71u13e5u3944u38a5u1274u1638u199du781u14e9u4074u11e9u3b50u18c1u3c09u1d60u3870u15ceu126bu30f6u3d91ue95u3173u1833u20b4u8a4ubd0u3f30u6a2u3120u3d84u4280u640u2c0eu10a6> listener) {
        // The null test and its message are evaluated at construction, before the field is
        // assigned.
        com.google.android.gms.common.internal.u1d86ua8bu3659u1a28u3d8fu3f4u3bbeu101cu37b8u40a7u1a4bu38fbu1e78u1fadu36e3u31f1u1f73u316fu37dcu37c0u2c90u460u30beu698u34aau1652u35e8u1604u1bd8u2d0eu16e3u4183u38f1ubb7u3c1au37f2u1150u77au1458u35ddu154cu1b1eu15abuf62uc05u721u3e27u3562u35a9u.㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(listener != null, "listener can't be null.");
        this.listener = listener;
    }

    @Override
    public final void execute(u2cd6u824u3f9au1898u3838u414dudafu1d69u38b9u30d4u3bdeu3bedu3b08u38e2u3a71u13e5u3944u38a5u1274u1638u199du781u14e9u4074u11e9u3b50u18c1u3c09u1d60u3870u15ceu126bu30f6u3d91ue95u3173u1833u20b4u8a4ubd0u3f30u6a2u3120u3d84u4280u640u2c0eu10a6 result) throws RemoteException {
        listener.ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(result);
        // Clearing the field releases the listener after delivery. execute must therefore run at
        // most once, because a second call would dereference null.
        listener = null;
    }

}
