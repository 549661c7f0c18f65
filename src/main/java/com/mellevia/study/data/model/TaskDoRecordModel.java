/*
 * Carries one task record through a Parcel: its id, two timestamps, task and user ids, type,
 * status, progress text and win time. Only status, id and progress have getters, so the other
 * fields move only by parceling. The constructor and writeToParcel must list all nine fields in
 * the same order.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.TaskDoRecordModelCreator;

public class TaskDoRecordModel implements Parcelable {

    private Long id;
    private Integer gmt_create;
    private Integer gmt_modified;
    private Long task_id;
    private Integer task_type;
    private Long user_id;
    private Integer status;
    private String progress;
    private Integer win_time;

    public TaskDoRecordModel() {
    }

    public TaskDoRecordModel(Parcel in) {
        // Reads must mirror writeToParcel field for field. Swapping two Integer reads would put
        // the values into the wrong fields without any error, because each one is read back as a
        // tagged value.
        id = (Long) in.readValue(Long.class.getClassLoader());
        gmt_create = (Integer) in.readValue(Integer.class.getClassLoader());
        gmt_modified = (Integer) in.readValue(Integer.class.getClassLoader());
        task_id = (Long) in.readValue(Long.class.getClassLoader());
        task_type = (Integer) in.readValue(Integer.class.getClassLoader());
        user_id = (Long) in.readValue(Long.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        progress = in.readString();
        win_time = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public Integer getStatus() {
        return status;
    }

    public Long getId() {
        return id;
    }

    public String getProgress() {
        return progress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(gmt_create);
        dest.writeValue(gmt_modified);
        dest.writeValue(task_id);
        dest.writeValue(task_type);
        dest.writeValue(user_id);
        dest.writeValue(status);
        // progress uses writeString, not writeValue, so the matching read in the constructor must
        // be readString. Mixing the two shifts every later field.
        dest.writeString(progress);
        dest.writeValue(win_time);
    }

    public static final Creator<TaskDoRecordModel> CREATOR = new TaskDoRecordModelCreator();
}
