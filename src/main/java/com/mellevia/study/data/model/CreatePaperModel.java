/*
 * Builds a request to create a paper. It holds owner and group ids, a title, type and status
 * codes, answer and evaluation deadlines, a patch flag and a list of question ids. Callers fill it
 * through setters, though status has none, and it is sent as a Parcel. Serialization writes the
 * eight scalars and then the typed question list, and the constructor reads them back in that same
 * order.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.CreatePaperModelCreator;

import java.util.List;

public class CreatePaperModel implements Parcelable {

//    :owner_id	长整型		出卷人的id
//    :group_id	长整型		班级id
//    :name	字符串		标题
//    :type	整型		问卷类型
//    :status	整型		问卷状态
//    :deadline	整型		问卷答卷截止时间
//    :eva_deadline	整型		问卷评价截止时间
//    :enable_patch	整型		是否允许补充
//    :has_ques	【问题编号】		问题编号

    private Long owner_id;

    private Long group_id;

    private String name;

    private Integer status;

    private Integer type;

    /**
     * deadline and eva_deadline are Integer, not Long, so any time value stored here must fit in
     * 32 bits.
     */
    private Integer deadline;

    private Integer eva_deadline;

    private Integer enable_patch;

    private List<QuestionIdModel> has_ques;

    public CreatePaperModel() {}

    public CreatePaperModel(Parcel in) {
        owner_id = (Long) in.readValue(Long.class.getClassLoader());
        group_id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        // status comes before type in both the read and the write. Swapping one side only would
        // exchange the two codes.
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        type = (Integer) in.readValue(Integer.class.getClassLoader());
        deadline = (Integer) in.readValue(Integer.class.getClassLoader());
        eva_deadline = (Integer) in.readValue(Integer.class.getClassLoader());
        enable_patch = (Integer) in.readValue(Integer.class.getClassLoader());
        // Question ids are rebuilt through QuestionIdModel.CREATOR, and a null list stays null.
        has_ques = in.createTypedArrayList(QuestionIdModel.CREATOR);
    }

    public static final Creator<CreatePaperModel> CREATOR = new CreatePaperModelCreator();

    public void setType(Integer type) {
        this.type = type;
    }

    public void setOwnerId(Long ownerId) {
        this.owner_id = ownerId;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the caller's list itself, so later changes to it show up when the model is parcelled.
     */
    public void setHasQues(List<QuestionIdModel> hasQues) {
        this.has_ques = hasQues;
    }

    public void setDeadline(Integer deadline) {
        this.deadline = deadline;
    }

    public void setGroupId(Long groupId) {
        this.group_id = groupId;
    }

    public void setEvaDeadline(Integer evaDeadline) {
        this.eva_deadline = evaDeadline;
    }

    public void setEnablePatch(Integer enablePatch) {
        this.enable_patch = enablePatch;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(owner_id);
        dest.writeValue(group_id);
        dest.writeString(name);
        dest.writeValue(status);
        dest.writeValue(type);
        dest.writeValue(deadline);
        dest.writeValue(eva_deadline);
        dest.writeValue(enable_patch);
        dest.writeTypedList(has_ques);
    }
}
