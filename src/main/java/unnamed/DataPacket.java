/*
 * Holds a byte payload, a byte-to-short map and three ints, and turns them into an Android Parcel
 * and back. writeToParcel writes flags, mode, index, the payload length and bytes, then the entry
 * count and each key with its value. The Parcel constructor reads these back in exactly that
 * order, so any change to one must be matched in the other.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Parcelable holder for a byte payload, a byte-to-short level map and three int values.
 */
public final class DataPacket implements Parcelable {

    private byte[] payload;
    private Map<Byte, Short> levels;
    private int flags;
    private int mode;
    private int index;

    public DataPacket(final byte[] payload, final Map<Byte, Short> levels, final int flags, int index, int mode) {
        this.payload = payload;
        this.levels = levels;
        this.flags = flags;
        this.mode = mode;
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof DataPacket)) return false;
        final DataPacket dp = (DataPacket) obj;
        if (dp.flags != flags) return false;
        if (dp.mode != mode) return false;
        if (dp.index != index) return false;
        if (dp.payload.length != payload.length) return false;
        // the payloads must match byte for byte, in order
        if (!Arrays.equals(payload, dp.payload)) return false;

        if (levels.keySet().size() != dp.levels.keySet().size()) return false;
        for (byte k : levels.keySet())
            if (!Objects.equals(levels.get(k), dp.levels.get(k))) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The map adds only its size to the hash, so packets that equals treats as equal still
        // hash alike.
        return Objects.hash(flags, mode, index, Arrays.hashCode(payload), levels.keySet().size());
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // this.flags is needed because the parameter named flags shadows the field.
        parcel.writeInt(this.flags);
        parcel.writeInt(this.mode);
        parcel.writeInt(this.index);
        parcel.writeInt(this.payload.length);
        parcel.writeByteArray(this.payload);
        parcel.writeInt(this.levels.keySet().size());
        for (final byte k : this.levels.keySet()) {
            parcel.writeByte(k);
            // Each Short value is widened to an int on write, and the constructor narrows it back
            // with a cast, so a value such as 300 comes back as 300.
            parcel.writeInt(this.levels.get(k));
        }
    }

    public final byte[] getPayload() {
        return this.payload;
    }

    public final Map<Byte, Short> getLevels() {
        return levels;
    }

    public final int getFlags() {
        return flags;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Android calls createFromParcel to rebuild a packet through the protected Parcel constructor.
     */
    public static final Creator<DataPacket> CREATOR = new Creator() {
        public final Object createFromParcel(Parcel in) {
            return new DataPacket(in);
        }

        public final Object[] newArray(int size) {
            return new DataPacket[size];
        }
    };

    protected DataPacket(final Parcel parcel) {
        this.flags = parcel.readInt();
        this.mode = parcel.readInt();
        this.index = parcel.readInt();
        // The length is read first so readByteArray fills an array of the size that was written.
        this.payload = new byte[parcel.readInt()];
        parcel.readByteArray(this.payload);
        // Entries are always rebuilt into a new HashMap, whatever map type was written.
        this.levels = new HashMap<>();
        final int n = parcel.readInt();
        for (int i = 0; i < n; ++i)
            this.levels.put(parcel.readByte(), (short) parcel.readInt());
    }

}
