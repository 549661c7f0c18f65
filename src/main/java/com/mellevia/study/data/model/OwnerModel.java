/*
 * Describes a person by id, name, sno, gender and photo string, and is nested inside MessageModel
 * and PostReplyModel through writeParcelable. The Parcel constructor and writeToParcel share the
 * order id, name, sno, gender, photo.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.OwnerModelCreator;

public class OwnerModel implements Parcelable {

    private Long id;
    private String name;
    private String sno;
    private Integer gender;
    private String photo;

    /**
     * Strings use readString and boxed numbers use readValue. Swapping the reader for one field
     * would misalign every read after it.
     */
    public OwnerModel(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        sno = in.readString();
        gender = (Integer) in.readValue(Integer.class.getClassLoader());
        photo = in.readString();
    }

    public OwnerModel() { }

    public Integer getGender() {
        return this.gender;
    }

    public Long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getPhoto() {
        return this.photo;
    }

    public String getSno() {
        return this.sno;
    }

    public static final Creator<OwnerModel> CREATOR = new OwnerModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.sno);
        dest.writeValue(this.gender);
        dest.writeString(this.photo);
    }
}
