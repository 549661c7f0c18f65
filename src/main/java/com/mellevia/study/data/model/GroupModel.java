/*
 * Holds a group with its owner, forum and course, three tag strings, a lock value, three counters
 * and a name, and moves them through a Parcel. Getters and setters cover most fields, while id,
 * owner and follow_count are read-only. writeToParcel writes the twelve fields in the order the
 * Parcel constructor reads them, and nests OwnerModel, ForumModel and CourseModel through
 * writeParcelable.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.GroupModelCreator;

public class GroupModel implements Parcelable {
    private Long id;
    private OwnerModel owner;
    private ForumModel forum;
    private CourseModel course;
    private String class_tag;
    private String time_tag;
    private String address_tag;
    private Integer lock;
    private Integer paper_count;
    private Integer announce_count;
    private Integer follow_count;
    private String name;

    public static final Creator<GroupModel> CREATOR = new GroupModelCreator();

    public GroupModel() {
    }

    public GroupModel(Parcel in) {
        id =(Long) in.readValue(Long.class.getClassLoader());
        owner = in.readParcelable(OwnerModel.class.getClassLoader());
        // Forum and course are nested models with their own parcel layouts, so a change inside
        // ForumModel or CourseModel changes what this read consumes, with no edit here.
        forum = in.readParcelable(ForumModel.class.getClassLoader());
        course = in.readParcelable(CourseModel.class.getClassLoader());
        // The three tags are read as strings in class, time, address order, matching the three
        // writeString calls.
        class_tag = in.readString();
        time_tag = in.readString();
        address_tag = in.readString();
        lock = (Integer) in.readValue(Integer.class.getClassLoader());
        paper_count = (Integer) in.readValue(Integer.class.getClassLoader());
        announce_count = (Integer) in.readValue(Integer.class.getClassLoader());
        follow_count = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
    }

    public CourseModel getCourse() {
        return course;
    }

    public ForumModel getForum() {
        return forum;
    }

    public OwnerModel getOwner() {
        return owner;
    }

    public Integer getLock() {
        return lock;
    }

    public Long getId() {
        return id;
    }

    public String getClassTag() {
        return class_tag;
    }

    /**
     * Only the reference is stored, with no copy, so later changes to the passed model show
     * through this group.
     */
    public void setCourse(CourseModel courseModel) {
        course = courseModel;
    }

    public void setForum(ForumModel forumModel) {
        forum = forumModel;
    }

    public void setLock(Integer lockInt) {
        lock = lockInt;
    }

    public void setClassTag(String classTag) {
        class_tag = classTag;
    }

    public Integer getPaperCount() {
        return paper_count;
    }

    public String getTimeTag() {
        return time_tag;
    }

    public void setPaperCount(Integer paperCount) {
        paper_count = paperCount;
    }

    public void setTimeTag(String timeTag) {
        time_tag = timeTag;
    }

    public Integer getAnnounceCount() {
        return announce_count;
    }

    public String getAddressTag() {
        return address_tag;
    }

    public void setAnnounceCount(Integer announceCount) {
        announce_count = announceCount;
    }

    public void setAddressTag(String addressTag) {
        address_tag = addressTag;
    }

    public Integer getFollowCount() {
        return follow_count;
    }

    public String getName() {
        return name;
    }

    /**
     * Passing null clears the name; writeString and readString keep that null across a parcel.
     */
    public void setName(String name2) {
        name = name2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeParcelable(owner,0);
        dest.writeParcelable(forum,0);
        dest.writeParcelable(course,0);
        dest.writeString(class_tag);
        dest.writeString(time_tag);
        // lock and the counters go through writeValue, so a null lock reads back as null rather
        // than 0.
        dest.writeString(address_tag);
        dest.writeValue(lock);
        dest.writeValue(paper_count);
        dest.writeValue(announce_count);
        dest.writeValue(follow_count);
        dest.writeString(name);
    }
}
