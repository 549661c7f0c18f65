/*
 * Bundles a paper id with a list of AnswerRecordModel entries. Callers fill it through setPid and
 * setAnswerRecords, since it has no getters. The parcel layout is pid followed by the typed list.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.PaperAnswerModelCreator;

import java.util.List;

public class PaperAnswerModel implements Parcelable {

    private Long pid;
    private List<AnswerRecordModel> answer_records;

    public PaperAnswerModel(Parcel parcel) {
        this.pid = (Long) parcel.readValue(Long.class.getClassLoader());
        // A list that writeTypedList wrote as null is read back as null.
        this.answer_records = parcel.createTypedArrayList(AnswerRecordModel.CREATOR);
    }

    public PaperAnswerModel() { }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public void setAnswerRecords(List<AnswerRecordModel> answer_records) {
        this.answer_records = answer_records;
    }

    public static final Creator<PaperAnswerModel> CREATOR = new PaperAnswerModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.pid);
        dest.writeTypedList(this.answer_records);
    }
}
