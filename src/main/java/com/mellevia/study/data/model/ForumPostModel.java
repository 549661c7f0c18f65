/*
 * Holds one forum post, with its ids, timestamps, owner, parent ForumModel, title, content,
 * weight, reply count and status, and sends it through a Parcel. The Parcel constructor reads the
 * eleven fields in the exact order writeToParcel writes them. Because a ForumModel is nested, that
 * ForumModel's own writer and reader run inside this one. Getters expose the forum, owner,
 * creation time, id, title, weight, content and reply count.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.ForumPostModelCreator;

public class ForumPostModel implements Parcelable {
    private Long id;
    private Integer gmt_create;
    private Integer gmt_modified;
    private OwnerModel owner;
    private ForumModel forum;
    private String title;
    private String content;
    private Integer weight;
    private Integer reply_count;
    private Integer status;
    private Long user_id;

    public static final Creator<ForumPostModel> CREATOR = new ForumPostModelCreator();

    public ForumPostModel() {
    }

    public ForumPostModel(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        gmt_create = (Integer) in.readValue(Integer.class.getClassLoader());
        gmt_modified = (Integer) in.readValue(Integer.class.getClassLoader());
        owner = in.readParcelable(OwnerModel.class.getClassLoader());
        // The nested forum carries its own OwnerModel, so one post parcel can hold two owners.
        forum = in.readParcelable(ForumModel.class.getClassLoader());
        title = in.readString();
        content = in.readString();
        weight = (Integer) in.readValue(Integer.class.getClassLoader());
        reply_count = (Integer) in.readValue(Integer.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        user_id = (Long) in.readValue(Long.class.getClassLoader());
    }

    public ForumModel getForum() {
        return forum;
    }

    public OwnerModel getOwner() {
        return owner;
    }

    /**
     * Returns the boxed creation time; it can be null when null was parcelled, so unboxing needs a
     * check.
     */
    public Integer getGmtCreate() {
        return gmt_create;
    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Integer getWeight() {
        return weight;
    }

    public String getContent() {
        return content;
    }

    public Integer getReplyCount() {
        return reply_count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(gmt_create);
        dest.writeValue(gmt_modified);
        dest.writeParcelable(owner,0);
        dest.writeParcelable(forum,0);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeValue(weight);
        dest.writeValue(reply_count);
        dest.writeValue(status);
        dest.writeValue(user_id);
    }
}
