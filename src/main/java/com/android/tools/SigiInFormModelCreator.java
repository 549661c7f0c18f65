/*
 * Rebuilds SigiInFormModel objects from a Parcel; the untyped Parcelable.Creator overrides forward
 * to the typed createModel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.SigiInFormModel;

public final class SigiInFormModelCreator implements Parcelable.Creator {
    public SigiInFormModel createModel(Parcel source) {
        return new SigiInFormModel(source);
    }

    public SigiInFormModel[] createArray(int size) {
        // Every slot starts null; a negative size throws NegativeArraySizeException.
        return new SigiInFormModel[size];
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
