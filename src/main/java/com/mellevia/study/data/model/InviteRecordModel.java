/*
 * Pairs two OwnerModel references, who and invitor, and sends them through a Parcel, writing who
 * first and invitor second. The Parcel constructor reads them in the same order, and each has a
 * getter.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.InviteRecordModelCreator;

public class InviteRecordModel implements Parcelable {
    private OwnerModel who;
    private OwnerModel invitor;

    public static final Creator<InviteRecordModel> CREATOR = new InviteRecordModelCreator();

    public InviteRecordModel() {
    }

    public InviteRecordModel(Parcel in) {
        who = in.readParcelable(OwnerModel.class.getClassLoader());
        invitor = in.readParcelable(OwnerModel.class.getClassLoader());
    }

    public OwnerModel getWho() {
        return who;
    }

    public OwnerModel getInvitor() {
        return invitor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both fields are nested parcelables of the same type, so swapping the order on one side
        // would quietly swap the two users rather than fail.
        dest.writeParcelable(who,flags);
        dest.writeParcelable(invitor, flags);
    }
}
