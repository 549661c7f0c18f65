/*
 * Rebuilds BindSchool objects from a Parcel for Android's Parcelable machinery; the untyped
 * overrides forward to the typed readFromParcel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.BindSchool;

public final class BindSchoolCreator implements Parcelable.Creator {

    public BindSchool readFromParcel(Parcel parcel) {
        BindSchool bindSchool = new BindSchool(parcel);
        return bindSchool;
    }

    /**
     * Every slot of the new array starts out null; the caller fills them.
     */
    public BindSchool[] createArray(int size) {
        return new BindSchool[size];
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
