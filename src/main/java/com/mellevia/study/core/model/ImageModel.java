/*
 * Carries an image URL paired with an int index so it can travel inside a Parcel. The Parcel
 * constructor reads the string and then the int, in the same order writeToParcel writes them.
 * CREATOR is the Creator object the Parcelable contract requires.
 */
package com.mellevia.study.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.ImageModelCreator;

public class ImageModel implements Parcelable{

    private String url;
    private int index;
    public static final Parcelable.Creator<ImageModel> CREATOR = new ImageModelCreator();

    public ImageModel() {
    }

    public ImageModel(Parcel in) {
        this.url =in.readString();
        this.index = in.readInt();
    }

    public ImageModel(String url, int index) {
        this.url = url;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeInt(index);
    }
}
