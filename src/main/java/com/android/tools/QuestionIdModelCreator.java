/*
 * Rebuilds QuestionIdModel objects from a Parcel; the untyped Parcelable.Creator overrides forward
 * to the typed createModel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.QuestionIdModel;

public final class QuestionIdModelCreator implements Parcelable.Creator {
    public QuestionIdModel createModel(Parcel source) {
        // Reading the parcel's fields is left entirely to the QuestionIdModel(Parcel) constructor.
        return new QuestionIdModel(source);
    }

    public QuestionIdModel[] createArray(int size) {
        return new QuestionIdModel[size];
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
