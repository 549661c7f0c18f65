/*
 * Rebuilds PaperAnswerModel objects from a Parcel; the untyped Parcelable.Creator overrides
 * forward to the typed createModel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.PaperAnswerModel;

public final class PaperAnswerModelCreator implements Parcelable.Creator {
    public PaperAnswerModel createModel(Parcel source) {
        return new PaperAnswerModel(source);
    }

    public PaperAnswerModel[] createArray(int size) {
        // Every slot starts null; a negative size throws NegativeArraySizeException.
        return new PaperAnswerModel[size];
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
