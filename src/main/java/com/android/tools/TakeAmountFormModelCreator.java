/*
 * Rebuilds TakeAmountFormModel objects from a Parcel; the untyped Parcelable.Creator overrides
 * forward to the typed createModel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.TakeAmountFormModel;

public final class TakeAmountFormModelCreator implements Parcelable.Creator {
    public TakeAmountFormModel createModel(Parcel source) {
        return new TakeAmountFormModel(source);
    }

    public TakeAmountFormModel[] createArray(int size) {
        // Every slot starts null; a negative size throws NegativeArraySizeException.
        return new TakeAmountFormModel[size];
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
