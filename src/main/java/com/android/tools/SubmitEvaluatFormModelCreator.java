/*
 * Rebuilds SubmitEvaluatFormModel objects from a Parcel; the untyped Parcelable.Creator overrides
 * forward to the typed createModel and createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.SubmitEvaluatFormModel;

public final class SubmitEvaluatFormModelCreator implements Parcelable.Creator {
    public SubmitEvaluatFormModel createModel(Parcel source) {
        // Reading the parcel's fields is left entirely to the SubmitEvaluatFormModel(Parcel)
        // constructor.
        return new SubmitEvaluatFormModel(source);
    }

    public SubmitEvaluatFormModel[] createArray(int size) {
        return new SubmitEvaluatFormModel[size];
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
