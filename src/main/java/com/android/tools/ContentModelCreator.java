/*
 * Rebuilds ContentModel objects from a Parcel for Android's Parcelable machinery; the untyped
 * createFromParcel and newArray overrides forward to the typed readFromParcel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.ContentModel;

public final class ContentModelCreator implements Parcelable.Creator {

    public ContentModel readFromParcel(Parcel parcel) {
        ContentModel contentModel = new ContentModel(parcel);
        return contentModel;
    }

    /**
     * Every slot of the new array starts out null.
     */
    public ContentModel[] createArray(int size) {
        return new ContentModel[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }
}
