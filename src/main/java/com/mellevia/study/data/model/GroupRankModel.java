/*
 * Pairs a gid with an obj_score and passes both through a Parcel, writing gid then obj_score and
 * reading them back in that order. No getters or setters are declared, so the fields get values
 * only through the Parcel constructor.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.GroupRankModelCreator;

public class GroupRankModel implements Parcelable {
    private Long gid;
    private Float obj_score;

    public static final Creator<GroupRankModel> CREATOR = new GroupRankModelCreator();

    public GroupRankModel() {
    }

    public GroupRankModel(Parcel in) {
        gid = (Long) in.readValue(Long.class.getClassLoader());
        obj_score = (Float) in.readValue(Float.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(gid);
        dest.writeValue(obj_score);
    }
}
