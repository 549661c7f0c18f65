/*
 * Rebuilds ChapterModel objects from a Parcel for Android's Parcelable machinery; the untyped
 * createFromParcel and newArray overrides forward to the typed readFromParcel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.ChapterModel;

public final class ChapterModelCreator implements Parcelable.Creator {

    public ChapterModel readFromParcel(Parcel parcel) {
        ChapterModel chapterModel = new ChapterModel(parcel);
        return chapterModel;
    }

    /**
     * Every slot of the new array starts out null.
     */
    public ChapterModel[] createArray(int size) {
        return new ChapterModel[size];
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
