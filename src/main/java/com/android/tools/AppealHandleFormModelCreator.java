/*
 * Rebuilds AppealHandleFormModel objects from a Parcel for Android's Parcelable machinery; the
 * untyped createFromParcel and newArray overrides forward to the typed readFromParcel and
 * createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.AppealHandleFormModel;

public final class AppealHandleFormModelCreator implements Parcelable.Creator {

    /**
     * All field reading happens inside the model's Parcel constructor.
     */
    public AppealHandleFormModel readFromParcel(Parcel parcel) {
        AppealHandleFormModel appealHandleFormModel = new AppealHandleFormModel(parcel);
        return appealHandleFormModel;
    }

    /**
     * Slots of the new array start out null.
     */
    public AppealHandleFormModel[] createArray(int size) {
        return new AppealHandleFormModel[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }
}
