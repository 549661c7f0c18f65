/*
 * One entry in an account history: an amount, a type code, a status code and up to three nested
 * parcelable objects (task, invite record, withdrawal detail). The public constants give the
 * numeric codes that getType and getStatus return. The Parcel constructor mirrors writeToParcel
 * field for field; nested objects go out through writeParcelable and come back through each
 * class's own class loader.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.AmountRecordModelCreator;

public class AmountRecordModel implements Parcelable {
    private Long id;
    private Integer gmt_create;
    private Integer gmt_modified;
    private Double amount;
    private Integer type;
    private Integer status;
    private TaskListModel task_vo;
    private InviteRecordModel invite_record;
    private AmountTakeModel amount_take;

    /**
     * Type codes: the take-money kind is negative, and task and invite are positive. Because the
     * fields are Integer, compare after unboxing or with equals.
     */
    public final static int TYPE_TAKE_MONEY = -10;
    public final static int TYPE_TASK = 10;
    public final static int TYPE_INVITE = 20;

    /**
     * Status codes form a scale around zero: failure -10, in progress 0, success 10.
     */
    public final static int STATUS_FAILURE = -10;
    public final static int STATUS_ING = 0;
    public final static int STATUS_SUCCESS = 10;

    public static final Parcelable.Creator<AmountRecordModel> CREATOR = new AmountRecordModelCreator();

    public AmountRecordModel() {
    }

    public AmountRecordModel(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.gmt_create = (Integer) in.readValue(Integer.class.getClassLoader());
        this.gmt_modified = (Integer) in.readValue(Integer.class.getClassLoader());
        this.amount = (Double) in.readValue(Double.class.getClassLoader());
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        // readParcelable yields null wherever writeParcelable was given null, so any of these
        // three may be absent after unparceling.
        this.task_vo = in.readParcelable(TaskListModel.class.getClassLoader());
        this.invite_record = in.readParcelable(InviteRecordModel.class.getClassLoader());
        this.amount_take = in.readParcelable(AmountTakeModel.class.getClassLoader());
    }

    public AmountTakeModel getAmountTake() {
        return amount_take;
    }

    public InviteRecordModel getInviteRecord() {
        return invite_record;
    }

    public TaskListModel getTaskVo() {
        return task_vo;
    }

    public Double getAmount() {
        return amount;
    }

    public Integer getGmtModified() {
        return gmt_modified;
    }

    public Integer getType() {
        return type;
    }

    public Integer getStatus() {
        return status;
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
        dest.writeValue(amount);
        dest.writeValue(type);
        dest.writeValue(status);
        // The incoming flags are passed on to each nested object's own writeToParcel.
        dest.writeParcelable(task_vo, flags);
        dest.writeParcelable(invite_record, flags);
        dest.writeParcelable(amount_take, flags);
    }
}
