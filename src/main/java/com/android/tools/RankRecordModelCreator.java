/*
 * Rebuilds RankRecordModel objects from a Parcel; the untyped Parcelable.Creator overrides forward
 * to the typed createModel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.RankRecordModel;

public final class RankRecordModelCreator implements Parcelable.Creator {
    public RankRecordModel createModel(Parcel source) {
        // Reading the parcel's fields is left entirely to the RankRecordModel(Parcel) constructor.
        return new RankRecordModel(source);
    }

    public RankRecordModel[] createArray(int size) {
        return new RankRecordModel[size];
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
