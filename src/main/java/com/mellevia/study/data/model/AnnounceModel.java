/*
 * A posted text with its id, timestamps, author id and group id, passed between components as a
 * Parcel. writeToParcel and the Parcel constructor handle the five boxed numbers with writeValue
 * and readValue and the content as a string, all in the same order, so any edit must change both.
 * Only the creation time and the content are exposed.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.AnnounceModelCreator;

public class AnnounceModel implements Parcelable {
    private Long id;
    private Integer gmt_create;
    private Integer gmt_modified;
    private Long user_id;
    private Long group_id;
    private String content;

    public static final Parcelable.Creator<AnnounceModel> CREATOR = new AnnounceModelCreator();

    public AnnounceModel() {
    }

    public AnnounceModel(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.gmt_create = (Integer) in.readValue(Integer.class.getClassLoader());
        this.gmt_modified = (Integer) in.readValue(Integer.class.getClassLoader());
        this.user_id = (Long) in.readValue(Long.class.getClassLoader());
        this.group_id = (Long) in.readValue(Long.class.getClassLoader());
        this.content = in.readString();
    }

    /**
     * May be null after unparceling when null was written, so unbox it with care.
     */
    public Integer getGmtCreate() {
        return gmt_create;
    }

    public String getContent() {
        return content;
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
        dest.writeValue(group_id);
        dest.writeString(content);
    }
}
