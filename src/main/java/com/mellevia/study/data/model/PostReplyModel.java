/*
 * Holds a forum reply: id, gmt_ values, an owner and an at_user of type OwnerModel, the
 * ForumPostModel it belongs to, text and status. Nested models travel through writeParcelable and
 * readParcelable, each resolved with its own class's loader. The scalar fields use
 * writeValue/readValue and writeString/readString.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.PostReplyModelCreator;

public class PostReplyModel implements Parcelable {

    private Long id;
    private Integer gmt_create;
    private Integer gmt_modified;
    private OwnerModel owner;
    private ForumPostModel post;
    private OwnerModel at_user;
    private String content;
    private Integer status;

    /**
     * Eight reads in the order of writeToParcel. The three nested objects sit between gmt_modified
     * and content, so moving one of them shifts both content and status.
     */
    public PostReplyModel(Parcel parcel) {
        this.id = (Long) parcel.readValue(Long.class.getClassLoader());
        this.gmt_create = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.gmt_modified = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.owner = parcel.readParcelable(OwnerModel.class.getClassLoader());
        this.post = parcel.readParcelable(ForumPostModel.class.getClassLoader());
        // at_user can be null. writeParcelable stores a null marker and readParcelable then
        // returns null, so callers of getAtUser must check for null.
        this.at_user = parcel.readParcelable(OwnerModel.class.getClassLoader());
        this.content = parcel.readString();
        this.status = (Integer) parcel.readValue(Integer.class.getClassLoader());
    }

    public PostReplyModel() { }

    public OwnerModel getOwner() {
        return this.owner;
    }

    public Integer getGmtCreate() {
        return this.gmt_create;
    }

    public String getContent() {
        return this.content;
    }

    public OwnerModel getAtUser() {
        return this.at_user;
    }

    public static final Creator<PostReplyModel> CREATOR = new PostReplyModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.gmt_create);
        dest.writeValue(this.gmt_modified);
        // Flag 0 is passed for each nested object, so no return-value write flag is set.
        dest.writeParcelable(this.owner, 0);
        dest.writeParcelable(this.post, 0);
        dest.writeParcelable(this.at_user, 0);
        dest.writeString(this.content);
        dest.writeValue(this.status);
    }
}
