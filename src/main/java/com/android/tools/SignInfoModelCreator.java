/*
 * Rebuilds SignInfoModel objects from a Parcel; the untyped Parcelable.Creator overrides forward
 * to the typed createModel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.SignInfoModel;

public final class SignInfoModelCreator implements Parcelable.Creator {
    public SignInfoModel createModel(Parcel source) {
        // Reading the parcel's fields is left entirely to the SignInfoModel(Parcel) constructor.
        return new SignInfoModel(source);
    }

    public SignInfoModel[] createArray(int size) {
        return new SignInfoModel[size];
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
