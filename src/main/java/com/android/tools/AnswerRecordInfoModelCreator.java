/*
 * Rebuilds AnswerRecordInfoModel objects from a Parcel for Android's Parcelable machinery; the
 * untyped createFromParcel and newArray overrides forward to the typed readFromParcel and
 * createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.AnswerRecordInfoModel;

public final class AnswerRecordInfoModelCreator implements Parcelable.Creator {

    public AnswerRecordInfoModel readFromParcel(Parcel parcel) {
        AnswerRecordInfoModel answerRecordInfo = new AnswerRecordInfoModel(parcel);
        return answerRecordInfo;
    }

    /**
     * Every slot of the returned array starts out null; the caller fills each one.
     */
    public AnswerRecordInfoModel[] createArray(int size) {
        return new AnswerRecordInfoModel[size];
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
