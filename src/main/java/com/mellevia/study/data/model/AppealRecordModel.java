/*
 * Describes one appeal record for an answered question. It holds ids linking it to the question,
 * user, group and answer form, type and correctness codes, text content, image URLs, evaluation
 * and final scores, and a nested owner and nested appeal. No setters are declared, and getters
 * cover only a subset of the fields. Serialization writes sixteen values in a fixed order, nesting
 * OwnerModel and AppealModel as Parcelables, and the Parcel constructor reads them back in that
 * same order.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.AppealRecordModelCreator;

public class AppealRecordModel implements Parcelable {

//    id	长整型		编号（主键）
//    gmt_create	整型		创建时间
//    gmt_modified	整型		修改时间
//    question_id	长整型	题目编号
//    user_id	长整型		用户编号
//    group_id	长整型		小组编号
//    answer_form_id	长整型		答卷编号
//    type	整型		类型
//    correct	整型
//    content	字符串		内容
//    eva_score	浮点数		评价分数
//    final_score	浮点数		最终得分
//    owner	信息		所属者
//    appeal_record	对象		申诉信息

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
     * Kept as a single String rather than a list, so it is parcelled with writeString.
     */
    private String img_urls;

    private Float eva_score;

    private Float final_score;

    private OwnerModel owner;

    private AppealModel appeal_record;

    private Integer pos;

    public AppealModel getAppealRecord() {
        return appeal_record;
    }

    public OwnerModel getOwner() {
        return owner;
    }

    public Float getFinalScore() {
        return final_score;
    }

    public Integer getGmtCreate() {
        return gmt_create;
    }

    public Long getQuestionId() {
        return question_id;
    }

    public String getImgUrls() {
        return img_urls;
    }

    public Integer getPos() {
        return pos;
    }

    public AppealRecordModel() {}

    public AppealRecordModel(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        gmt_create = (Integer) in.readValue(Integer.class.getClassLoader());
        gmt_modified = (Integer) in.readValue(Integer.class.getClassLoader());
        question_id = (Long) in.readValue(Long.class.getClassLoader());
        user_id = (Long) in.readValue(Long.class.getClassLoader());
        group_id = (Long) in.readValue(Long.class.getClassLoader());
        answer_form_id = (Long) in.readValue(Long.class.getClassLoader());
        type = (Integer) in.readValue(Integer.class.getClassLoader());
        correct = (Integer) in.readValue(Integer.class.getClassLoader());
        // Strings use readString, which also restores null, so content and img_urls may be null
        // after unparcelling.
        content = in.readString();
        img_urls = in.readString();
        eva_score = (Float) in.readValue(Float.class.getClassLoader());
        final_score = (Float) in.readValue(Float.class.getClassLoader());
        // Nested objects are read with their own class loaders so their classes can be resolved. A
        // null written by writeParcelable comes back as null.
        owner = in.readParcelable(OwnerModel.class.getClassLoader());
        appeal_record = in.readParcelable(AppealModel.class.getClassLoader());
        pos = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<AppealRecordModel> CREATOR = new AppealRecordModelCreator();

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
        // Flags 0 is passed to the nested objects instead of the incoming flags. owner and
        // appeal_record must stay in this order to match the constructor.
        dest.writeParcelable(owner, 0);
        dest.writeParcelable(appeal_record, 0);
        dest.writeValue(pos);

    }
}
