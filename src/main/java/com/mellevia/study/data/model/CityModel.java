/*
 * Represents a city with an id, name, province id and two timestamps, and parcels them in
 * declaration order.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.CityModelCreator;

public class CityModel implements Parcelable{


//    名称	说明
//    id	长整型
//    gmt_create	整型
//    gmt_modified	整型
//    name	字符串	城市名称
//    province_id	长整型


    private Long id;

    /**
     * The timestamps are primitive ints, so they default to 0 and use writeInt and readInt. Unlike
     * the boxed id and province_id, they can never be null.
     */
    private int gmt_create;

    private int gmt_modified;

    private String name;

    private Long province_id;

    public CityModel() {}

    public CityModel(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        // These readInt calls must stay paired with the writeInt calls, or the following fields
        // are misread.
        gmt_create = in.readInt();
        gmt_modified = in.readInt();
        name = in.readString();
        province_id = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Creator<CityModel> CREATOR = new CityModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeInt(gmt_create);
        dest.writeInt(gmt_modified);
        dest.writeString(name);
        dest.writeValue(province_id);
    }
}
