/*
 * Rebuilds PaperModel objects from a Parcel; the untyped Parcelable.Creator overrides forward to
 * the typed createModel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.PaperModel;

public final class PaperModelCreator implements Parcelable.Creator {
    public PaperModel createModel(Parcel source) {
        return new PaperModel(source);
    }

    public PaperModel[] createArray(int size) {
        // Every slot starts null; a negative size throws NegativeArraySizeException.
        return new PaperModel[size];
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
