/*
 * Records one sign-in for a form and a user, with a uuid, latitude, longitude and a list of MAC
 * strings. All six fields are set through setters and have no getters. Serialization uses
 * sign_in_form_id, user_id, uuid, lat, lng, macs order in both directions.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.BindSignInRecordModelCreator;

import java.util.List;

public class BindSignInRecordModel implements Parcelable {

//    sign_in_form_id	长整型
//    user_id	长整型
//    lat	浮点数		纬度
//    lng	浮点数		经度
//    uuid	字符串		uuid
//    macs	字符串数组

    private Long sign_in_form_id;

    private Long user_id;

    private String uuid;

    private Double lat;

    private Double lng;

    private List<String> macs;

    public void setLat(Double mLat) {
        this.lat = mLat;
    }

    public void setSignInFormId(Long mSignInFormId) {
        this.sign_in_form_id = mSignInFormId;
    }

    public void setUuid(String mUuid) {
        this.uuid = mUuid;
    }

    public void setMacs(List<String> mMacs) {
        this.macs = mMacs;
    }

    public void setLng(Double mLng) {
        this.lng = mLng;
    }

    public void setUserId(Long mUserId) {
        this.user_id = mUserId;
    }


    public BindSignInRecordModel() {}

    public BindSignInRecordModel(Parcel in) {
        sign_in_form_id = (Long) in.readValue(Long.class.getClassLoader());
        user_id = (Long) in.readValue(Long.class.getClassLoader());
        // uuid is read with readString between the numeric ids and the coordinates, so
        // writeToParcel must write it in the same slot.
        uuid = in.readString();
        lat = (Double) in.readValue(Double.class.getClassLoader());
        lng = (Double) in.readValue(Double.class.getClassLoader());
        // A null macs list comes back as null, and an empty list comes back as an empty ArrayList.
        macs = in.createStringArrayList();
    }

    public static final Creator<BindSignInRecordModel> CREATOR = new BindSignInRecordModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(sign_in_form_id);
        dest.writeValue(user_id);
        dest.writeString(uuid);
        dest.writeValue(lat);
        dest.writeValue(lng);
        dest.writeStringList(macs);
    }
}
