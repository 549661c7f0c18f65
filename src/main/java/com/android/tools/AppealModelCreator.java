/*
 * Rebuilds AppealModel objects from a Parcel for Android's Parcelable machinery; the untyped
 * createFromParcel and newArray overrides forward to the typed readFromParcel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.AppealModel;

public final class AppealModelCreator implements Parcelable.Creator {

    public AppealModel readFromParcel(Parcel parcel) {
        AppealModel appealModel = new AppealModel(parcel);
        return appealModel;
    }

    /**
     * Every slot of the new array starts out null.
     */
    public AppealModel[] createArray(int size) {
        return new AppealModel[size];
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
