/*
 * Holds one task record (id, timestamps, type, name, description, amount, start and end times and
 * a list of province ids) and moves it through Android Parcels. Parcel data is positional, so the
 * Parcel constructor reads fields in exactly the order writeToParcel writes them; adding or
 * reordering a field means changing both. Boxed numbers go through writeValue and readValue, so a
 * null field comes back as null. Only some fields have getters.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.ActiveTaskModelCreator;

import java.util.ArrayList;
import java.util.List;

public class ActiveTaskModel implements Parcelable {
    private Long id;
    private Integer gmt_create;
    private Integer gmt_modified;
    private Integer type;
    private String name;
    private String description;
    private Double amount;
    private Integer start_time;
    private Integer end_time;
    private List<Long> province_ids;

    public static final Parcelable.Creator<ActiveTaskModel> CREATOR = new ActiveTaskModelCreator();

    public ActiveTaskModel() {
    }

    public ActiveTaskModel(Parcel in) {
        // readValue returns whatever writeValue stored, including null; if the read order drifted
        // from the write order, these casts would throw ClassCastException.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.gmt_create = (Integer) in.readValue(Integer.class.getClassLoader());
        this.gmt_modified = (Integer) in.readValue(Integer.class.getClassLoader());
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.description = in.readString();
        this.amount = (Double) in.readValue(Double.class.getClassLoader());
        this.start_time = (Integer) in.readValue(Integer.class.getClassLoader());
        this.end_time = (Integer) in.readValue(Integer.class.getClassLoader());
        // A new list is created first because readList fills an existing list rather than
        // returning one.
        this.province_ids = new ArrayList<>();
        in.readList(this.province_ids, Long.class.getClassLoader());
    }

    public Double getAmount() {
        return amount;
    }

    public Integer getType() {
        return type;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getStartTime() {
        return start_time;
    }

    public String getDescription() {
        return description;
    }

    public Integer getEndTime() {
        return end_time;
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
        dest.writeValue(type);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeValue(amount);
        dest.writeValue(start_time);
        dest.writeValue(end_time);
        // Written last, matching the read at the end of the Parcel constructor.
        dest.writeList(province_ids);
    }
}
