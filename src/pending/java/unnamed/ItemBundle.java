/*
 * Holds an info object, a list of items and a label as one parcelable value and flattens them into
 * a Parcel. writeToParcel writes the three fields under ids 1 to 3 inside an object header, and
 * CREATOR rebuilds bundles on the reading side, so both must agree on those ids. Equality compares
 * all three fields, while hashing uses only info.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Collections;
import java.util.List;

public final class ItemBundle
        extends AbstractSafeParcelable {
    /**
     * The Parcelable framework uses this to rebuild bundles, so its field ids have to match those
     * written below.
     */
    public static final Parcelable.Creator<ItemBundle> CREATOR = new ParcelRecordCreator();
    static final List<com.google.android.gms.common.internal.u2d55u3176u1c67u154au3b55u3699> defaultItems = Collections.emptyList();
    static final com.google.android.gms.location.u1eeeu1f9bu8a4u3fceu3438u2187u307bu3ce1u99fua16u42f2u42afu4310u3741u3ebau1ffau1b92ub0cu3d48u16c9u461u14f4u39b5u3f2uc0cu10e9u3f38u2cdcu3cd2u1e20u3e62u18e1u3402u35f7u1fa2u30d1u417eu3b70ub24u2131u16dfu3cebu2d93u4312u1f02u4200u35d6u190eu3063 defaultInfo = new com.google.android.gms.location.u1eeeu1f9bu8a4u3fceu3438u2187u307bu3ce1u99fua16u42f2u42afu4310u3741u3ebau1ffau1b92ub0cu3d48u16c9u461u14f4u39b5u3f2uc0cu10e9u3f38u2cdcu3cd2u1e20u3e62u18e1u3402u35f7u1fa2u30d1u417eu3b70ub24u2131u16dfu3cebu2d93u4312u1f02u4200u35d6u190eu3063();
    private com.google.android.gms.location.u1eeeu1f9bu8a4u3fceu3438u2187u307bu3ce1u99fua16u42f2u42afu4310u3741u3ebau1ffau1b92ub0cu3d48u16c9u461u14f4u39b5u3f2uc0cu10e9u3f38u2cdcu3cd2u1e20u3e62u18e1u3402u35f7u1fa2u30d1u417eu3b70ub24u2131u16dfu3cebu2d93u4312u1f02u4200u35d6u190eu3063 info;
    private List<com.google.android.gms.common.internal.u2d55u3176u1c67u154au3b55u3699> items;
    private String label;

    /**
     * Stores the given references directly without copying the list, so later changes to the
     * caller's list show through this bundle.
     */
    ItemBundle(com.google.android.gms.location.u1eeeu1f9bu8a4u3fceu3438u2187u307bu3ce1u99fua16u42f2u42afu4310u3741u3ebau1ffau1b92ub0cu3d48u16c9u461u14f4u39b5u3f2uc0cu10e9u3f38u2cdcu3cd2u1e20u3e62u18e1u3402u35f7u1fa2u30d1u417eu3b70ub24u2131u16dfu3cebu2d93u4312u1f02u4200u35d6u190eu3063 info,
                       List<com.google.android.gms.common.internal.u2d55u3176u1c67u154au3b55u3699> items, String label) {
        this.info = info;
        this.items = items;
        this.label = label;
    }

    @Override
    public final boolean equals(Object o) {
        // Returns false for null too, since instanceof fails on null; Objects.equal then compares
        // each field null-safely.
        if (!(o instanceof ItemBundle)) {
            return false;
        }
        ItemBundle other = (ItemBundle) o;
        return Objects.equal(this.info, other.info) && Objects.equal(this.items, other.items) && Objects.equal(this.label, other.label);
    }

    @Override
    public final int hashCode() {
        // Hashing only info stays consistent with equals, because equal bundles have equal info,
        // though bundles differing only in items or label share a hash.
        return info.hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start position is what finishObjectHeader needs to fill in the object's
        // total length.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // The final false means a null field is left out rather than written as null.
        SafeParcelWriter.writeParcelable(parcel, 1, info, flags, false);
        SafeParcelWriter.Ϙㆰᅓ㑌ᣱᦠ㤄㳾ㇲ㖩Ꮃᇢ㻽䋻㦨㒞㿎ΐڂ㫷㻝Ꮐ㾀ሧ㻒ᐓ䍥ᘒㅑ㮫㻐䌯ワ䊖ᡬ(parcel, 2, items, false);
        SafeParcelWriter.writeString(parcel, 3, label, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
