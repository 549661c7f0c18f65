/*
 * Rebuilds UnevaPapersModel objects from a Parcel; the untyped Parcelable.Creator overrides
 * forward to the typed createModel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.UnevaPapersModel;

public final class UnevaPapersModelCreator implements Parcelable.Creator {
    public UnevaPapersModel createModel(Parcel source) {
        // Reading the parcel's fields is left entirely to the UnevaPapersModel(Parcel)
        // constructor.
        return new UnevaPapersModel(source);
    }

    public UnevaPapersModel[] createArray(int size) {
        return new UnevaPapersModel[size];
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
