/*
 * Rebuilds GroupModel objects from a Parcel; the untyped Parcelable.Creator overrides forward to
 * the typed createModel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.GroupModel;

public final class GroupModelCreator implements Parcelable.Creator {
    public GroupModel createModel(Parcel source) {
        return new GroupModel(source);
    }

    public GroupModel[] createArray(int size) {
        // Every slot starts null; a negative size throws NegativeArraySizeException.
        return new GroupModel[size];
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
