/*
 * A parcelable answer sheet: paper, user and group ids, submit time, evaluation status fields, two
 * Float scores, a right-answer count, an owner, the per-question records and an is_patch marker.
 * The Parcel constructor reads every field in the exact order writeToParcel writes them. Boxed
 * numbers use writeValue and readValue so nulls survive, the owner is nested with writeParcelable,
 * and the records use writeTypedList paired with createTypedArrayList and
 * AnswerRecordInfoModel.CREATOR. is_patch comes last in both directions.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.AnswerFormModelCreator;

import java.util.List;

public class AnswerFormModel implements Parcelable {

    private Long id;
    private Integer gmt_create;
    private Integer gmt_modified;
    private Long paper_id;
    private Long user_id;
    private Long group_id;
    private Integer type;
    private Integer submit_time;
    private Integer eva_status;
    private Integer eva_to_status;
    private Float eva_score;
    private Integer right_count;
    private Float final_score;
    private Integer t_eva_flag;
    private OwnerModel owner;
    private List<AnswerRecordInfoModel> answer_records;
    /**
     * Stored as a boxed Integer, so it can be null; test it with a null check rather than unboxing
     * directly.
     */
    private Integer is_patch;

    public static final Parcelable.Creator<AnswerFormModel> CREATOR = new AnswerFormModelCreator();

    public AnswerFormModel() {
    }

    public AnswerFormModel(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.gmt_create = (Integer) in.readValue(Integer.class.getClassLoader());
        this.gmt_modified = (Integer) in.readValue(Integer.class.getClassLoader());
        this.paper_id = (Long) in.readValue(Long.class.getClassLoader());
        this.user_id = (Long) in.readValue(Long.class.getClassLoader());
        this.group_id = (Long) in.readValue(Long.class.getClassLoader());
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.submit_time = (Integer) in.readValue(Integer.class.getClassLoader());
        this.eva_status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.eva_to_status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.eva_score = (Float) in.readValue(Float.class.getClassLoader());
        this.right_count = (Integer) in.readValue(Integer.class.getClassLoader());
        this.final_score = (Float) in.readValue(Float.class.getClassLoader());
        this.t_eva_flag = (Integer) in.readValue(Integer.class.getClassLoader());
        // Comes back null when writeToParcel was given a null owner.
        this.owner = (OwnerModel) in.readParcelable(OwnerModel.class.getClassLoader());
        // Builds a new list through AnswerRecordInfoModel.CREATOR; when null was written, the
        // result is null and not an empty list.
        this.answer_records = in.createTypedArrayList(AnswerRecordInfoModel.CREATOR);
        // Read last to mirror the final write; inserting a field before it on only one side would
        // shift every later read.
        this.is_patch = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public OwnerModel getOwner() {
        return owner;
    }

    /**
     * Boxed Float, so it may be null when no final score was set.
     */
    public Float getFinalScore() {
        return final_score;
    }

    public Integer getType() {
        return type;
    }

    public Long getId() {
        return id;
    }

    public Integer getSubmitTime() {
        return submit_time;
    }

    public Long getPaperId() {
        return paper_id;
    }

    public Integer getEvaStatus() {
        return eva_status;
    }

    public Integer getEvaToStatus() {
        return eva_to_status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getRightCount() {
        return right_count;
    }

    public Integer getTEvaFlag() {
        return t_eva_flag;
    }

    public Integer getIsPatch() {
        return is_patch;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(gmt_create);
        dest.writeValue(gmt_modified);
        dest.writeValue(paper_id);
        dest.writeValue(user_id);
        dest.writeValue(group_id);
        dest.writeValue(type);
        dest.writeValue(submit_time);
        dest.writeValue(eva_status);
        dest.writeValue(eva_to_status);
        dest.writeValue(eva_score);
        dest.writeValue(right_count);
        dest.writeValue(final_score);
        dest.writeValue(t_eva_flag);
        // Writes flag 0 for the nested owner instead of passing on the flags argument.
        dest.writeParcelable(owner, 0);
        dest.writeTypedList(answer_records);
        // is_patch stays the last value written, matching the final read in the Parcel
        // constructor.
        dest.writeValue(is_patch);
    }
}
