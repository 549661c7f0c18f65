/*
 * Rebuilds EvaRecordModel objects from a Parcel for Android's Parcelable machinery; the untyped
 * createFromParcel and newArray overrides forward to the typed readFromParcel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.EvaRecordModel;

public final class EvaRecordModelCreator implements Parcelable.Creator {

    public EvaRecordModel readFromParcel(Parcel parcel) {
        EvaRecordModel evaRecordModel = new EvaRecordModel(parcel);
        return evaRecordModel;
    }

    /**
     * Every slot of the new array starts out null; the caller fills them.
     */
    public EvaRecordModel[] createArray(int size) {
        return new EvaRecordModel[size];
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
