/*
 * Pairs a text content with an optional cover string and parcels them as two strings, content
 * first. The one-argument constructor leaves cover null, and writeString and readString carry that
 * null through unchanged.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.ApplyModelCreator;

public class ApplyModel implements Parcelable {

    private String content;

    private String cover;

    public ApplyModel(String content) {
        this.content = content;
    }
    public ApplyModel(String content, String cover) {
        this.content = content;
        this.cover = cover;
    }

    public ApplyModel() {}

    /**
     * Must read content then cover, the order writeToParcel writes them.
     */
    public ApplyModel(Parcel in) {
        content = in.readString();
        cover = in.readString();
    }

    public static final Creator<ApplyModel> CREATOR = new ApplyModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(cover);
    }
}
