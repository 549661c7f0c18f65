/*
 * Rebuilds UserAmountModel objects from a Parcel; the untyped Parcelable.Creator overrides forward
 * to the typed createModel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.UserAmountModel;

public final class UserAmountModelCreator implements Parcelable.Creator {
    public UserAmountModel createModel(Parcel source) {
        return new UserAmountModel(source);
    }

    public UserAmountModel[] createArray(int size) {
        // Every slot starts null; a negative size throws NegativeArraySizeException.
        return new UserAmountModel[size];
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
