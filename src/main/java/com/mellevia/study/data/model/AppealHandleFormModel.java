/*
 * Holds a score for one appeal, identified by its id, so Android can pass it between components in
 * a Parcel. writeToParcel and the Parcel constructor must both handle appeal_id first and score
 * second.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.AppealHandleFormModelCreator;

public class AppealHandleFormModel implements Parcelable {

    private Long appeal_id;

    private Float score;

    public Float getScore() {
        return score;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    public void setAppealId(Long appealId){
        this.appeal_id = appealId;
    }

    public AppealHandleFormModel() {}

    public AppealHandleFormModel(Parcel in) {
        // Both fields are read with readValue, so a null id or score written by writeValue comes
        // back as null. The order must match writeToParcel.
        appeal_id = (Long) in.readValue(Long.class.getClassLoader());
        score = (Float) in.readValue(Float.class.getClassLoader());
    }

    public static final Creator<AppealHandleFormModel> CREATOR = new AppealHandleFormModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(appeal_id);
        dest.writeValue(score);
    }
}
