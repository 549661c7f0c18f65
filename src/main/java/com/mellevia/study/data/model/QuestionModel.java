/*
 * Holds one question's entry in a paper: its own id, gmt_ values, group, paper and question ids,
 * two counts, accuracy, eva_average_score, a nested ChoiceRecordModel and a pos, parcelled in
 * twelve steps. PaperModel reads a list of these through QuestionModel.CREATOR. Getters cover only
 * accuracy, pos, question_id and eva_average_score.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.QuestionModelCreator;

public class QuestionModel implements Parcelable {

    private Long id;
    private Integer gmt_create;
    private Integer gmt_modified;
    private Long group_id;
    private Long paper_id;
    private Long question_id;
    private Integer a_a_count;
    private Integer r_a_count;
    private Float accuracy;
    private Float eva_average_score;
    private ChoiceRecordModel choice_record;
    private Integer pos;

    /**
     * Mirrors writeToParcel. The nested choice_record sits between eva_average_score and pos, so
     * both sides must keep it in that slot.
     */
    public QuestionModel(Parcel parcel) {
        this.id = (Long) parcel.readValue(Long.class.getClassLoader());
        this.gmt_create = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.gmt_modified = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.group_id = (Long) parcel.readValue(Long.class.getClassLoader());
        this.paper_id = (Long) parcel.readValue(Long.class.getClassLoader());
        this.question_id = (Long) parcel.readValue(Long.class.getClassLoader());
        this.a_a_count = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.r_a_count = (Integer) parcel.readValue(Integer.class.getClassLoader());
        // accuracy and eva_average_score are boxed Floats. writeValue tags them as floats, so the
        // cast to Float holds, and unset values come back null.
        this.accuracy = (Float) parcel.readValue(Float.class.getClassLoader());
        this.eva_average_score = (Float) parcel.readValue(Float.class.getClassLoader());
        // choice_record can be null. readParcelable returns null when writeParcelable stored a
        // null.
        this.choice_record = parcel.readParcelable(ChoiceRecordModel.class.getClassLoader());
        this.pos = (Integer) parcel.readValue(Integer.class.getClassLoader());
    }

    public QuestionModel() { }

    public static final Creator<QuestionModel> CREATOR = new QuestionModelCreator();

    public Float getAccuracy() {
        return this.accuracy;
    }

    public Integer getPos() {
        return this.pos;
    }

    /**
     * question_id is a separate field from id, and this getter returns question_id.
     */
    public Long getQuestionId() {
        return this.question_id;
    }

    public Float getEvaAverageScore() {
        return this.eva_average_score;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.gmt_create);
        dest.writeValue(this.gmt_modified);
        dest.writeValue(this.group_id);
        dest.writeValue(this.paper_id);
        dest.writeValue(this.question_id);
        dest.writeValue(this.a_a_count);
        dest.writeValue(this.r_a_count);
        dest.writeValue(this.accuracy);
        dest.writeValue(this.eva_average_score);
        dest.writeParcelable(this.choice_record, 0);
        dest.writeValue(this.pos);
    }
}
