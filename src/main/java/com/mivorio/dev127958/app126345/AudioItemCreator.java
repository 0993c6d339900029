/*
 * Recreates AudioItem objects for Android's Parcelable mechanism; createFromParcel returns a fresh
 * AudioItem without reading from the parcel.
 */
package com.mivorio.dev127958.app126345;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new AudioItem();
    }

    @Override
    public final Object[] newArray(int size) {
        return new AudioItem[size];
    }
}
