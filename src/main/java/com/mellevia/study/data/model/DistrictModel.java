/*
 * Represents a district with an id, name, province and city ids and two timestamps, and parcels
 * them.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.DistrictModelCreator;

public class DistrictModel implements Parcelable{


//    名称	说明
//    id	长整型
//    gmt_create	整型
//    gmt_modified	整型
//    name	字符串	名称
//    city_id	长整型
//    province_id	长整型

    private Long id;

    /**
     * The int timestamps default to 0 and are parcelled with writeInt and readInt, so they never
     * carry null.
     */
    private int gmt_create;

    private int gmt_modified;

    private String name;

    private Long province_id;

    private Long city_id;

    public DistrictModel() {}

    public DistrictModel(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        gmt_create = in.readInt();
        gmt_modified = in.readInt();
        name = in.readString();
        // province_id is read before city_id, the reverse of the listing above. This order must
        // match writeToParcel, or the two ids swap.
        province_id = (Long) in.readValue(Long.class.getClassLoader());
        city_id = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Creator<DistrictModel> CREATOR = new DistrictModelCreator();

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
        dest.writeValue(city_id);
    }
}
