/*
 * Holds a forum's id, timestamps, user id, name, post count and owner, and passes them through a
 * Parcel. writeToParcel and the Parcel constructor share one order: four boxed numbers, the name
 * string, post_count, then the nested OwnerModel. Only id and name have getters.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.ForumModelCreator;

public class ForumModel implements Parcelable {
    private Long id;
    private Integer gmt_create;
    private Integer gmt_modified;
    private Long user_id;
    private String name;
    private Integer post_count;
    private OwnerModel owner;

    public static final Creator<ForumModel> CREATOR = new ForumModelCreator();

    public ForumModel() {
    }

    public ForumModel(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        gmt_create = (Integer) in.readValue(Integer.class.getClassLoader());
        gmt_modified = (Integer) in.readValue(Integer.class.getClassLoader());
        user_id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        post_count = (Integer) in.readValue(Integer.class.getClassLoader());
        // The owner is read last because it is written last; a null owner reads back as null.
        owner = in.readParcelable(OwnerModel.class.getClassLoader());
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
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
        dest.writeValue(user_id);
        dest.writeString(name);
        dest.writeValue(post_count);
        dest.writeParcelable(owner,0);
    }
}
