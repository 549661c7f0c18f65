/*
 * Holds two maps keyed by Long, one to Integer counts and one to Float scores, and parcels them
 * with writeMap and readHashMap.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.ChoiceRecordModelCreator;

import java.util.Map;

public class ChoiceRecordModel implements Parcelable {

//    名称	说明
//    c_c_m	Map<Long,Integer>	选项选的个数
//    c_a_m	Map<Long,Float>	选项所得的分数

    private Map<Long, Integer> c_c_m;

    private Map<Long, Float> c_a_m;


    public ChoiceRecordModel() {}

    public ChoiceRecordModel(Parcel in) {
        // readHashMap yields a HashMap, or null for a map written as null, and reads each entry
        // back with readValue. The declared generic types are not checked here.
        c_c_m = in.readHashMap(Map.class.getClassLoader());
        c_a_m = in.readHashMap(Map.class.getClassLoader());
    }

    public static final Creator<ChoiceRecordModel> CREATOR = new ChoiceRecordModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(c_c_m);
        dest.writeMap(c_a_m);
    }
}
