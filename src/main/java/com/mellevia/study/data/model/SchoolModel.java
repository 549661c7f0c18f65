/*
 * Describes a school by id, name, type and nested province, city and district models. It carries
 * them across a Parcel in one fixed order that both the Parcel constructor and writeToParcel
 * follow.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.SchoolModelCreator;

public class SchoolModel implements Parcelable {

    /**
     * id : 1
     * type : 2
     * province : {"id":1,"province_code":110000,"name":"北京市"}
     * city : {"id":2,"city_code":210000,"name":"北京"}
     * district : {"id":3,"name":"顺义区","district_code":210001}
     */

    private Long id;
    private String name;
    private Integer type;
    private ProvinceModel province;
    private CityModel city;
    private DistrictModel district;

    public SchoolModel(){

    }

    /**
     * Reads in writeToParcel's order; each nested model is read with its own class loader.
     */
    public SchoolModel(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        type = (Integer) in.readValue(Integer.class.getClassLoader());
        province = in.readParcelable(ProvinceModel.class.getClassLoader());
        city = in.readParcelable(CityModel.class.getClassLoader());
        district = in.readParcelable(DistrictModel.class.getClassLoader());
    }

    public String getName() {
        return this.name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeValue(type);
        // Nested models get the caller's flags passed on, where the other models in this package
        // pass 0.
        dest.writeParcelable(province, flags);
        dest.writeParcelable(city, flags);
        dest.writeParcelable(district, flags);
    }

    public static final Parcelable.Creator<SchoolModel> CREATOR = new SchoolModelCreator();
}
