/*
 * Rebuilds GroupRankModel objects from a Parcel; the untyped Parcelable.Creator overrides forward
 * to the typed createModel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.GroupRankModel;

public final class GroupRankModelCreator implements Parcelable.Creator {
    public GroupRankModel createModel(Parcel source) {
        return new GroupRankModel(source);
    }

    public GroupRankModel[] createArray(int size) {
        // Every slot starts null; a negative size throws NegativeArraySizeException.
        return new GroupRankModel[size];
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
