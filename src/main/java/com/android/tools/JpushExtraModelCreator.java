/*
 * Rebuilds JpushExtraModel objects from a Parcel; the untyped Parcelable.Creator overrides forward
 * to the typed createModel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.JpushExtraModel;

public final class JpushExtraModelCreator implements Parcelable.Creator {
    public JpushExtraModel createModel(Parcel source) {
        return new JpushExtraModel(source);
    }

    public JpushExtraModel[] createArray(int size) {
        // Every slot starts null; a negative size throws NegativeArraySizeException.
        return new JpushExtraModel[size];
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
