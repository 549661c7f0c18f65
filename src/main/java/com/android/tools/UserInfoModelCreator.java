/*
 * Rebuilds UserInfoModel objects from a Parcel; the untyped Parcelable.Creator overrides forward
 * to the typed createModel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.UserInfoModel;

public final class UserInfoModelCreator implements Parcelable.Creator {
    public UserInfoModel createModel(Parcel source) {
        // Reading the parcel's fields is left entirely to the UserInfoModel(Parcel) constructor.
        return new UserInfoModel(source);
    }

    public UserInfoModel[] createArray(int size) {
        return new UserInfoModel[size];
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
