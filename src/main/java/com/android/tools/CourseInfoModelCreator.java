/*
 * Rebuilds CourseInfoModel objects from a Parcel for Android's Parcelable machinery; the untyped
 * createFromParcel and newArray overrides forward to the typed readFromParcel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.CourseInfoModel;

public final class CourseInfoModelCreator implements Parcelable.Creator {

    public CourseInfoModel readFromParcel(Parcel parcel) {
        CourseInfoModel courseInfoModel = new CourseInfoModel(parcel);
        return courseInfoModel;
    }

    /**
     * Every slot of the new array starts out null; the caller fills them.
     */
    public CourseInfoModel[] createArray(int size) {
        return new CourseInfoModel[size];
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
