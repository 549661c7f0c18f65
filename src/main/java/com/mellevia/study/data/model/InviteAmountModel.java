/*
 * Holds one invite entry, made of a user, a Double amount, a status and an invited flag, and sends
 * it through a Parcel with the user first and the three boxed values after it. getUser, getInvited
 * and getStatus expose three of the four fields.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.InviteAmountModelCreator;

public class InviteAmountModel implements Parcelable {
    private OwnerModel user;
    private Double amount;
    private Integer status;
    /**
     * invited starts as false only with the no-arg constructor; the Parcel constructor replaces it
     * with the written value, which may be null.
     */
    private Boolean invited = false;

    public static final Creator<InviteAmountModel> CREATOR = new InviteAmountModelCreator();

    public InviteAmountModel() {
    }

    public InviteAmountModel(Parcel in) {
        user = in.readParcelable(OwnerModel.class.getClassLoader());
        amount = (Double) in.readValue(Double.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        invited = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public OwnerModel getUser() {
        return user;
    }

    public Boolean getInvited() {
        return invited;
    }

    public Integer getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The caller's flags are passed on to the nested user here, where most models in this
        // package pass 0.
        dest.writeParcelable(user,flags);
        dest.writeValue(amount);
        dest.writeValue(status);
        dest.writeValue(invited);
    }
}
