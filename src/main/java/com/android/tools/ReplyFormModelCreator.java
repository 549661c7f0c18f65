/*
 * Rebuilds ReplyFormModel objects from a Parcel; the untyped Parcelable.Creator overrides forward
 * to the typed createModel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.ReplyFormModel;

public final class ReplyFormModelCreator implements Parcelable.Creator {
    public ReplyFormModel createModel(Parcel source) {
        return new ReplyFormModel(source);
    }

    public ReplyFormModel[] createArray(int size) {
        // Every slot starts null; a negative size throws NegativeArraySizeException.
        return new ReplyFormModel[size];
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
