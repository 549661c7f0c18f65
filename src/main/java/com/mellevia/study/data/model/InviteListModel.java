/*
 * Pairs a single InviteAmountModel, who_invited_me, with a list of them, my_invite_users, and
 * passes both through a Parcel in that order. Only the list has a getter.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.InviteListModelCreator;

import java.util.List;

public class InviteListModel implements Parcelable {
    private InviteAmountModel who_invited_me;
    private List<InviteAmountModel> my_invite_users;

    public static final Creator<InviteListModel> CREATOR = new InviteListModelCreator();

    public InviteListModel() {
    }

    public InviteListModel(Parcel in) {
        who_invited_me = in.readParcelable(InviteAmountModel.class.getClassLoader());
        // Each list entry is rebuilt with InviteAmountModel.CREATOR; a list written as null reads
        // back as null.
        my_invite_users = in.createTypedArrayList(InviteAmountModel.CREATOR);
    }

    public List<InviteAmountModel> getMyInviteUsers() {
        return my_invite_users;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(who_invited_me,flags);
        dest.writeTypedList(my_invite_users);
    }
}
