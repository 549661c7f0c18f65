/*
 * Rebuilds QuestionSelectModel objects from a Parcel; the untyped Parcelable.Creator overrides
 * forward to the typed createModel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.QuestionSelectModel;

public final class QuestionSelectModelCreator implements Parcelable.Creator {
    public QuestionSelectModel createModel(Parcel source) {
        // Reading the parcel's fields is left entirely to the QuestionSelectModel(Parcel)
        // constructor.
        return new QuestionSelectModel(source);
    }

    public QuestionSelectModel[] createArray(int size) {
        return new QuestionSelectModel[size];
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
