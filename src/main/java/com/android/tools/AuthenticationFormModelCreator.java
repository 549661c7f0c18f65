/*
 * Rebuilds AuthenticationFormModel objects from a Parcel for Android's Parcelable machinery; the
 * untyped createFromParcel and newArray overrides forward to the typed readFromParcel and
 * createArray.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.study.data.model.AuthenticationFormModel;

public final class AuthenticationFormModelCreator implements Parcelable.Creator {

    /**
     * All field reading happens inside the model's Parcel constructor.
     */
    public AuthenticationFormModel readFromParcel(Parcel parcel) {
        AuthenticationFormModel authenticationFormModel = new AuthenticationFormModel(parcel);
        return authenticationFormModel;
    }

    /**
     * Slots of the new array start out null.
     */
    public AuthenticationFormModel[] createArray(int size) {
        return new AuthenticationFormModel[size];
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
