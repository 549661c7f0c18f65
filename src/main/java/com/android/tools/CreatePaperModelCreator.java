/*
 * Rebuilds CreatePaperModel objects from a Parcel for Android's Parcelable machinery; the untyped
 * createFromParcel and newArray overrides forward to the typed readFromParcel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.CreatePaperModel;

public final class CreatePaperModelCreator implements Parcelable.Creator {

    public CreatePaperModel readFromParcel(Parcel parcel) {
        CreatePaperModel createPaperModel = new CreatePaperModel(parcel);
        return createPaperModel;
    }

    /**
     * Every slot of the returned array starts out null; the caller fills them.
     */
    public CreatePaperModel[] createArray(int size) {
        return new CreatePaperModel[size];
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
