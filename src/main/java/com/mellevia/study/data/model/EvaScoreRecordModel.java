/*
 * Pairs an id with a Float score, both set through setters, and passes the pair through a Parcel.
 * writeToParcel writes id then score, and the Parcel constructor reads them in that order; the
 * class has no getters.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.EvaScoreRecordModelCreator;

public class EvaScoreRecordModel implements Parcelable{
    private Long id;
    private Float score;

    public EvaScoreRecordModel() {
    }

    public void setScore(Float score) {
        this.score = score;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public static final Creator<EvaScoreRecordModel> CREATOR = new EvaScoreRecordModelCreator();

    public EvaScoreRecordModel(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        // The cast must match the type that was written: a Float set through setScore reads back
        // as a Float, and a null reads back as null.
        score = (Float) in.readValue(Float.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(score);
    }
}
