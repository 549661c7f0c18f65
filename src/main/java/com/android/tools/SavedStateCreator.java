/*
 * Creates FragmentTabHost.SavedState objects for the Parcelable creator contract; createFromParcel
 * and newArray delegate to the two public helpers.
 */
package com.android.tools;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentTabHost;

public final class SavedStateCreator implements Parcelable.Creator<FragmentTabHost.SavedState> {
  public FragmentTabHost.SavedState createSavedState(Parcel in) {
    // The second constructor argument is passed as null.
    return new FragmentTabHost.SavedState(in, null);
  }

  public FragmentTabHost.SavedState[] newSavedStateArray(int size) {
    // Returns an array of the requested size with every slot null.
    return new FragmentTabHost.SavedState[size];
  }

  @Override public FragmentTabHost.SavedState createFromParcel(Parcel source) {
    return createSavedState(source);
  }

  @Override public FragmentTabHost.SavedState[] newArray(int size) {
    return newSavedStateArray(size);
  }
}
