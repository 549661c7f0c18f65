/*
 * Holds an amount and a nested AmountTakeModel and carries them across a Parcel. The Parcel
 * constructor reads the fields in the same order that writeToParcel writes them, and CREATOR hands
 * construction to TakeAmountFormModelCreator.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.TakeAmountFormModelCreator;

public class TakeAmountFormModel implements Parcelable {

    private Double amount;
    private AmountTakeModel amount_take;

    public TakeAmountFormModel() {
    }

    public TakeAmountFormModel(Parcel in) {
        // readValue returns null when writeValue was given a null Double, so an unset amount comes
        // back as null after a round trip.
        amount = (Double) in.readValue(Double.class.getClassLoader());
        amount_take = in.readParcelable(AmountTakeModel.class.getClassLoader());
    }

    public AmountTakeModel getAmountTake() {
        return amount_take;
    }

    public void setAmountTake(AmountTakeModel taskAmountTake) {
        this.amount_take = taskAmountTake;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(amount);
        dest.writeParcelable(amount_take, flags);
    }

    public static final Creator<TakeAmountFormModel> CREATOR = new TakeAmountFormModelCreator();
}
