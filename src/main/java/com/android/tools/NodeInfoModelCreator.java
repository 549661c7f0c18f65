/*
 * Rebuilds NodeInfoModel objects from a Parcel; the untyped Parcelable.Creator overrides forward
 * to the typed createModel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.NodeInfoModel;

public final class NodeInfoModelCreator implements Parcelable.Creator {
    public NodeInfoModel createModel(Parcel source) {
        return new NodeInfoModel(source);
    }

    public NodeInfoModel[] createArray(int size) {
        // Every slot starts null; a negative size throws NegativeArraySizeException.
        return new NodeInfoModel[size];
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
