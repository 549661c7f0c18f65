/*
 * Holds a message record with a sender and receiver OwnerModel, an event type, a target id, a read
 * flag and text, and moves it between Android components through a Parcel. The Parcel constructor
 * and writeToParcel use the same seven-field order, so reordering one side without the other
 * shifts every later read.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.MessageModelCreator;

public class MessageModel implements Parcelable {

    private Long id;
    private OwnerModel sender;
    private OwnerModel receiver;
    private Integer event_type;
    private Long target_id;
    private Integer is_read;
    private String content;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. readValue gives back null
     * where writeValue stored a null, so unset boxed fields stay null after the round trip.
     */
    public MessageModel(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        this.sender = in.readParcelable(OwnerModel.class.getClassLoader());
        this.receiver = in.readParcelable(OwnerModel.class.getClassLoader());
        this.event_type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.target_id = (Long) in.readValue(Long.class.getClassLoader());
        this.is_read = (Integer) in.readValue(Integer.class.getClassLoader());
        this.content = in.readString();
    }

    public MessageModel() { }

    public Integer getIsRead() {
        return this.is_read;
    }

    public Long getId() {
        return this.id;
    }

    public String getContent() {
        return this.content;
    }

    public void setIsRead(Integer is_read) {
        this.is_read = is_read;
    }

    public static final Creator<MessageModel> CREATOR = new MessageModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        // Flag 0 is passed for each nested owner. writeParcelable also records the class name,
        // which readParcelable resolves with OwnerModel's class loader.
        dest.writeParcelable(this.sender, 0);
        dest.writeParcelable(this.receiver, 0);
        dest.writeValue(this.event_type);
        dest.writeValue(this.target_id);
        dest.writeValue(this.is_read);
        dest.writeString(this.content);
    }
}
