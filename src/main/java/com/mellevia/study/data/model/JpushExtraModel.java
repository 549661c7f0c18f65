/*
 * Holds aid, gid and event_type as boxed values and passes them through a Parcel, writing and
 * reading them in that order. Only event_type has a getter.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.JpushExtraModelCreator;

public class JpushExtraModel implements Parcelable {
    private Long aid;
    private Long gid;
    private Integer event_type;

    public static final Creator<JpushExtraModel> CREATOR = new JpushExtraModelCreator();

    public JpushExtraModel() {
    }

    public JpushExtraModel(Parcel in) {
        aid = (Long) in.readValue(Long.class.getClassLoader());
        gid = (Long) in.readValue(Long.class.getClassLoader());
        // event_type is read through readValue, so a null that was written comes back as null, and
        // callers of getEventType() must check before unboxing.
        event_type = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public Integer getEventType() {
        return event_type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(aid);
        dest.writeValue(gid);
        dest.writeValue(event_type);
    }
}
