/*
 * Holds a course's id, name and list of ChapterModel entries, and parcels the list as a typed list
 * after the two scalars.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.CourseInfoModelCreator;

import java.util.List;

public class CourseInfoModel implements Parcelable {

//    名称	说明
//    id	长整型		课程编号
//    name	字符串		课程名称
//    chapters	章们		知识章节

    private Long id;

    private String name;

    private List<ChapterModel> chapters;

    public CourseInfoModel() {}

    public CourseInfoModel(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        // Chapters are rebuilt through ChapterModel.CREATOR. A null list written by writeTypedList
        // comes back as null.
        chapters = in.createTypedArrayList(ChapterModel.CREATOR);
    }

    public static final Creator<CourseInfoModel> CREATOR = new CourseInfoModelCreator();

    /**
     * Returns the live list, not a copy.
     */
    public List<ChapterModel> getChapters() {
        return chapters;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeTypedList(chapters);
    }
}
