/*
 * Holds the same group sign-in fields as the form model, plus a list of sign_in_records, and
 * carries them across a Parcel. From outside, only the record list can be read.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.SignInfoModelCreator;

import java.util.List;

public class SignInfoModel implements Parcelable {

    /**
     * id : 2
     * gmt_create : 1506329532
     * gmt_modified : 1506329532
     * group_id : 3
     * user_id : 10003
     * lat : 32.0082828
     * lng : 180.09
     * status : 0
     * s_count : 1
     * stop : 0
     * sign_in_records : []
     * sign_record : {"user_id":10003,"gmt_modified":1506329539,"lng":180.09,"distance":2.29295830409242,"uuid":"449f8597-9736-4365-9b9f-23c25fc451f2","gmt_create":1506329539,"lat":32.0082828,"id":4,"t_flag":0,"group_id":3,"sign_in_form_id":3}
     */

    private Long id;
    private Integer gmt_create;
    private Integer gmt_modified;
    private Long group_id;
    private Long user_id;
    private Double lat;
    private Double lng;
    private Integer status;
    private Integer s_count;
    private Integer stop;
    /**
     * user_id : 10003
     * gmt_modified : 1506329539
     * lng : 180.09
     * distance : 2.29295830409242
     * uuid : 449f8597-9736-4365-9b9f-23c25fc451f2
     * gmt_create : 1506329539
     * lat : 32.0082828
     * id : 4
     * t_flag : 0
     * group_id : 3
     * sign_in_form_id : 3
     */

    private SignRecordModel sign_record;
    /**
     * Read and written as a typed list through SignRecordModel.CREATOR, so each element goes
     * through SignRecordModel's own parcel code.
     */
    private List<SignRecordModel> sign_in_records;

    public SignInfoModel(){

    }

    /**
     * The field order matches writeToParcel, with sign_record and then the list last on both
     * sides.
     */
    public SignInfoModel(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        gmt_create = (Integer) in.readValue(Integer.class.getClassLoader());
        gmt_modified = (Integer) in.readValue(Integer.class.getClassLoader());
        group_id = (Long) in.readValue(Long.class.getClassLoader());
        user_id = (Long) in.readValue(Long.class.getClassLoader());
        lat = (Double) in.readValue(Double.class.getClassLoader());
        lng = (Double) in.readValue(Double.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        s_count = (Integer) in.readValue(Integer.class.getClassLoader());
        stop = (Integer) in.readValue(Integer.class.getClassLoader());
        sign_record = in.readParcelable(SignRecordModel.class.getClassLoader());
        // createTypedArrayList builds a new list, and a null list written by writeTypedList comes
        // back as null.
        sign_in_records = in.createTypedArrayList(SignRecordModel.CREATOR);
    }

    /**
     * Returns the held list itself, so changes a caller makes show up in this object.
     */
    public List<SignRecordModel> getSignInRecords() {
        return sign_in_records;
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
        dest.writeValue(group_id);
        dest.writeValue(user_id);
        dest.writeValue(lat);
        dest.writeValue(lng);
        dest.writeValue(status);
        dest.writeValue(s_count);
        dest.writeValue(stop);
        dest.writeParcelable(sign_record, 0);
        dest.writeTypedList(sign_in_records);
    }

    /**
     * The creator the platform requires; SignInfoModelCreator builds the instances.
     */
    public static final Parcelable.Creator<SignInfoModel> CREATOR = new SignInfoModelCreator();
}
