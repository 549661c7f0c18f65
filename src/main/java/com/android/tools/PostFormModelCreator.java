/*
 * Rebuilds PostFormModel objects from a Parcel; the untyped Parcelable.Creator overrides forward
 * to the typed createModel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.PostFormModel;

public final class PostFormModelCreator implements Parcelable.Creator {
    public PostFormModel createModel(Parcel source) {
        // Reading the parcel's fields is left entirely to the PostFormModel(Parcel) constructor.
        return new PostFormModel(source);
    }

    public PostFormModel[] createArray(int size) {
        return new PostFormModel[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createModel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }
}
