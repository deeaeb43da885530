/*
 * Carries a rank, a payload and an extras object across Android parcels in the safe-parcel format.
 * CREATOR is the Parcelable.Creator that Android uses to rebuild instances. writeToParcel opens an
 * object header, writes fields 1 to 3 and then closes the header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableRecord
        extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {

    /**
     * Android finds this static field by name when unparcelling. It must read back the same field
     * ids that writeToParcel writes.
     */
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new ParcelableRecordCreator();

    private final int rank;
    /**
     * This can be null. Both constructor paths that end in the three-argument constructor pass
     * null here.
     */
    private final com.google.android.gms.common.internal.u1833u399du4a9u13ccu42au35a2u717u35d0u3d63ud91u1ea4u13c0u3bc0u3951u3badu397u1e8du119eu342cu4083u1c72u4133u92d extras;
    private final com.google.android.gms.common.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 payload;

    ParcelableRecord(int rank,
            com.google.android.gms.common.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 payload, com.google.android.gms.common.internal.u1833u399du4a9u13ccu42au35a2u717u35d0u3d63ud91u1ea4u13c0u3bc0u3951u3badu397u1e8du119eu342cu4083u1c72u4133u92d extras) {
        super();
        this.rank = rank;
        this.payload = payload;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start position is needed by finishObjectHeader, which writes back the total
        // length. Both calls must therefore stay paired around the field writes.
        int posStart = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids 1, 2 and 3 tag each value on the wire. Changing or reusing an id breaks
        // reading of parcels written with the old layout.
        SafeParcelWriter.writeInt(parcel, 0x1, rank);
        // Passing false means a null payload is skipped rather than written as an explicit null
        // marker, so the reader sees the field as absent.
        SafeParcelWriter.writeParcelable(parcel, 0x2, payload, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 0x3, extras, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, posStart);
        return;
    }

    public final com.google.android.gms.common.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 getPayload() {
        return payload;
    }

    public final com.google.android.gms.common.internal.u1833u399du4a9u13ccu42au35a2u717u35d0u3d63ud91u1ea4u13c0u3bc0u3951u3badu397u1e8du119eu342cu4083u1c72u4133u92d getExtras() {
        return extras;
    }

    /**
     * Delegates through the private two-argument constructor. The result always has rank 1, null
     * extras and a freshly built payload.
     */
    public ParcelableRecord(int code) {
        this(new com.google.android.gms.common.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7(8, null), null);
        return;
    }

    private ParcelableRecord(com.google.android.gms.common.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 payload, com.google.android.gms.common.internal.u1833u399du4a9u13ccu42au35a2u717u35d0u3d63ud91u1ea4u13c0u3bc0u3951u3badu397u1e8du119eu342cu4083u1c72u4133u92d extras) {
        this(1, payload, null);
        return;
    }
}
