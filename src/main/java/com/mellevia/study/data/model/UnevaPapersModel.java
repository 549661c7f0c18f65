/*
 * Bundles a PaperModel with an AnswerFormModel and moves both through a Parcel as nested
 * Parcelables, read back in the order they were written.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.UnevaPapersModelCreator;

public class UnevaPapersModel implements Parcelable {

    private PaperModel paper;
    private AnswerFormModel answer;

    public UnevaPapersModel() {
    }

    public UnevaPapersModel(Parcel in) {
        paper = in.readParcelable(PaperModel.class.getClassLoader());
        answer = in.readParcelable(AnswerFormModel.class.getClassLoader());
    }

    public AnswerFormModel getAnswer() {
        return answer;
    }

    public PaperModel getPaper() {
        return paper;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested objects are written with flags 0 rather than the caller's flags, so a flag
        // such as PARCELABLE_WRITE_RETURN_VALUE is not passed down to them.
        dest.writeParcelable(paper, 0);
        dest.writeParcelable(answer, 0);
    }

    public static final Creator<UnevaPapersModel> CREATOR = new UnevaPapersModelCreator();
}
