/*
 * Describes a chapter with its id, name, counts of subjective and objective questions, and a list
 * of NodeModel entries, all exposed by getters. Parcelling writes the scalars first and the node
 * list last, and the constructor mirrors that order.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.ChapterModelCreator;

import java.util.List;

public class ChapterModel implements Parcelable {

//    名称	说明
//    id	长整型		编号
//    name	字符串		名称
//    nodes	节点们		节点信息
//    subject_q_count	整型		包含的主观问题数量
//    object_q_count	整型		包含的客观问题数量

    private Long id;

    private String name;

    private Integer subject_q_count;

    private Integer object_q_count;

    private List<NodeModel> nodes;

    public Integer getSubjectQCount() {
        return subject_q_count;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<NodeModel> getNodes() {
        // Returns the stored list itself, so changes made by the caller affect this model.
        return nodes;
    }

    public Integer getObjectQCount() {
        return object_q_count;
    }

    public ChapterModel() {}

    public ChapterModel(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        subject_q_count = (Integer) in.readValue(Integer.class.getClassLoader());
        object_q_count = (Integer) in.readValue(Integer.class.getClassLoader());
        // createTypedArrayList rebuilds each NodeModel through NodeModel.CREATOR. It returns null
        // when writeTypedList was given null, so getNodes can return null.
        nodes = in.createTypedArrayList(NodeModel.CREATOR);
    }

    public static final Creator<ChapterModel> CREATOR = new ChapterModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeValue(subject_q_count);
        dest.writeValue(object_q_count);
        dest.writeTypedList(nodes);
    }
}
