/*
 * Rebuilds NodeModel objects from a Parcel; the untyped Parcelable.Creator overrides forward to
 * the typed createModel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.NodeModel;

public final class NodeModelCreator implements Parcelable.Creator {
    public NodeModel createModel(Parcel source) {
        // Reading the parcel's fields is left entirely to the NodeModel(Parcel) constructor.
        return new NodeModel(source);
    }

    public NodeModel[] createArray(int size) {
        return new NodeModel[size];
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
