/*
 * Carries a paper with its gmt_ values, owner and group ids, name, type, deadline, eva_deadline,
 * two counts, an enable_patch value and a list of QuestionModel, parcelled in thirteen fixed
 * steps. Deadline, eva_deadline and enable_patch have setters as well as getters, so a caller can
 * fill those in and parcel the object onward. The other private fields are set by the Parcel
 * constructor and stay null under the empty constructor.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.PaperModelCreator;

import java.util.List;

public class PaperModel implements Parcelable {

    private Long id;
    private Integer gmt_create;
    private Integer gmt_modified;
    private Long owner_id;
    private Long group_id;
    private String name;
    private Integer type;
    private Integer deadline;
    private Integer eva_deadline;
    private Integer submit_count;
    private Integer eva_count;
    private Integer enable_patch;
    private List<QuestionModel> has_ques;

    /**
     * Must match writeToParcel field for field: thirteen values, with the QuestionModel list last.
     * readValue returns Integer or Long objects, so each cast holds only if the writer stored the
     * same boxed type in that slot.
     */
    public PaperModel(Parcel parcel) {
        this.id = (Long) parcel.readValue(Long.class.getClassLoader());
        this.gmt_create = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.gmt_modified = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.owner_id = (Long) parcel.readValue(Long.class.getClassLoader());
        this.group_id = (Long) parcel.readValue(Long.class.getClassLoader());
        this.name = parcel.readString();
        this.type = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.deadline = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.eva_deadline = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.submit_count = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.eva_count = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.enable_patch = (Integer) parcel.readValue(Integer.class.getClassLoader());
        // Each element is built with QuestionModel.CREATOR. A null list written by writeTypedList
        // reads back as null.
        this.has_ques = parcel.createTypedArrayList(QuestionModel.CREATOR);
    }

    public PaperModel() { }

    public Integer getGmtCreate() {
        return this.gmt_create;
    }

    public Long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Returns the list held by this object, not a copy. It is null if the parcel carried a null
     * list or the empty constructor was used.
     */
    public List<QuestionModel> getHasQues() {
        return this.has_ques;
    }

    /**
     * Stores the boxed value as given. Null is allowed and is parcelled as a null value.
     */
    public void setDeadline(Integer deadline) {
        this.deadline = deadline;
    }

    public Integer getType() {
        return this.type;
    }

    public void setEvaDeadline(Integer eva_deadline) { this.eva_deadline = eva_deadline; }

    public Integer getDeadline() {
        return this.deadline;
    }

    /**
     * enable_patch is an Integer, not a boolean. writeValue tags it as an Integer, so whatever
     * number is set comes back unchanged.
     */
    public void setEnablePatch(Integer enable_patch) {
        this.enable_patch = enable_patch;
    }

    public Integer getEvaDeadline() {
        return this.eva_deadline;
    }

    public static final Creator<PaperModel> CREATOR = new PaperModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getEnablePatch() {
        return this.enable_patch;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order written here is the contract for the Parcel constructor. Adding a field means
        // inserting its write and its read at the same position.
        dest.writeValue(this.id);
        dest.writeValue(this.gmt_create);
        dest.writeValue(this.gmt_modified);
        dest.writeValue(this.owner_id);
        dest.writeValue(this.group_id);
        dest.writeString(this.name);
        dest.writeValue(this.type);
        dest.writeValue(this.deadline);
        dest.writeValue(this.eva_deadline);
        dest.writeValue(this.submit_count);
        dest.writeValue(this.eva_count);
        dest.writeValue(this.enable_patch);
        dest.writeTypedList(this.has_ques);
    }
}
