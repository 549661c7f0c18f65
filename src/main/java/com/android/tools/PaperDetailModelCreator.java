/*
 * Rebuilds PaperDetailModel objects from a Parcel; the untyped Parcelable.Creator overrides
 * forward to the typed createModel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.PaperDetailModel;

public final class PaperDetailModelCreator implements Parcelable.Creator {
    public PaperDetailModel createModel(Parcel source) {
        // Reading the parcel's fields is left entirely to the PaperDetailModel(Parcel)
        // constructor.
        return new PaperDetailModel(source);
    }

    public PaperDetailModel[] createArray(int size) {
        return new PaperDetailModel[size];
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
