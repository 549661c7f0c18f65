/*
 * One submitted answer sheet: paper, user and group ids, submit time, evaluation status fields,
 * two Float scores, a right-answer count, an owner and the list of per-question records. It is
 * parcelable with a fixed field order shared by writeToParcel and the Parcel constructor. The
 * owner is nested through writeParcelable and readParcelable, and the records through
 * writeTypedList and createTypedArrayList using AnswerRecordInfoModel.CREATOR. Its fields match
 * AnswerFormModel except for is_patch, and it exposes only four getters.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.AnswerDetailModelCreator;

import java.util.List;

public class AnswerDetailModel implements Parcelable {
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
    /**
     * Scores are boxed Floats, so a missing score stays null and is not read as 0.
     */
    private Float eva_score;
    private Integer right_count;
    private Float final_score;
    private Integer t_eva_flag;
    private com.mellevia.study.data.model.OwnerModel owner;
    private List<com.mellevia.study.data.model.AnswerRecordInfoModel> answer_records;

    public static final Parcelable.Creator<AnswerDetailModel> CREATOR = new AnswerDetailModelCreator();

    public AnswerDetailModel() {
    }

    public AnswerDetailModel(Parcel in) {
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
        // writeValue tags each value with its type, so this Float cast holds only while the read
        // order matches the write order.
        this.eva_score = (Float) in.readValue(Float.class.getClassLoader());
        this.right_count = (Integer) in.readValue(Integer.class.getClassLoader());
        this.final_score = (Float) in.readValue(Float.class.getClassLoader());
        this.t_eva_flag = (Integer) in.readValue(Integer.class.getClassLoader());
        this.owner = (com.mellevia.study.data.model.OwnerModel) in.readParcelable(com.mellevia.study.data.model.OwnerModel.class.getClassLoader());
        // A fresh list is built from the typed entries; when null was written,
        // createTypedArrayList returns null rather than an empty list.
        this.answer_records = in.createTypedArrayList(com.mellevia.study.data.model.AnswerRecordInfoModel.CREATOR);
    }

    public Integer getEvaStatus() {
        return eva_status;
    }

    public List<com.mellevia.study.data.model.AnswerRecordInfoModel> getAnswerRecords() {
        return answer_records;
    }

    public Integer getEvaToStatus() {
        return eva_to_status;
    }

    public Integer getTEvaFlag() {
        return t_eva_flag;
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
        // Writes flag 0 for the nested owner whatever flags this call received.
        dest.writeParcelable(owner, 0);
        dest.writeTypedList(answer_records);
    }
}
