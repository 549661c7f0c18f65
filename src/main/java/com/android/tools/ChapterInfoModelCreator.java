/*
 * Rebuilds ChapterInfoModel objects from a Parcel for Android's Parcelable machinery; the untyped
 * createFromParcel and newArray overrides forward to the typed readFromParcel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.ChapterInfoModel;

public final class ChapterInfoModelCreator implements Parcelable.Creator {

    public ChapterInfoModel readFromParcel(Parcel parcel) {
        ChapterInfoModel chapterInfoModel = new ChapterInfoModel(parcel);
        return chapterInfoModel;
    }

    /**
     * Every slot of the returned array starts out null; the caller fills them.
     */
    public ChapterInfoModel[] createArray(int size) {
        return new ChapterInfoModel[size];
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
