/*
 * Rebuilds AnnounceModel objects from a Parcel for Android's Parcelable machinery; the untyped
 * createFromParcel and newArray overrides forward to the typed readFromParcel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.AnnounceModel;

public final class AnnounceModelCreator implements Parcelable.Creator {

    public AnnounceModel readFromParcel(Parcel parcel) {
        AnnounceModel announceModel = new AnnounceModel(parcel);
        return announceModel;
    }

    /**
     * Every slot of the new array starts out null; the caller fills them.
     */
    public AnnounceModel[] createArray(int size) {
        return new AnnounceModel[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }
}
