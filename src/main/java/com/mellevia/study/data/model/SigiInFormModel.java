/*
 * Holds one sign-in form of a group: ids, time fields, a position as lat and lng, status, s_count,
 * stop and the caller's sign_record, carried across a Parcel. stop is the only field with a
 * setter, so it is the one field changed after creation; the rest are read through getters.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.SigiInFormModelCreator;

public class SigiInFormModel implements Parcelable {

    /**
     * id : 1
     * gmt_create : 1506329541
     * gmt_modified : 1506329541
     * group_id : 1
     * user_id : 10003
     * lat : 32.0082828
     * lng : 180.09
     * status : 0
     * s_count : 0
     * stop : 0
     * sign_record : {"user_id":10003,"gmt_modified":1506329541,"lng":180.09,"distance":2.29295830409242,"uuid":"1abb7141-e158-4da9-b369-dd11f975ccd7","gmt_create":1506329541,"lat":32.0082828,"id":1,"t_flag":4,"group_id":1,"sign_in_form_id":1}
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
     * gmt_modified : 1506329541
     * lng : 180.09
     * distance : 2.29295830409242
     * uuid : 1abb7141-e158-4da9-b369-dd11f975ccd7
     * gmt_create : 1506329541
     * lat : 32.0082828
     * id : 1
     * t_flag : 4
     * group_id : 1
     * sign_in_form_id : 1
     */

    private SignRecordModel sign_record;

    public SigiInFormModel(){

    }

    /**
     * Reads in the same order as writeToParcel, with sign_record last on both sides.
     */
    public SigiInFormModel(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        gmt_create = (Integer) in.readValue(Integer.class.getClassLoader());
        gmt_modified = (Integer) in.readValue(Integer.class.getClassLoader());
        group_id = (Long) in.readValue(Long.class.getClassLoader());
        user_id = (Long) in.readValue(Long.class.getClassLoader());
        // lat and lng are boxed Doubles, so a form sent without a position keeps null here rather
        // than 0.
        lat = (Double) in.readValue(Double.class.getClassLoader());
        lng = (Double) in.readValue(Double.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        s_count = (Integer) in.readValue(Integer.class.getClassLoader());
        stop = (Integer) in.readValue(Integer.class.getClassLoader());
        sign_record = in.readParcelable(SignRecordModel.class.getClassLoader());
    }

    public SignRecordModel getSignRecord() {
        return sign_record;
    }

    public Double getLat(){
        return this.lat;
    }

    public Integer getGmtCreate(){
        return this.gmt_create;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * The only setter; the new stop value is included the next time the form is written to a
     * Parcel.
     */
    public void setStop(Integer stop) {
        this.stop = stop;
    }

    public Double getLng(){
        return this.lng;
    }

    public Integer getSCount(){
        return this.s_count;
    }

    public Integer getStop() {
        return stop;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue keeps nulls for every boxed field, so unset values stay unset after a round trip.
     */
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
    }

    /**
     * The creator the platform requires; SigiInFormModelCreator builds the instances.
     */
    public static final Parcelable.Creator<SigiInFormModel> CREATOR = new SigiInFormModelCreator();
}
