/*
 * Rebuilds EvaScoreRecordModel objects from a Parcel for Android's Parcelable machinery; the
 * untyped createFromParcel and newArray overrides forward to the typed readFromParcel and
 * createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.EvaScoreRecordModel;

public final class EvaScoreRecordModelCreator implements Parcelable.Creator {

    public EvaScoreRecordModel readFromParcel(Parcel parcel) {
        EvaScoreRecordModel evaScoreRecordModel = new EvaScoreRecordModel(parcel);
        return evaScoreRecordModel;
    }

    /**
     * Every slot of the returned array starts out null; the caller fills each one.
     */
    public EvaScoreRecordModel[] createArray(int size) {
        return new EvaScoreRecordModel[size];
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
