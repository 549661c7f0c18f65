package com.android.tools;

import com.mellevia.study.data.model.SchoolModel;

import java.io.Serializable;
import java.util.List;

/**
 * Response holder with a status code and a list of schools kept in the field named detail; it
 * offers getters only.
 */
public class SchoolListResponse implements Serializable {

    private int                status;
    private List<SchoolModel> detail;

    public int getStatus() {
        return status;
    }

    public List<SchoolModel> getSchools() {
        return detail;
    }

}
