/*
 * Extends a nested Google Play services API builder type so that it builds a client from the
 * clearcut internal package.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu138;
import com.google.android.gms.common.api.u2d55u3176u1c67u154au3b55u3699;
import com.google.android.gms.common.internal.u3a86u4262u979u3b32u1f77u38a0u184bu2d57u4235u3093u37d2u3bb0u56du6a8u11a1u2da2u10feubb9u195cu2cd4ub37u35f9u1401u11bbu14;

final class ClientFactory extends u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu138
        .u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1_2 {
    /**
     * Each call returns a new client built from the context, looper, settings and both listeners.
     * The Object argument is not passed on.
     */
    @Override
    public final u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu138.u35c4u42a9u30a6uc87u1e8cu39a8u3966u42ddu3524u3089u3cf3u377fu3bf5u3e43u303cu366
    ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(Context context, Looper looper,
                      u3a86u4262u979u3b32u1f77u38a0u184bu2d57u4235u3093u37d2u3bb0u56du6a8u11a1u2da2u10feubb9u195cu2cd4ub37u35f9u1401u11bbu14 settings, Object arg,
                      u2d55u3176u1c67u154au3b55u3699.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6ca listener,
                      u2d55u3176u1c67u154au3b55u3699.u421fu71du1e96u35c0u3fe8u16cbu3096u3f2eu3aa6u4110u1bd5u389eu3ac4u1613u1576u857u3fecu430u436cu8a2u156au537u3bafu382cu3f listener1) {
        // Arguments keep their order: context, looper, settings, first listener, second listener.
        return new com.google.android.gms.internal.clearcut.u4110u3c5cu407fuaafu13b7u1bdau2c5cu628u1178u581u3491u3b1bu1ea9u3f5u1274u351eu3c0au3ba6u39e6u10eau583u3acau2cdfu31f6u3464u12c2u18a0u517u3ab1u12e6u391au407u3f6du1a46u3d7du121eu3518u212cu3965u1647u30b8uf4au3f45(
                context, looper, settings, listener, listener1);
    }

}
