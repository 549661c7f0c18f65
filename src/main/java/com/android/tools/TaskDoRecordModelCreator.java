/*
 * Rebuilds TaskDoRecordModel objects from a Parcel; the untyped Parcelable.Creator overrides
 * forward to the typed createModel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.TaskDoRecordModel;

public final class TaskDoRecordModelCreator implements Parcelable.Creator {
    public TaskDoRecordModel createModel(Parcel source) {
        // Reading the parcel's fields is left entirely to the TaskDoRecordModel(Parcel)
        // constructor.
        return new TaskDoRecordModel(source);
    }

    public TaskDoRecordModel[] createArray(int size) {
        return new TaskDoRecordModel[size];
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
