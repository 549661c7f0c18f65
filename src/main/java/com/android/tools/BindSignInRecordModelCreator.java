/*
 * Rebuilds BindSignInRecordModel objects from a Parcel for Android's Parcelable machinery; the
 * untyped createFromParcel and newArray overrides forward to the typed readFromParcel and
 * createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.BindSignInRecordModel;

public final class BindSignInRecordModelCreator implements Parcelable.Creator {

    /**
     * All field reading happens inside the model's Parcel constructor.
     */
    public BindSignInRecordModel readFromParcel(Parcel parcel) {
        BindSignInRecordModel bindSignInRecordModel = new BindSignInRecordModel(parcel);
        return bindSignInRecordModel;
    }

    /**
     * Slots of the new array start out null.
     */
    public BindSignInRecordModel[] createArray(int size) {
        return new BindSignInRecordModel[size];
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
