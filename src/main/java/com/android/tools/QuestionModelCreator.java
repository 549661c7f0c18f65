/*
 * Rebuilds QuestionModel objects from a Parcel; the untyped Parcelable.Creator overrides forward
 * to the typed createModel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.QuestionModel;

public final class QuestionModelCreator implements Parcelable.Creator {
    public QuestionModel createModel(Parcel source) {
        return new QuestionModel(source);
    }

    public QuestionModel[] createArray(int size) {
        // Every slot starts null; a negative size throws NegativeArraySizeException.
        return new QuestionModel[size];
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
