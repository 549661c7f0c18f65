/*
 * Parcelable creator for ImageModel. createFromParcel uses createModel, which calls the model's
 * Parcel constructor, and newArray uses newModelArray to allocate an empty array.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.core.model.ImageModel;

public final class ImageModelCreator implements Parcelable.Creator<ImageModel> {
    public ImageModel createModel(Parcel in) {
        return new ImageModel(in);
    }

    public ImageModel[] newModelArray(int size) {
        return new ImageModel[size];
    }

    @Override
    public ImageModel createFromParcel(Parcel in) {
        return createModel(in);
    }

    @Override
    public ImageModel[] newArray(int size) {
        return newModelArray(size);
    }
}
