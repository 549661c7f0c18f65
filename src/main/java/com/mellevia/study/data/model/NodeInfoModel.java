/*
 * Carries a node's id, two gmt_ values, name, and course and chapter ids through an Android
 * Parcel. Both directions use one fixed order: id, gmt_create, gmt_modified, name, course_Id,
 * chapter_id.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.NodeInfoModelCreator;

public class NodeInfoModel implements Parcelable {

    private Long id;
    private Integer gmt_create;
    private Integer gmt_modified;
    private String name;
    private Long course_Id;
    private Long chapter_id;

    /**
     * Mirrors writeToParcel. A field added on one side must go at the same position on the other,
     * or each later value is read with the wrong type and its cast throws ClassCastException.
     */
    public NodeInfoModel(Parcel parcel) {
        this.id = (Long) parcel.readValue(Long.class.getClassLoader());
        this.gmt_create = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.gmt_modified = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.name = parcel.readString();
        this.course_Id = (Long) parcel.readValue(Long.class.getClassLoader());
        this.chapter_id = (Long) parcel.readValue(Long.class.getClassLoader());
    }

    public NodeInfoModel() { }

    public static final Creator<NodeInfoModel> CREATOR = new NodeInfoModelCreator();

    @Override
    public int describeContents() {
        // Zero means the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.gmt_create);
        dest.writeValue(this.gmt_modified);
        dest.writeString(this.name);
        dest.writeValue(this.course_Id);
        dest.writeValue(this.chapter_id);
    }
}
