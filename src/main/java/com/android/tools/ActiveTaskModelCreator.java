/*
 * Rebuilds ActiveTaskModel objects from a Parcel. createFromParcel passes the parcel to
 * createModel, which calls the model's Parcel constructor, and newArray passes the size to
 * newModelArray, which allocates an array of nulls.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.ActiveTaskModel;

public final class ActiveTaskModelCreator implements Parcelable.Creator<ActiveTaskModel> {
    public ActiveTaskModel createModel(Parcel in) {
        return new ActiveTaskModel(in);
    }

    public ActiveTaskModel[] newModelArray(int size) {
        return new ActiveTaskModel[size];
    }

    @Override
    public ActiveTaskModel createFromParcel(Parcel in) {
        return createModel(in);
    }

    @Override
    public ActiveTaskModel[] newArray(int size) {
        return newModelArray(size);
    }
}
