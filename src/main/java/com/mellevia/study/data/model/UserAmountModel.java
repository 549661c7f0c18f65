/*
 * Carries a user's amount record across a Parcel: an id, two Integer timestamps and three Double
 * totals (all_in, all_out, surplus). Only the three totals have getters, so the id and timestamps
 * travel through parceling alone. The read order in the constructor matches the write order in
 * writeToParcel.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.UserAmountModelCreator;

public class UserAmountModel implements Parcelable {

    private Long id;
    private Integer gmt_create;
    private Integer gmt_modified;
    private Double all_in;
    private Double all_out;
    private Double surplus;

    public UserAmountModel() {
    }

    public UserAmountModel(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        gmt_create = (Integer) in.readValue(Integer.class.getClassLoader());
        gmt_modified = (Integer) in.readValue(Integer.class.getClassLoader());
        // Each Double is read back as a boxed value. A null total written by writeValue comes back
        // null, so callers of the getters must check for null before unboxing.
        all_in = (Double) in.readValue(Double.class.getClassLoader());
        all_out = (Double) in.readValue(Double.class.getClassLoader());
        surplus = (Double) in.readValue(Double.class.getClassLoader());
    }

    public Double getAllIn() {
        return all_in;
    }

    public Double getAllOut() {
        return all_out;
    }

    public Double getSurplus() {
        return surplus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(gmt_create);
        dest.writeValue(gmt_modified);
        dest.writeValue(all_in);
        dest.writeValue(all_out);
        dest.writeValue(surplus);
    }

    public static final Creator<UserAmountModel> CREATOR = new UserAmountModelCreator();
}
