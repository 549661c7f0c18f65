/*
 * Wraps a single question_id Long for parcelling. It can be built empty, from an id, or from a
 * Parcel, and it has no getter.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.QuestionIdModelCreator;

public class QuestionIdModel implements Parcelable {

    private Long question_id;

    public QuestionIdModel(Parcel parcel) {
        this.question_id = (Long) parcel.readValue(Long.class.getClassLoader());
    }

    public QuestionIdModel() { }

    public QuestionIdModel(Long question_id) {
        this.question_id = question_id;
    }

    public static final Creator<QuestionIdModel> CREATOR = new QuestionIdModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value, so a null question_id comes back as null.
        dest.writeValue(this.question_id);
    }
}
