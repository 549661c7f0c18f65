/*
 * Gathers the fid, gid, title and content of a post form through four setters and parcels them in
 * that order. It exposes no getters.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.PostFormModelCreator;

public class PostFormModel implements Parcelable {

    private Long fid;
    private Long gid;
    private String title;
    private String content;

    /**
     * Reads fid and gid as boxed Longs and then the two strings, mirroring writeToParcel. An unset
     * field is parcelled as null and reads back as null.
     */
    public PostFormModel(Parcel parcel) {
        this.fid = (Long) parcel.readValue(Long.class.getClassLoader());
        this.gid = (Long) parcel.readValue(Long.class.getClassLoader());
        this.title = parcel.readString();
        this.content = parcel.readString();
    }

    public PostFormModel() { }

    public void setFid(Long fid) {
        this.fid = fid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setGid(Long gid) {
        this.gid = gid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public static final Creator<PostFormModel> CREATOR = new PostFormModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.fid);
        dest.writeValue(this.gid);
        dest.writeString(this.title);
        dest.writeString(this.content);
    }
}
