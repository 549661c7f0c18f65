/*
 * Carries one exercise with its owner, course, chapter and node, its counters, content lists and
 * options, and its answer and choice records, and flattens all of it into a Parcel. The fields are
 * public and are also reached through a few getters and setChoiceRecord. writeToParcel and the
 * Parcel constructor walk the twenty-two fields in one identical order. They use writeValue for
 * boxed numbers, writeString for index_meta, writeParcelable for single nested models and
 * writeTypedList for lists, and each read call must mirror its write call.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.ExercisesModelCreator;

import java.util.List;

public class ExercisesModel implements Parcelable {

    public Long id;
    public Integer gmt_create;
    public OwnerModel owner;
    public CourseModel course;
    public ChapterInfoModel chapter;
    public NodeInfoModel node;
    public Integer type;
    public Integer r_a_count;
    public Integer a_a_count;
    public Float accuracy;
    public Float eva_average_score;
    public Integer status;

    public String index_meta;
    public List<ContentModel> content_orig;
    public List<ContentModel> content;
    public List<ContentModel> analysis_orig;
    public List<ContentModel> analysis;
    public List<ContentModel> std_answer;
    public List<OptionsModel> options;
    public AnswerRecordModel answer_record;
    public ChoiceRecordModel choice_record;
    public List<ContentModel> std_answer_orig;

    public static final Creator<ExercisesModel> CREATOR = new ExercisesModelCreator();

    public ExercisesModel() {
    }

    public ExercisesModel(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.gmt_create = (Integer) in.readValue(Integer.class.getClassLoader());
        this.owner = in.readParcelable(OwnerModel.class.getClassLoader());
        this.course = in.readParcelable(CourseModel.class.getClassLoader());
        this.chapter = in.readParcelable(ChapterInfoModel.class.getClassLoader());
        this.node = in.readParcelable(NodeInfoModel.class.getClassLoader());
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.r_a_count = (Integer) in.readValue(Integer.class.getClassLoader());
        this.a_a_count = (Integer) in.readValue(Integer.class.getClassLoader());
        this.accuracy = (Float) in.readValue(Float.class.getClassLoader());
        this.eva_average_score = (Float) in.readValue(Float.class.getClassLoader());
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        // readString returns null when writeString stored null.
        this.index_meta = in.readString();
        // createTypedArrayList builds each element with the element type's CREATOR; a list written
        // as null by writeTypedList reads back as null, not as an empty list.
        this.content_orig = in.createTypedArrayList(ContentModel.CREATOR);
        this.content = in.createTypedArrayList(ContentModel.CREATOR);
        this.analysis_orig = in.createTypedArrayList(ContentModel.CREATOR);
        this.analysis = in.createTypedArrayList(ContentModel.CREATOR);
        this.std_answer = in.createTypedArrayList(ContentModel.CREATOR);
        this.options = in.createTypedArrayList(OptionsModel.CREATOR);
        this.answer_record = in.readParcelable(AnswerRecordModel.class.getClassLoader());
        this.choice_record = in.readParcelable(ChoiceRecordModel.class.getClassLoader());
        this.std_answer_orig = in.createTypedArrayList(ContentModel.CREATOR);
    }

    public AnswerRecordModel getAnswerRecord() {
        return answer_record;
    }

    public Integer getType() {
        return type;
    }

    public Long getId() {
        return id;
    }

    public String getIndexMeta() {
        return index_meta;
    }

    /**
     * Replaces the nested choice record, which writeToParcel then writes just before
     * std_answer_orig.
     */
    public void setChoiceRecord(ChoiceRecordModel choiceRecord) {
        choice_record = choiceRecord;
    }

    public Integer getAACount() {
        return a_a_count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, gmt_create, then the four nested models; swapping any two writes
        // without swapping the matching reads would break the read.
        dest.writeValue(id);
        dest.writeValue(gmt_create);
        dest.writeParcelable(owner,0);
        dest.writeParcelable(course,0);
        dest.writeParcelable(chapter,0);
        dest.writeParcelable(node,0);
        dest.writeValue(type);
        dest.writeValue(r_a_count);
        dest.writeValue(a_a_count);
        dest.writeValue(accuracy);
        dest.writeValue(eva_average_score);
        dest.writeValue(status);
        dest.writeString(index_meta);
        // Six typed lists follow index_meta. std_answer_orig is written last, after the two
        // records, so its read must also stay last.
        dest.writeTypedList(content_orig);
        dest.writeTypedList(content);
        dest.writeTypedList(analysis_orig);
        dest.writeTypedList(analysis);
        dest.writeTypedList(std_answer);
        dest.writeTypedList(options);
        dest.writeParcelable(answer_record,0);
        dest.writeParcelable(choice_record,0);
        dest.writeTypedList(std_answer_orig);
    }
}
