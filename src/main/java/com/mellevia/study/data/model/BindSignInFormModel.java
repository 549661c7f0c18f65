/*
 * Builds a sign-in binding request for a group: latitude, longitude and a list of MAC address
 * strings. The values are filled by setters and sent as a Parcel, and no getters are declared. The
 * four fields are parcelled in group_id, lat, lng, macs order.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.BindSignInFormModelCreator;

import java.util.List;

public class BindSignInFormModel implements Parcelable {

//    :group_id	长整型		班级编号
//    :lat	浮点数		纬度
//    :lng	浮点数		经度
//    :macs	字符串数组		Mac地址

    private Long group_id;

    private Double lat;

    private Double lng;

    private List<String> macs;

    public void setGroupId(Long mGroupId) {
        this.group_id = mGroupId;
    }

    public void setLat(Double mLat) {
        this.lat = mLat;
    }

    public void setLng(Double mLng) {
        this.lng = mLng;
    }

    public void setMacs(List<String> mMacs) {
        this.macs = mMacs;
    }


    public BindSignInFormModel() {}

    public BindSignInFormModel(Parcel in) {
        group_id = (Long) in.readValue(Long.class.getClassLoader());
        lat = (Double) in.readValue(Double.class.getClassLoader());
        lng = (Double) in.readValue(Double.class.getClassLoader());
        // createStringArrayList builds a new ArrayList, or returns null if writeStringList was
        // given a null list. The restored list is therefore a different object from the one passed
        // to setMacs.
        macs = in.createStringArrayList();
    }

    public static final Creator<BindSignInFormModel> CREATOR = new BindSignInFormModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(group_id);
        dest.writeValue(lat);
        dest.writeValue(lng);
        dest.writeStringList(macs);
    }
}
