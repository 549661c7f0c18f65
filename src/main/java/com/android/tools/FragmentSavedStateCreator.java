/*
 * Parcelable creator that rebuilds Fragment.SavedState objects from a parcel; both interface
 * methods delegate to the public helpers below.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

public final class FragmentSavedStateCreator implements Parcelable.Creator {

    @Override
    public Fragment.SavedState createFromParcel(Parcel in) {
        return createSavedState(in);
    }

    @Override
    public Fragment.SavedState[] newArray(int size) {
        return createSavedStateArray(size);
    }

    public Fragment.SavedState createSavedState(Parcel in) {
        return new Fragment.SavedState(in, null);
    }

    /**
     * Returns an array of the requested size with every slot null, which is what
     * Parcelable.Creator.newArray expects.
     */
    public Fragment.SavedState[] createSavedStateArray(int size) {
        return new Fragment.SavedState[size];
    }
}
