/*
 * A mutable answer to one question: a question id, an int correct code, text content, an optional
 * Float score, a list of image URLs, an aid and an appeal record. One constructor starts it from
 * just a question id, and setters fill in the rest. It is parcelable, and the Parcel constructor
 * mirrors the order used by writeToParcel.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.AnswerRecordModelCreator;

import java.util.List;

public class AnswerRecordModel implements Parcelable {
    private Long qid;
    /**
     * A primitive int, so it defaults to 0 and can never be null, unlike the other fields here.
     */
    private int correct;
    private String content;
    private Float eva_score;
    private List<String> img_urls;
    private Long aid;
    private AppealModel appeal_record;

    public static final Parcelable.Creator<AnswerRecordModel> CREATOR = new AnswerRecordModelCreator();

    public AnswerRecordModel() {
    }

    public AnswerRecordModel(Parcel in) {
        this.qid = (Long) in.readValue(Long.class.getClassLoader());
        this.correct = in.readInt();
        this.content = in.readString();
        this.eva_score = (Float) in.readValue(Float.class.getClassLoader());
        // createStringArrayList pairs with writeStringList; a null list written out comes back as
        // null.
        this.img_urls = in.createStringArrayList();
        this.aid = (Long) in.readValue(Long.class.getClassLoader());
        // Returns null when no appeal record was written.
        this.appeal_record = in.readParcelable(AppealModel.class.getClassLoader());
    }

    /**
     * Every field except qid keeps its default: correct is 0 and the references are null.
     */
    public AnswerRecordModel(Long qid) {
        this.qid = qid;
    }

    public int getCorrect() {
        return correct;
    }

    public AppealModel getAppealRecord() {
        return appeal_record;
    }

    public Float getEvaScore() {
        return eva_score;
    }

    public Long getAid() {
        return aid;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImgUrls() {
        return img_urls;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public void setAppealRecord(AppealModel appealRecord) {
        this.appeal_record = appealRecord;
    }

    public void setEvaScore(Float evaScore) {
        this.eva_score = evaScore;
    }

    public void setAid(Long aid) {
        this.aid = aid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.img_urls = imgUrls;
    }

    public Long getQid() {
        return qid;
    }

    public void setQid(Long qid) {
        this.qid = qid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(qid);
        // writeInt matches the readInt in the Parcel constructor; switching to writeValue would
        // also need a readValue on the read side.
        dest.writeInt(correct);
        dest.writeString(content);
        dest.writeValue(eva_score);
        dest.writeStringList(img_urls);
        dest.writeValue(aid);
        dest.writeParcelable(appeal_record, 0);
    }
}
