/*
 * Holds one option with an id, two ContentModel lists and an Integer answer, and parcels them as
 * id, content_orig, content, answer. The fields are public, so callers can set them directly
 * without setters.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.OptionsModelCreator;

import java.util.List;

public class OptionsModel implements Parcelable {

    public Long id;
    public List<ContentModel> content_orig;
    public List<ContentModel> content;
    public Integer answer;

    public OptionsModel(Parcel parcel) {
        this.id = (Long) parcel.readValue(Long.class.getClassLoader());
        // createTypedArrayList builds each element with ContentModel.CREATOR. A list that
        // writeTypedList wrote as null comes back as null, not as an empty list.
        this.content_orig = parcel.createTypedArrayList(ContentModel.CREATOR);
        this.content = parcel.createTypedArrayList(ContentModel.CREATOR);
        this.answer = (Integer) parcel.readValue(Integer.class.getClassLoader());
    }

    public OptionsModel() { }

    public Integer getAnswer() {
        return this.answer;
    }

    public Long getId() {
        return this.id;
    }

    public static final Creator<OptionsModel> CREATOR = new OptionsModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeTypedList(this.content_orig);
        dest.writeTypedList(this.content);
        dest.writeValue(this.answer);
    }
}
