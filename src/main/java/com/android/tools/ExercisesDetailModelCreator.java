/*
 * Rebuilds ExercisesDetailModel objects from a Parcel for Android's Parcelable machinery; the
 * untyped createFromParcel and newArray overrides forward to the typed readFromParcel and
 * createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.ExercisesDetailModel;

public final class ExercisesDetailModelCreator implements Parcelable.Creator {

    public ExercisesDetailModel readFromParcel(Parcel parcel) {
        ExercisesDetailModel exercisesDetailModel = new ExercisesDetailModel(parcel);
        return exercisesDetailModel;
    }

    /**
     * Every slot of the returned array starts out null; the caller fills each one.
     */
    public ExercisesDetailModel[] createArray(int size) {
        return new ExercisesDetailModel[size];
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
