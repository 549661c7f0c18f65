/*
 * Rebuilds ForumModel objects from a Parcel; the untyped Parcelable.Creator overrides forward to
 * the typed createModel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.ForumModel;

public final class ForumModelCreator implements Parcelable.Creator {
    public ForumModel createModel(Parcel source) {
        return new ForumModel(source);
    }

    public ForumModel[] createArray(int size) {
        // Every slot starts null; a negative size throws NegativeArraySizeException.
        return new ForumModel[size];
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
