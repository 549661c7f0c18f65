/*
 * Carries the question id pools for a chapter: a flat list of chapter question ids, and a map from
 * node id, as a string, to that node's id list. The Parcel constructor and writeToParcel move the
 * three fields in the same order, so a change to one side needs the same change to the other.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.QuestionsIdModelCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionsIdModel implements Parcelable {

    /**
     * 章id
     * child : 1
     */

    private Long child;
    /**
     * 返回题目id列表
     */
    private List<Long> qids;
    /**
     * 节id为key，题目id列表为value
     */
    private Map<String, List<Long>> node_ques;

    public QuestionsIdModel(){

    }

    public QuestionsIdModel(Parcel in) {
        child = (Long) in.readValue(Long.class.getClassLoader());
        // readList fills a list that already exists, so an empty one is created first.
        qids = new ArrayList<Long>();
        in.readList(qids, List.class.getClassLoader());
        node_ques = in.readHashMap(HashMap.class.getClassLoader());
    }

    public List<Long> getQids() {
        return this.qids;
    }

    public Map<String, List<Long>> getNodeQues() {
        return this.node_ques;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(child);
        dest.writeList(qids);
        dest.writeMap(node_ques);
    }

    public static final Parcelable.Creator<QuestionsIdModel> CREATOR = new QuestionsIdModelCreator();
}
