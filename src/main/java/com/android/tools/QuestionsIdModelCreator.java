/*
 * Rebuilds QuestionsIdModel objects from a Parcel; the untyped Parcelable.Creator overrides
 * forward to the typed createModel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.QuestionsIdModel;

public final class QuestionsIdModelCreator implements Parcelable.Creator {
    public QuestionsIdModel createModel(Parcel source) {
        return new QuestionsIdModel(source);
    }

    public QuestionsIdModel[] createArray(int size) {
        // Every slot starts null; a negative size throws NegativeArraySizeException.
        return new QuestionsIdModel[size];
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
