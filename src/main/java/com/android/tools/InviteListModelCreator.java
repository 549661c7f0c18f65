/*
 * Rebuilds InviteListModel objects from a Parcel; the untyped Parcelable.Creator overrides forward
 * to the typed createModel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.InviteListModel;

public final class InviteListModelCreator implements Parcelable.Creator {
    public InviteListModel createModel(Parcel source) {
        return new InviteListModel(source);
    }

    public InviteListModel[] createArray(int size) {
        // Every slot starts null; a negative size throws NegativeArraySizeException.
        return new InviteListModel[size];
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
