/*
 * Carries a definition record of id, display name and description, and can be written to and
 * rebuilt from an Android Parcel so it can be passed between components. writeToParcel and the
 * private Parcel constructor, through readFromParcel, must keep the same field order. CREATOR is
 * the hook Android uses to rebuild single instances and arrays. The class also extends LiveData
 * typed to itself.
 */
package com.evbetix.iotfapp.model.smartcar;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.LiveData;

/**
 * Parcelable so instances can be passed through a Parcel. Each field is written as a string.
 */
public class DortelorDefinitions extends LiveData<DortelorDefinitions> implements Parcelable {

    private String id;
    private String display_name;
    private String description;

    public DortelorDefinitions(String id, String display_name, String description) {
        this.id = id;
        this.display_name = display_name;
        this.description = description;
    }

    private DortelorDefinitions(Parcel source) {
        readFromParcel(source);
    }

    /**
     * Reads must follow the write order in writeToParcel: id, display_name, then description.
     */
    private void readFromParcel(Parcel in) {
        id = in.readString();
        display_name = in.readString();
        description = in.readString();
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the description field; the public name differs from the stored field.
     */
    public String getSegmentDefinition() {
        return description;
    }

    public String getSegmentName() {
        return display_name;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(display_name);
        dest.writeString(description);
    }
    public static final Parcelable.Creator<DortelorDefinitions> CREATOR = new Parcelable.Creator<DortelorDefinitions>() {
        @Override
        public DortelorDefinitions createFromParcel(Parcel source) {
            return new DortelorDefinitions(source);
        }

        @Override
        public DortelorDefinitions[] newArray(int size) {
            return new DortelorDefinitions[size];
        }
    };

}
