/*
 * Carries a node's id, name and two question counts across a Parcel and exposes them through
 * read-only getters. The id here is a boxed Integer rather than a Long.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.NodeModelCreator;

public class NodeModel implements Parcelable {

    private Integer id;
    private String name;
    private Integer subject_q_count;
    private Integer object_q_count;

    /**
     * Reads id, name, subject_q_count and object_q_count in the order writeToParcel writes them.
     * Counts come back null if they were never set, so callers that unbox getSubjectQCount or
     * getObjectQCount must check for null first.
     */
    public NodeModel(Parcel parcel) {
        this.id = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.name = parcel.readString();
        this.subject_q_count = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.object_q_count = (Integer) parcel.readValue(Integer.class.getClassLoader());
    }

    public NodeModel() { }

    public Integer getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public Integer getSubjectQCount() {
        return this.subject_q_count;
    }

    public Integer getObjectQCount() {
        return this.object_q_count;
    }

    public static final Creator<NodeModel> CREATOR = new NodeModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeValue(this.subject_q_count);
        dest.writeValue(this.object_q_count);
    }
}
