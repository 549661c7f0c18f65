/*
 * Holds a course's id, creation and modification times, name and status, exposing only id and
 * name. All five fields are parcelled in declaration order.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.CourseModelCreator;

public class CourseModel implements Parcelable {

//        名称	说明
//        id	长整型		课程编号
//        gmt_create	整型		创建时间
//        gmt_modified	整型		修改时间
//        name	字符串		名称
//        status	整型		状态

    private Long id;

    /**
     * The times are boxed Integer, so a missing value stays null, unlike the primitive ints in
     * CityModel.
     */
    private Integer gmt_create;

    private Integer gmt_modified;

    private String name;

    /**
     * status is kept and parcelled but has no accessor.
     */
    private Integer status;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public CourseModel() {}

    /**
     * Reads id, gmt_create, gmt_modified, name, status in exactly the order writeToParcel writes
     * them. readValue restores nulls for the boxed fields.
     */
    public CourseModel(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        gmt_create = (Integer) in.readValue(Integer.class.getClassLoader());
        gmt_modified = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        status = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<CourseModel> CREATOR = new CourseModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(gmt_create);
        dest.writeValue(gmt_modified);
        dest.writeString(name);
        dest.writeValue(status);
    }
}
