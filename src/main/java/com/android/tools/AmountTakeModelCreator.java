/*
 * Rebuilds AmountTakeModel objects from a Parcel for Android's Parcelable machinery; the untyped
 * createFromParcel and newArray overrides forward to the typed readFromParcel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.AmountTakeModel;

public final class AmountTakeModelCreator implements Parcelable.Creator {

    public AmountTakeModel readFromParcel(Parcel parcel) {
        AmountTakeModel amountTakeModel = new AmountTakeModel(parcel);
        return amountTakeModel;
    }

    /**
     * Every slot of the new array starts out null; the caller fills them.
     */
    public AmountTakeModel[] createArray(int size) {
        return new AmountTakeModel[size];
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
