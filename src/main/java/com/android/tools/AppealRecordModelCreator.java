/*
 * Rebuilds AppealRecordModel objects from a Parcel for Android's Parcelable machinery; the untyped
 * createFromParcel and newArray overrides forward to the typed readFromParcel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.AppealRecordModel;

public final class AppealRecordModelCreator implements Parcelable.Creator {

    public AppealRecordModel readFromParcel(Parcel parcel) {
        AppealRecordModel appealRecordModel = new AppealRecordModel(parcel);
        return appealRecordModel;
    }

    /**
     * Every slot of the returned array starts out null; the caller fills them.
     */
    public AppealRecordModel[] createArray(int size) {
        return new AppealRecordModel[size];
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
