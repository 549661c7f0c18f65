/*
 * Holds a chapter's id, creation and modification times, name and owning course id, and parcels
 * them in that order. No accessors are declared, so fields are filled by the Parcel constructor or
 * left null by the no-arg one.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.ChapterInfoModelCreator;

public class ChapterInfoModel implements Parcelable {

//    id	节ID
//    gmt_create	创建时间
//    gmt_modified	修改时间
//    name	名称
//    course_id	课程ID

    private Long id;

    private Integer gmt_create;

    private Integer gmt_modified;

    private String name;

    private Long course_id;

    public ChapterInfoModel() {}

    public ChapterInfoModel(Parcel in) {
        // readValue keeps null times and ids as null, unlike readInt, which would force 0.
        id = (Long) in.readValue(Long.class.getClassLoader());
        gmt_create = (Integer) in.readValue(Integer.class.getClassLoader());
        gmt_modified = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        course_id = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Creator<ChapterInfoModel> CREATOR = new ChapterInfoModelCreator();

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
        dest.writeValue(course_id);
    }
}
