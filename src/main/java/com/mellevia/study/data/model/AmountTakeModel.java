/*
 * Describes a payout destination as an account string plus a type code that matches one of the two
 * constants. It can be changed through setters, and it parcels the type and then the account, with
 * the Parcel constructor reading them back in that order.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.AmountTakeModelCreator;

public class AmountTakeModel implements Parcelable {

    private Integer type;
    private String account;

    /**
     * Compared against the Integer type field; a null type matches neither code.
     */
    public final static int TYPE_PHONE = 10;
    public final static int TYPE_ALIPAY = 0;

    public static final Parcelable.Creator<AmountTakeModel> CREATOR = new AmountTakeModelCreator() ;

    public AmountTakeModel(){
    }

    public AmountTakeModel(Parcel in){
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.account = in.readString();
    }

    public Integer getType() {
        return type;
    }

    public String getAccount() {
        return account;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(type);
        dest.writeString(account);
    }
}
