/*
 * Parcelable creator for AmountRecordModel. createFromParcel goes through createModel to the
 * model's Parcel constructor, and newArray goes through newModelArray to allocate an empty array
 * of that size.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.AmountRecordModel;

public final class AmountRecordModelCreator implements Parcelable.Creator<AmountRecordModel> {
    public AmountRecordModel createModel(Parcel in) {
        return new AmountRecordModel(in);
    }

    public AmountRecordModel[] newModelArray(int size) {
        return new AmountRecordModel[size];
    }

    @Override
    public AmountRecordModel createFromParcel(Parcel in) {
        return createModel(in);
    }

    @Override
    public AmountRecordModel[] newArray(int size) {
        return newModelArray(size);
    }
}
