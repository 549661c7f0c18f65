/*
 * One per-question answer inside a sheet: question, user, group and sheet ids, a type and correct
 * code, text content, image URLs held in a single string, two Float scores, an owner and an appeal
 * record. It is parcelable, and the Parcel constructor reads every field in the order
 * writeToParcel writes them. The two nested objects go through writeParcelable and readParcelable
 * and may come back null. It serves as the element type of the record lists in AnswerDetailModel
 * and AnswerFormModel.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.AnswerRecordInfoModelCreator;

public class AnswerRecordInfoModel implements Parcelable {
    private Long id;
    private Integer gmt_create;
    private Integer gmt_modified;
    private Long question_id;
    private Long user_id;
    private Long group_id;
    private Long answer_form_id;
    private Integer type;
    private Integer correct;
    private String content;
    /**
     * Held as one String, unlike the List of URLs in AnswerRecordModel; nothing shown here splits
     * it.
     */
    private String img_urls;
    private Float eva_score;
    private Float final_score;
    private OwnerModel owner;
    private AppealModel appeal_record;

    public static final Parcelable.Creator<AnswerRecordInfoModel> CREATOR = new AnswerRecordInfoModelCreator();

    public AnswerRecordInfoModel() {
    }

    public AnswerRecordInfoModel(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.gmt_create = (Integer) in.readValue(Integer.class.getClassLoader());
        this.gmt_modified = (Integer) in.readValue(Integer.class.getClassLoader());
        this.question_id = (Long) in.readValue(Long.class.getClassLoader());
        this.user_id = (Long) in.readValue(Long.class.getClassLoader());
        this.group_id = (Long) in.readValue(Long.class.getClassLoader());
        this.answer_form_id = (Long) in.readValue(Long.class.getClassLoader());
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        // Boxed Integer, so it may be null and is not read as a boolean.
        this.correct = (Integer) in.readValue(Integer.class.getClassLoader());
        // readString pairs with writeString and returns null when null was written.
        this.content = in.readString();
        this.img_urls = in.readString();
        this.eva_score = (Float) in.readValue(Float.class.getClassLoader());
        this.final_score = (Float) in.readValue(Float.class.getClassLoader());
        // Nested objects use their own class loaders, and either one may be null after reading.
        this.owner = (OwnerModel) in.readParcelable(OwnerModel.class.getClassLoader());
        this.appeal_record = (AppealModel) in.readParcelable(AppealModel.class.getClassLoader());
    }

    public AppealModel getAppealRecord() {
        return appeal_record;
    }

    public Float getFinalScore() {
        return final_score;
    }

    public Integer getCorrect() {
        return correct;
    }

    public Long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public Long getQuestionId() {
        return question_id;
    }

    public String getImgUrls() {
        return img_urls;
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
        dest.writeValue(question_id);
        dest.writeValue(user_id);
        dest.writeValue(group_id);
        dest.writeValue(answer_form_id);
        dest.writeValue(type);
        dest.writeValue(correct);
        dest.writeString(content);
        dest.writeString(img_urls);
        dest.writeValue(eva_score);
        dest.writeValue(final_score);
        dest.writeParcelable(owner, 0);
        // The appeal record is written last, matching the final read in the Parcel constructor.
        dest.writeParcelable(appeal_record, 0);
    }
}
