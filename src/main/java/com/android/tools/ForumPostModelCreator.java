/*
 * Rebuilds ForumPostModel objects from a Parcel; the untyped Parcelable.Creator overrides forward
 * to the typed createModel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.ForumPostModel;

public final class ForumPostModelCreator implements Parcelable.Creator {
    public ForumPostModel createModel(Parcel source) {
        // Reading the parcel's fields is left entirely to the ForumPostModel(Parcel) constructor.
        return new ForumPostModel(source);
    }

    public ForumPostModel[] createArray(int size) {
        return new ForumPostModel[size];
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
