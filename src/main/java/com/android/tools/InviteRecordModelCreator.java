/*
 * Rebuilds InviteRecordModel objects from a Parcel; the untyped Parcelable.Creator overrides
 * forward to the typed createModel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.InviteRecordModel;

public final class InviteRecordModelCreator implements Parcelable.Creator {
    public InviteRecordModel createModel(Parcel source) {
        // Reading the parcel's fields is left entirely to the InviteRecordModel(Parcel)
        // constructor.
        return new InviteRecordModel(source);
    }

    public InviteRecordModel[] createArray(int size) {
        return new InviteRecordModel[size];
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
