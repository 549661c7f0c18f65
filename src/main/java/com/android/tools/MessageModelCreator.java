/*
 * Rebuilds MessageModel objects from a Parcel; the untyped Parcelable.Creator overrides forward to
 * the typed createModel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.MessageModel;

public final class MessageModelCreator implements Parcelable.Creator {
    public MessageModel createModel(Parcel source) {
        // Reading the parcel's fields is left entirely to the MessageModel(Parcel) constructor.
        return new MessageModel(source);
    }

    public MessageModel[] createArray(int size) {
        return new MessageModel[size];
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
