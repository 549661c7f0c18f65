/*
 * Rebuilds TaskListModel objects from a Parcel; the untyped Parcelable.Creator overrides forward
 * to the typed createModel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.TaskListModel;

public final class TaskListModelCreator implements Parcelable.Creator {
    public TaskListModel createModel(Parcel source) {
        return new TaskListModel(source);
    }

    public TaskListModel[] createArray(int size) {
        // Every slot starts null; a negative size throws NegativeArraySizeException.
        return new TaskListModel[size];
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
