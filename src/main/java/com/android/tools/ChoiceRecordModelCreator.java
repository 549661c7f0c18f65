/*
 * Rebuilds ChoiceRecordModel objects from a Parcel for Android's Parcelable machinery; the untyped
 * createFromParcel and newArray overrides forward to the typed readFromParcel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.ChoiceRecordModel;

public final class ChoiceRecordModelCreator implements Parcelable.Creator {

    public ChoiceRecordModel readFromParcel(Parcel parcel) {
        ChoiceRecordModel choiceRecordModel = new ChoiceRecordModel(parcel);
        return choiceRecordModel;
    }

    /**
     * Every slot of the returned array starts out null; the caller fills them.
     */
    public ChoiceRecordModel[] createArray(int size) {
        return new ChoiceRecordModel[size];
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
