/*
 * Wraps one exercise's counts, accuracy and average score together with a nested ExercisesModel, a
 * ChoiceRecordModel and a position, so they can pass through a Parcel. Boxed numbers use
 * writeValue and readValue, and the two nested objects use writeParcelable and readParcelable.
 * writeToParcel and the Parcel constructor share one fixed order.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.ExercisesDetailModelCreator;

public class ExercisesDetailModel implements Parcelable {

    private Long id;
    private Integer a_a_count;
    private Integer r_a_count;
    private Float accuracy;
    private Float eva_average_score;
    private ExercisesModel q_vo;
    private ChoiceRecordModel choice_record;
    private Integer pos;

    public static final Creator<ExercisesDetailModel> CREATOR = new ExercisesDetailModelCreator();

    public ExercisesDetailModel() {
    }

    public ExercisesDetailModel(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        a_a_count = (Integer) in.readValue(Integer.class.getClassLoader());
        r_a_count = (Integer) in.readValue(Integer.class.getClassLoader());
        accuracy = (Float) in.readValue(Float.class.getClassLoader());
        eva_average_score = (Float) in.readValue(Float.class.getClassLoader());
        // readParcelable needs the nested type's class loader to find its CREATOR; a q_vo written
        // as null comes back as null.
        q_vo = in.readParcelable(ExercisesModel.class.getClassLoader());
        choice_record = in.readParcelable(ChoiceRecordModel.class.getClassLoader());
        pos = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public ChoiceRecordModel getChoiceRecord() {
        return choice_record;
    }

    public ExercisesModel getQVo() {
        return q_vo;
    }

    public Integer getAACount() {
        return a_a_count;
    }

    public Integer getPos() {
        return pos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(a_a_count);
        dest.writeValue(r_a_count);
        dest.writeValue(accuracy);
        dest.writeValue(eva_average_score);
        // The nested models sit between eva_average_score and pos, so moving them here breaks
        // reading unless the constructor is changed to match.
        dest.writeParcelable(q_vo,0);
        dest.writeParcelable(choice_record,0);
        dest.writeValue(pos);
    }
}
