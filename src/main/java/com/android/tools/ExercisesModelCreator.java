/*
 * Rebuilds ExercisesModel objects from a Parcel for Android's Parcelable machinery; the untyped
 * createFromParcel and newArray overrides forward to the typed readFromParcel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.ExercisesModel;

public final class ExercisesModelCreator implements Parcelable.Creator {

    public ExercisesModel readFromParcel(Parcel parcel) {
        ExercisesModel exercisesModel = new ExercisesModel(parcel);
        return exercisesModel;
    }

    /**
     * Every slot of the new array starts out null; the caller fills them.
     */
    public ExercisesModel[] createArray(int size) {
        return new ExercisesModel[size];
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
