/*
 * Pairs an ActiveTaskModel with its TaskDoRecordModel and parcels both as nested Parcelables. Each
 * is read back with its own class loader, in the order it was written. The class also exposes four
 * int task-type codes.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.TaskListModelCreator;

public class TaskListModel implements Parcelable {

    private ActiveTaskModel task;
    private TaskDoRecordModel do_record;

    public TaskListModel() {
    }

    public TaskListModel(Parcel in) {
        task = in.readParcelable(ActiveTaskModel.class.getClassLoader());
        do_record = in.readParcelable(TaskDoRecordModel.class.getClassLoader());
    }

    public ActiveTaskModel getTask() {
        return task;
    }

    public TaskDoRecordModel getDoRecord() {
        return do_record;
    }

    /**
     * The class keeps no type field of its own. These are plain int codes: the invite code is
     * negative and the others are positive multiples of ten.
     */
    public static final int TYPE_INVITE = -10;
    public static final int TYPE_CREATE_GROUP = 10;
    public static final int TYPE_SIGN = 20;
    public static final int TYPE_SUBMIT_HOMEWORK = 30;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(task, flags);
        dest.writeParcelable(do_record, flags);
    }

    public static final Creator<TaskListModel> CREATOR = new TaskListModelCreator();
}
