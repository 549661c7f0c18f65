/*
 * Holds a group's ranking info: ids, timestamps, status, seven activity counters and a list of
 * RankRecordModel entries, all passed through a Parcel. The counters start at 0 on an object built
 * with the no-arg constructor. The Parcel constructor overwrites each counter with whatever was
 * written, in the order writeToParcel uses.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.GroupRankInfoModelCreator;

import java.util.List;

public class GroupRankInfoModel implements Parcelable {
    private Long id;
    private Long gmt_create;
    private Long gmt_modified;
    private Integer status;
    /**
     * The 0 defaults hold only for new GroupRankInfoModel(). For example, getQuizC() on a fresh
     * object returns 0, but after a round trip in which null was written it returns null.
     */
    private Integer obj_q_c = 0   ;
    private Integer subj_q_c = 0   ;
    private Integer quiz_c = 0;
    private Integer homework_c = 0;
    private Integer sign_in_f_c = 0;
    private Integer post_c = 0;
    private Integer reply_c = 0 ;
    private List<RankRecordModel> rank_records; // 排名数据

    public static final Creator<GroupRankInfoModel> CREATOR = new GroupRankInfoModelCreator();

    public GroupRankInfoModel() {
    }

    public GroupRankInfoModel(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        // gmt_create and gmt_modified are Long here, so the casts read Long, and the writer must
        // keep writing Long for the casts to hold.
        gmt_create = (Long) in.readValue(Long.class.getClassLoader());
        gmt_modified = (Long) in.readValue(Long.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        obj_q_c = (Integer) in.readValue(Integer.class.getClassLoader());
        subj_q_c = (Integer) in.readValue(Integer.class.getClassLoader());
        quiz_c = (Integer) in.readValue(Integer.class.getClassLoader());
        homework_c = (Integer) in.readValue(Integer.class.getClassLoader());
        sign_in_f_c = (Integer) in.readValue(Integer.class.getClassLoader());
        post_c = (Integer) in.readValue(Integer.class.getClassLoader());
        reply_c = (Integer) in.readValue(Integer.class.getClassLoader());
        // Rank records are read last, after reply_c, through RankRecordModel.CREATOR; a list
        // written as null comes back as null.
        rank_records = in.createTypedArrayList(RankRecordModel.CREATOR);
    }

    public Integer getObjQC() {
        return obj_q_c;
    }

    public List<RankRecordModel> getRankRecords() {
        return rank_records;
    }

    public Integer getSubjQC() {
        return subj_q_c;
    }

    public Integer getQuizC() {
        return quiz_c;
    }

    public Integer getHomeworkC() {
        return homework_c;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getSignInFC() {
        return sign_in_f_c;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(gmt_create);
        dest.writeValue(gmt_modified);
        dest.writeValue(status);
        dest.writeValue(obj_q_c);
        dest.writeValue(subj_q_c);
        dest.writeValue(quiz_c);
        dest.writeValue(homework_c);
        dest.writeValue(sign_in_f_c);
        dest.writeValue(post_c);
        dest.writeValue(reply_c);
        dest.writeTypedList(rank_records);
    }
}
