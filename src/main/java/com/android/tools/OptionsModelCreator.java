/*
 * Rebuilds OptionsModel objects from a Parcel; the untyped Parcelable.Creator overrides forward to
 * the typed createModel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.OptionsModel;

public final class OptionsModelCreator implements Parcelable.Creator {
    public OptionsModel createModel(Parcel source) {
        return new OptionsModel(source);
    }

    public OptionsModel[] createArray(int size) {
        // Every slot starts null; a negative size throws NegativeArraySizeException.
        return new OptionsModel[size];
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
