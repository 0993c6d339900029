package com.mivorio.dev127958.app126345;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An audio item; it carries no fields through a parcel.
 */
final class AudioItem implements Parcelable {
    /**
     * writeToParcel writes nothing, so the creator must read nothing back.
     */
    public static final Parcelable.Creator CREATOR = new AudioItemCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
