/*
 * Rebuilds AnswerRecordModel objects from a Parcel for Android's Parcelable machinery; the untyped
 * createFromParcel and newArray overrides forward to the typed readFromParcel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.AnswerRecordModel;

public final class AnswerRecordModelCreator implements Parcelable.Creator {

    public AnswerRecordModel readFromParcel(Parcel parcel) {
        AnswerRecordModel answerRecordModel = new AnswerRecordModel(parcel);
        return answerRecordModel;
    }

    /**
     * Every slot of the returned array starts out null; the caller fills them.
     */
    public AnswerRecordModel[] createArray(int size) {
        return new AnswerRecordModel[size];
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
