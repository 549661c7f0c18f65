/*
 * Rebuilds SchoolModel objects from a Parcel; the untyped Parcelable.Creator overrides forward to
 * the typed createModel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.SchoolModel;

public final class SchoolModelCreator implements Parcelable.Creator {
    public SchoolModel createModel(Parcel source) {
        // Reading the parcel's fields is left entirely to the SchoolModel(Parcel) constructor.
        return new SchoolModel(source);
    }

    public SchoolModel[] createArray(int size) {
        return new SchoolModel[size];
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
