/*
 * Rebuilds SignRecordModel objects from a Parcel; the untyped Parcelable.Creator overrides forward
 * to the typed createModel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.SignRecordModel;

public final class SignRecordModelCreator implements Parcelable.Creator {
    public SignRecordModel createModel(Parcel source) {
        return new SignRecordModel(source);
    }

    public SignRecordModel[] createArray(int size) {
        // Every slot starts null; a negative size throws NegativeArraySizeException.
        return new SignRecordModel[size];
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
