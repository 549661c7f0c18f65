/*
 * Rebuilds PostReplyModel objects from a Parcel; the untyped Parcelable.Creator overrides forward
 * to the typed createModel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.PostReplyModel;

public final class PostReplyModelCreator implements Parcelable.Creator {
    public PostReplyModel createModel(Parcel source) {
        return new PostReplyModel(source);
    }

    public PostReplyModel[] createArray(int size) {
        // Every slot starts null; a negative size throws NegativeArraySizeException.
        return new PostReplyModel[size];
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
