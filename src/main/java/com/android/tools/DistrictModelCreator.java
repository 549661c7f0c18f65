/*
 * Rebuilds DistrictModel objects from a Parcel for Android's Parcelable machinery; the untyped
 * createFromParcel and newArray overrides forward to the typed readFromParcel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.DistrictModel;

public final class DistrictModelCreator implements Parcelable.Creator {

    public DistrictModel readFromParcel(Parcel parcel) {
        DistrictModel districtModel = new DistrictModel(parcel);
        return districtModel;
    }

    /**
     * Every slot of the new array starts out null; the caller fills them.
     */
    public DistrictModel[] createArray(int size) {
        return new DistrictModel[size];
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
