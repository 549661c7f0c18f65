/*
 * Rebuilds AnswerDetailModel objects from a Parcel for Android's Parcelable machinery; the untyped
 * createFromParcel and newArray overrides forward to the typed readFromParcel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.AnswerDetailModel;

public final class AnswerDetailModelCreator implements Parcelable.Creator {

    public AnswerDetailModel readFromParcel(Parcel parcel) {
        AnswerDetailModel answerDetailModel = new AnswerDetailModel(parcel);
        return answerDetailModel;
    }

    /**
     * Every slot of the returned array starts out null; the caller fills them.
     */
    public AnswerDetailModel[] createArray(int size) {
        return new AnswerDetailModel[size];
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
