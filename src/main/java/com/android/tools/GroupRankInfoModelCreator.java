/*
 * Rebuilds GroupRankInfoModel objects from a Parcel; the untyped Parcelable.Creator overrides
 * forward to the typed createModel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.GroupRankInfoModel;

public final class GroupRankInfoModelCreator implements Parcelable.Creator {
    public GroupRankInfoModel createModel(Parcel source) {
        // Reading the parcel's fields is left entirely to the GroupRankInfoModel(Parcel)
        // constructor.
        return new GroupRankInfoModel(source);
    }

    public GroupRankInfoModel[] createArray(int size) {
        return new GroupRankInfoModel[size];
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
