/*
 * Rebuilds CourseModel objects from a Parcel for Android's Parcelable machinery; the untyped
 * createFromParcel and newArray overrides forward to the typed readFromParcel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.CourseModel;

public final class CourseModelCreator implements Parcelable.Creator {

    public CourseModel readFromParcel(Parcel parcel) {
        CourseModel courseModel = new CourseModel(parcel);
        return courseModel;
    }

    /**
     * Every slot of the new array starts out null.
     */
    public CourseModel[] createArray(int size) {
        return new CourseModel[size];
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
