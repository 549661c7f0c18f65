/*
 * Collects the fields of a reply, fid, gid, post_id, at_uid and the text content, set one at a
 * time through setters. It carries them across a Parcel and offers no getters.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.ReplyFormModelCreator;

public class ReplyFormModel implements Parcelable {

    private Long fid;
    private Long gid;
    private Long post_id;
    private Long at_uid;
    private String content;

    public ReplyFormModel(){

    }

    /**
     * content uses readString to match writeString in writeToParcel. The Long ids use readValue so
     * that an unset id comes back as null.
     */
    public ReplyFormModel(Parcel in) {
        fid = (Long) in.readValue(Long.class.getClassLoader());
        gid = (Long) in.readValue(Long.class.getClassLoader());
        post_id = (Long) in.readValue(Long.class.getClassLoader());
        at_uid = (Long) in.readValue(Long.class.getClassLoader());
        content = in.readString();
    }

    public void setFid(Long fid) {
        this.fid = fid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGid(Long gid) {
        this.gid = gid;
    }

    public void setPostId(Long postId) {
        this.post_id = postId;
    }

    public void setAtUid(Long atUid) {
        this.at_uid = atUid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(fid);
        dest.writeValue(gid);
        dest.writeValue(post_id);
        dest.writeValue(at_uid);
        dest.writeString(content);
    }

    /**
     * The creator the platform requires; ReplyFormModelCreator builds the instances.
     */
    public static final Parcelable.Creator<ReplyFormModel> CREATOR = new ReplyFormModelCreator();
}
