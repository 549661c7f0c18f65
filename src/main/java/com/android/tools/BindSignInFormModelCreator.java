/*
 * Rebuilds BindSignInFormModel objects from a Parcel for Android's Parcelable machinery; the
 * untyped createFromParcel and newArray overrides forward to the typed readFromParcel and
 * createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.BindSignInFormModel;

public final class BindSignInFormModelCreator implements Parcelable.Creator {

    public BindSignInFormModel readFromParcel(Parcel parcel) {
        BindSignInFormModel bindSignInFormModel = new BindSignInFormModel(parcel);
        return bindSignInFormModel;
    }

    /**
     * Every slot of the returned array starts out null; the caller fills each one.
     */
    public BindSignInFormModel[] createArray(int size) {
        return new BindSignInFormModel[size];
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
