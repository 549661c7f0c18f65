/*
 * Holds one evaluation record's ids, timestamps and status, and carries it across Android Parcels.
 * writeToParcel writes the seven boxed fields with writeValue, and the Parcel constructor reads
 * them back in the same order, so the two lists must be kept in step. Only id and answer_form_id
 * have getters.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.EvaRecordModelCreator;

public class EvaRecordModel implements Parcelable {
    private Long id;
    private Integer gmt_create;
    private Integer gmt_modified;
    private Long paper_id;
    private Long answer_form_id;
    private Long user_id;
    private Integer status;

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel, so it must stay
     * public, static, final and named exactly CREATOR.
     */
    public static final Creator<EvaRecordModel> CREATOR = new EvaRecordModelCreator();

    public EvaRecordModel() {
    }

    public EvaRecordModel(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.gmt_create = (Integer) in.readValue(Integer.class.getClassLoader());
        this.gmt_modified = (Integer) in.readValue(Integer.class.getClassLoader());
        this.paper_id = (Long) in.readValue(Long.class.getClassLoader());
        this.answer_form_id = (Long) in.readValue(Long.class.getClassLoader());
        this.user_id = (Long) in.readValue(Long.class.getClassLoader());
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public Long getId() {
        return id;
    }

    public Long getAnswerFormId() {
        return answer_form_id;
    }

    @Override
    public int describeContents() {
        // 0 tells Android that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeValue stores a type tag before the value, so null fields survive the round
        // trip and read back as null.
        dest.writeValue(id);
        dest.writeValue(gmt_create);
        dest.writeValue(gmt_modified);
        dest.writeValue(paper_id);
        dest.writeValue(answer_form_id);
        dest.writeValue(user_id);
        dest.writeValue(status);
    }
}
