/*
 * Rebuilds QuestionIdChangeModel objects from a Parcel; the untyped Parcelable.Creator overrides
 * forward to the typed createModel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.QuestionIdChangeModel;

public final class QuestionIdChangeModelCreator implements Parcelable.Creator {
    public QuestionIdChangeModel createModel(Parcel source) {
        return new QuestionIdChangeModel(source);
    }

    public QuestionIdChangeModel[] createArray(int size) {
        // Every slot starts null; a negative size throws NegativeArraySizeException.
        return new QuestionIdChangeModel[size];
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
