/*
 * Rebuilds AnswerFormModel objects from a Parcel for Android's Parcelable machinery; the untyped
 * createFromParcel and newArray overrides forward to the typed readFromParcel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.AnswerFormModel;

public final class AnswerFormModelCreator implements Parcelable.Creator {

    public AnswerFormModel readFromParcel(Parcel parcel) {
        AnswerFormModel answerFormModel = new AnswerFormModel(parcel);
        return answerFormModel;
    }

    /**
     * Every slot of the new array starts out null; the caller fills them.
     */
    public AnswerFormModel[] createArray(int size) {
        return new AnswerFormModel[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }
}
