/*
 * Carries one appeal's id, creation and modification times, paper and group ids and status, and
 * flattens them to a Parcel and back. Only id and status have getters, and only status has a
 * setter. The constructor and writeToParcel share one fixed field order.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.AppealModelCreator;

public class AppealModel implements Parcelable{

//    id	长整型		编号（主键）
//    gmt_create	整型		创建时间
//    gmt_modified	整型		最后修改时间
//    paper_id	长整型		试卷编号
//    group_id	长整型		班级编号
//    status	整型		申诉状态
    private Long id;

    private Integer gmt_create;

    private Integer gmt_modified;

    private Long paper_id;

    private Long group_id;

    private Integer status;

    public Integer getStatus() {
        return status;
    }

    public Long getId() {
        return id;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public AppealModel() {}

    public AppealModel(Parcel in) {
        // Each boxed field is read with readValue, which keeps nulls. A new field must go into the
        // same position here and in writeToParcel, or every later field is read from the wrong
        // slot.
        id = (Long) in.readValue(Long.class.getClassLoader());
        gmt_create = (Integer) in.readValue(Integer.class.getClassLoader());
        gmt_modified = (Integer) in.readValue(Integer.class.getClassLoader());
        paper_id = (Long) in.readValue(Long.class.getClassLoader());
        group_id = (Long) in.readValue(Long.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<AppealModel> CREATOR = new AppealModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(gmt_create);
        dest.writeValue(gmt_modified);
        dest.writeValue(paper_id);
        dest.writeValue(group_id);
        dest.writeValue(status);
    }
}
