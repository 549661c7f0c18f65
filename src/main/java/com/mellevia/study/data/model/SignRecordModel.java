/*
 * Holds one sign-in record: ids tying it to a group, a sign-in form and a user, a uuid, a position
 * as lat and lng, a distance and t_flag. It carries them across a Parcel; getters expose only
 * distance, t_flag, user_id and gmt_create.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.SignRecordModelCreator;

public class SignRecordModel implements Parcelable {

    /**
     * id : 1
     * gmt_create : 1506329541
     * gmt_modified : 1506329541
     * group_id : 1
     * sign_in_form_id : 1
     * user_id : 10003
     * uuid : 1abb7141-e158-4da9-b369-dd11f975ccd7
     * lat : 32.0082828
     * lng : 180.09
     * distance : 2.29295830409242
     * t_flag : 4
     */

    private Long id;
    private Integer gmt_create;
    private Integer gmt_modified;
    private Long group_id;
    private Long sign_in_form_id;
    private Long user_id;
    private String uuid;
    private Double lat;
    private Double lng;
    private Double distance;
    private Integer t_flag;

    public SignRecordModel(){

    }

    /**
     * Reads in writeToParcel's order. uuid is the only String and uses readString; every other
     * field uses readValue.
     */
    public SignRecordModel(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        gmt_create = (Integer) in.readValue(Integer.class.getClassLoader());
        gmt_modified = (Integer) in.readValue(Integer.class.getClassLoader());
        group_id = (Long) in.readValue(Long.class.getClassLoader());
        sign_in_form_id = (Long) in.readValue(Long.class.getClassLoader());
        user_id = (Long) in.readValue(Long.class.getClassLoader());
        uuid = in.readString();
        lat = (Double) in.readValue(Double.class.getClassLoader());
        lng = (Double) in.readValue(Double.class.getClassLoader());
        distance = (Double) in.readValue(Double.class.getClassLoader());
        t_flag = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Boxed, so this is null when the record carried no distance.
     */
    public Double getDistance(){
        return this.distance;
    }

    /**
     * Returned as stored; the meaning of its values is not defined here.
     */
    public Integer getTFlag(){
        return this.t_flag;
    }

    public Long getUserId(){
        return this.user_id;
    }

    public Integer getGmtCreate(){
        return this.gmt_create;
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
        dest.writeValue(sign_in_form_id);
        dest.writeValue(user_id);
        dest.writeString(uuid);
        dest.writeValue(lat);
        dest.writeValue(lng);
        dest.writeValue(distance);
        dest.writeValue(t_flag);
    }

    /**
     * The creator the platform requires; SignRecordModelCreator builds the instances.
     */
    public static final Parcelable.Creator<SignRecordModel> CREATOR = new SignRecordModelCreator();
}
