/*
 * Holds one user's record within a group: time fields, a set of counters, two Long totals, a Float
 * subj_score and an OwnerModel. It carries all of these across an Android Parcel. Nothing outside
 * the Parcel constructor assigns the fields after creation; the other members only read them
 * through getters.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.RankRecordModelCreator;

public class RankRecordModel implements Parcelable {

    /**
     * id : 1
     * gmt_create : 1506332991
     * gmt_modified : 1506521762
     * group_id : 1
     * user_id : 20006
     * submit_quiz_c : 29
     * submit_homework_c : 27
     * patch_quiz_c : 0
     * patch_homework_c : 0
     * eva_c : 0
     * sign_in_c : 27
     * post_c : 3
     * reply_c : 0
     * appealed_s_c : 0
     * appeal_reject_c : 0
     * total_submit_t : 10
     * total_eva_t : 0
     * obj_right_c : 19
     * subj_score : 0
     * owner : {"sex":1,"rank":5,"age":22}
     */

    private Long id;
    private Integer gmt_create;
    private Integer gmt_modified;
    private Long group_id;
    private Long user_id;
    /**
     * Counters default to 0 so a new instance reports zero, while the ids, time fields and the two
     * Long totals start as null.
     */
    private Integer submit_quiz_c = 0;
    private Integer submit_homework_c = 0;
    private Integer patch_quiz_c = 0;
    private Integer patch_homework_c = 0;
    private Integer eva_c = 0;
    private Integer sign_in_c = 0;
    private Integer post_c = 0;
    private Integer reply_c = 0;
    private Integer appealed_s_c = 0;
    private Integer appeal_reject_c = 0;
    private Long total_submit_t;
    private Long total_eva_t;
    private Integer obj_right_c = 0;
    private Float subj_score = 0f;
    /**
     * sex : 1
     * rank : 5
     * age : 22
     */

    private OwnerModel owner;

    public RankRecordModel(){

    }

    /**
     * Each value is read with readValue in the same order writeToParcel writes it. readValue
     * brings back nulls, which matters for the Long totals that have no default. An added or
     * reordered field has to change both methods together.
     */
    public RankRecordModel(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        gmt_create = (Integer) in.readValue(Integer.class.getClassLoader());
        gmt_modified = (Integer) in.readValue(Integer.class.getClassLoader());
        group_id = (Long) in.readValue(Long.class.getClassLoader());
        user_id = (Long) in.readValue(Long.class.getClassLoader());
        submit_quiz_c = (Integer) in.readValue(Integer.class.getClassLoader());
        submit_homework_c = (Integer) in.readValue(Integer.class.getClassLoader());
        patch_quiz_c = (Integer) in.readValue(Integer.class.getClassLoader());
        patch_homework_c = (Integer) in.readValue(Integer.class.getClassLoader());
        eva_c = (Integer) in.readValue(Integer.class.getClassLoader());
        sign_in_c = (Integer) in.readValue(Integer.class.getClassLoader());
        post_c = (Integer) in.readValue(Integer.class.getClassLoader());
        reply_c = (Integer) in.readValue(Integer.class.getClassLoader());
        appealed_s_c = (Integer) in.readValue(Integer.class.getClassLoader());
        appeal_reject_c = (Integer) in.readValue(Integer.class.getClassLoader());
        total_submit_t = (Long) in.readValue(Long.class.getClassLoader());
        total_eva_t = (Long) in.readValue(Long.class.getClassLoader());
        obj_right_c = (Integer) in.readValue(Integer.class.getClassLoader());
        // A Float is written here, so a Float is what comes back and the cast holds.
        subj_score = (Float) in.readValue(Float.class.getClassLoader());
        // owner is read last because it is written last, after all the plain values.
        owner = in.readParcelable(OwnerModel.class.getClassLoader());
    }

    public OwnerModel getOwner() {
        return owner;
    }

    public Float getSubjScore(){
        return this.subj_score;
    }

    public Integer getSubmitQuizC(){
        return this.submit_quiz_c;
    }

    /**
     * total_submit_t has no default, so this can return null.
     */
    public Long getTotalSubmitT(){
        return this.total_submit_t;
    }

    public Integer getSubmitHomeworkC(){
        return this.submit_homework_c;
    }

    /**
     * total_eva_t has no default, so this can return null as well.
     */
    public Long getTotalEvaT(){
        return this.total_eva_t;
    }

    public Integer getEvaC(){
        return this.eva_c;
    }

    public Integer getSignInC(){
        return this.sign_in_c;
    }

    /**
     * Returns 0 because no special objects such as file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getPostC(){
        return this.post_c;
    }

    public Integer getReplyC(){
        return this.reply_c;
    }

    public Integer getAppealedSC(){
        return this.appealed_s_c;
    }

    public Integer getAppealRejectC(){
        return this.appeal_reject_c;
    }

    public Integer getObjRightC(){
        return this.obj_right_c;
    }

    public Integer getPatchQuizC(){
        return this.patch_quiz_c;
    }

    public Integer getPatchHomeworkC(){
        return this.patch_homework_c;
    }

    /**
     * writeValue is used for every boxed field so nulls survive the round trip; owner is written
     * with flags 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(gmt_create);
        dest.writeValue(gmt_modified);
        dest.writeValue(group_id);
        dest.writeValue(user_id);
        dest.writeValue(submit_quiz_c);
        dest.writeValue(submit_homework_c);
        dest.writeValue(patch_quiz_c);
        dest.writeValue(patch_homework_c);
        dest.writeValue(eva_c);
        dest.writeValue(sign_in_c);
        dest.writeValue(post_c);
        dest.writeValue(reply_c);
        dest.writeValue(appealed_s_c);
        dest.writeValue(appeal_reject_c);
        dest.writeValue(total_submit_t);
        dest.writeValue(total_eva_t);
        dest.writeValue(obj_right_c);
        dest.writeValue(subj_score);
        dest.writeParcelable(owner, 0);
    }

    /**
     * The creator the platform requires; RankRecordModelCreator builds the instances.
     */
    public static final Parcelable.Creator<RankRecordModel> CREATOR = new RankRecordModelCreator();
}
