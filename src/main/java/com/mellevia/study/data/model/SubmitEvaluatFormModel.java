/*
 * Gathers what is sent for one evaluation, eid, aid and a list of score records, and carries them
 * across a Parcel.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.SubmitEvaluatFormModelCreator;

import java.util.List;

public class SubmitEvaluatFormModel implements Parcelable {
    private Long eid;
    private Long aid;
    private List<EvaScoreRecordModel> score_records;

    public SubmitEvaluatFormModel(){

    }

    public SubmitEvaluatFormModel(Parcel in) {
        eid = (Long) in.readValue(Long.class.getClassLoader());
        aid = (Long) in.readValue(Long.class.getClassLoader());
        // The records go through EvaScoreRecordModel.CREATOR, matching writeTypedList in
        // writeToParcel.
        score_records = in.createTypedArrayList(EvaScoreRecordModel.CREATOR);
    }

    public void setEid(Long eid) {
        this.eid = eid;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to it show up when the form is
     * written.
     */
    public void setScoreRecords(List<EvaScoreRecordModel> list) {
        this.score_records = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(eid);
        dest.writeValue(aid);
        dest.writeTypedList(score_records);
    }

    public static final Parcelable.Creator<SubmitEvaluatFormModel> CREATOR = new SubmitEvaluatFormModelCreator();
}
