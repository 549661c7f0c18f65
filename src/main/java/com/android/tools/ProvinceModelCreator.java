/*
 * Rebuilds ProvinceModel objects from a Parcel; the untyped Parcelable.Creator overrides forward
 * to the typed createModel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.ProvinceModel;

public final class ProvinceModelCreator implements Parcelable.Creator {
    public ProvinceModel createModel(Parcel source) {
        // Reading the parcel's fields is left entirely to the ProvinceModel(Parcel) constructor.
        return new ProvinceModel(source);
    }

    public ProvinceModel[] createArray(int size) {
        return new ProvinceModel[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createModel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }
}
