/*
 * Rebuilds CityModel objects from a Parcel for Android's Parcelable machinery; the untyped
 * overrides forward to the typed readFromParcel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.CityModel;

public final class CityModelCreator implements Parcelable.Creator {

    public CityModel readFromParcel(Parcel parcel) {
        CityModel cityModel = new CityModel(parcel);
        return cityModel;
    }

    /**
     * Every slot of the new array starts out null; the caller fills them.
     */
    public CityModel[] createArray(int size) {
        return new CityModel[size];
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
