/*
 * Rebuilds InviteAmountModel objects from a Parcel; the untyped Parcelable.Creator overrides
 * forward to the typed createModel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.InviteAmountModel;

public final class InviteAmountModelCreator implements Parcelable.Creator {
    public InviteAmountModel createModel(Parcel source) {
        // Reading the parcel's fields is left entirely to the InviteAmountModel(Parcel)
        // constructor.
        return new InviteAmountModel(source);
    }

    public InviteAmountModel[] createArray(int size) {
        return new InviteAmountModel[size];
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
