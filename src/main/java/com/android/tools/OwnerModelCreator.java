/*
 * Rebuilds OwnerModel objects from a Parcel; the untyped Parcelable.Creator overrides forward to
 * the typed createModel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.OwnerModel;

public final class OwnerModelCreator implements Parcelable.Creator {
    public OwnerModel createModel(Parcel source) {
        // Reading the parcel's fields is left entirely to the OwnerModel(Parcel) constructor.
        return new OwnerModel(source);
    }

    public OwnerModel[] createArray(int size) {
        return new OwnerModel[size];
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
