/*
 * Links a school to an enrolment year and parcels both, year first and the nested SchoolModel
 * second.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.BindSchoolCreator;

public class BindSchool implements Parcelable {

    private SchoolModel school;

    private Integer enrol_year;

    public SchoolModel getSchool() {
        return school;
    }

    public Integer getEnrolYear() {
        return enrol_year;
    }

    public void setSchool(SchoolModel school) {
        this.school = school;
    }

    public void setEnrolYear(Integer enrolYear) {
        this.enrol_year = enrolYear;
    }

    /**
     * Starts enrol_year at 0 rather than null. school stays null until setSchool is called.
     */
    public BindSchool() {
        enrol_year = 0;
    }

    /**
     * Parcel order is year then school, the reverse of the field declarations, and must mirror
     * writeToParcel. A year restored here can still be null, since readValue keeps a written null.
     */
    public BindSchool(Parcel in) {
        enrol_year = (Integer) in.readValue(Integer.class.getClassLoader());
        school = (SchoolModel) in.readParcelable(SchoolModel.class.getClassLoader());
    }

    public static final Creator<BindSchool> CREATOR = new BindSchoolCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(enrol_year);
        dest.writeParcelable(school, 0);
    }
}
