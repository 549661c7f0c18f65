/*
 * Pairs an id with an isNode flag and parcels them, storing the flag as a single byte.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.QuestionIdChangeModelCreator;

public class QuestionIdChangeModel implements Parcelable {

    private Long id;
    private boolean isNode;

    public QuestionIdChangeModel(Parcel parcel) {
        this.id = (Long) parcel.readValue(Long.class.getClassLoader());
        // Any nonzero byte reads as true. writeToParcel only ever writes 1 or 0.
        this.isNode = parcel.readByte() != 0;
    }

    public QuestionIdChangeModel() { }

    public QuestionIdChangeModel(Long id, boolean isNode) {
        this.id = id;
        this.isNode = isNode;
    }

    public Long getId() {
        return id;
    }

    public boolean isNode() {
        return isNode;
    }

    public static final Creator<QuestionIdChangeModel> CREATOR = new QuestionIdChangeModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        // True is written as 1 and false as 0, and the Parcel constructor turns any nonzero byte
        // back into true.
        dest.writeByte((byte)(this.isNode ? 1 : 0));
    }
}
