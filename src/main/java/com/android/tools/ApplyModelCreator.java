/*
 * Rebuilds ApplyModel objects from a Parcel for Android's Parcelable machinery; the untyped
 * overrides forward to the typed readFromParcel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.ApplyModel;

public final class ApplyModelCreator implements Parcelable.Creator {

    public ApplyModel readFromParcel(Parcel parcel) {
        ApplyModel applyModel = new ApplyModel(parcel);
        return applyModel;
    }

    /**
     * Every slot of the new array starts out null; the caller fills them.
     */
    public ApplyModel[] createArray(int size) {
        return new ApplyModel[size];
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
