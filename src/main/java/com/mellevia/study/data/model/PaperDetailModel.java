/*
 * Carries a paper's id, name, type, deadline, eva_deadline, submit and eva counts, and its list of
 * ExercisesDetailModel across a Parcel. Only id and the list are exposed, through getId and
 * getHasQues. The seven scalar fields are parcelled first and the list last, in the same order on
 * both sides.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.PaperDetailModelCreator;

import java.util.List;

public class PaperDetailModel implements Parcelable {

    private Long id;
    private String name;
    private Integer type;
    private Integer deadline;
    private Integer eva_deadline;
    private Integer submit_count;
    private Integer eva_count;
    private List<ExercisesDetailModel> has_ques;

    /**
     * Reads the seven scalar fields before the list, matching writeToParcel. The list must stay
     * last on both sides, because its element-count prefix is read at that exact position.
     */
    public PaperDetailModel(Parcel parcel) {
        this.id = (Long) parcel.readValue(Long.class.getClassLoader());
        this.name = parcel.readString();
        this.type = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.deadline = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.eva_deadline = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.submit_count = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.eva_count = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.has_ques = parcel.createTypedArrayList(ExercisesDetailModel.CREATOR);
    }

    public PaperDetailModel() { }

    public static final Creator<PaperDetailModel> CREATOR = new PaperDetailModelCreator();

    public Long getId() {
        return this.id;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes are seen by this object.
     * It is null if the parcel held a null list or the object came from the empty constructor.
     */
    public List<ExercisesDetailModel> getHasQues() {
        return this.has_ques;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeValue(this.type);
        dest.writeValue(this.deadline);
        dest.writeValue(this.eva_deadline);
        dest.writeValue(this.submit_count);
        dest.writeValue(this.eva_count);
        dest.writeTypedList(this.has_ques);
    }
}
