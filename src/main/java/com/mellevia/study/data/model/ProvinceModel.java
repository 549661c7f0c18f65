/*
 * Carries a province's id, two gmt_ values and name across a Parcel. It has no getters or setters.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.ProvinceModelCreator;

public class ProvinceModel implements Parcelable {

    private Long id;
    private Integer gmt_create;
    private Integer gmt_modified;
    private String name;

    /**
     * Reads id, gmt_create, gmt_modified and name in the order writeToParcel writes them.
     */
    public ProvinceModel(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        gmt_create = (Integer) in.readValue(Integer.class.getClassLoader());
        gmt_modified = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
    }

    public ProvinceModel() { }

    public static final Creator<ProvinceModel> CREATOR = new ProvinceModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.gmt_create);
        dest.writeValue(this.gmt_modified);
        dest.writeString(this.name);
    }
}
