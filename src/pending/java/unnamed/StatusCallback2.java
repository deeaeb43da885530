/*
 * Receives a ParcelableStatus and forwards its Status to the held result holder, linking a remote
 * reply back to the operation that created this callback.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

final class StatusCallback2 extends ApiCall {
    private final com.google.android.gms.common.api.internal.u2d55u3176u1c67u154au3b55u3699<Status> resultHolder;

    public StatusCallback2(com.google.android.gms.common.api.internal.u2d55u3176u1c67u154au3b55u3699<Status> resultHolder) {
        this.resultHolder = resultHolder;
    }

    @Override
    public final void onResult(ParcelableStatus result) {
        this.resultHolder.ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(result.getStatus());
    }
}
