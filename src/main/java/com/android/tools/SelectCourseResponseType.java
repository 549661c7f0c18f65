package com.android.tools;

import com.mellevia.study.data.model.CourseModel;

import java.util.List;

/**
 * The subclass captures ServerResponse<List<CourseModel>>, so getType() keeps the list element type.
 */
class SelectCourseResponseType
extends TypeToken<ServerResponse<List<CourseModel>>> {
    final SelectCourseResponseListener owner;

    SelectCourseResponseType(SelectCourseResponseListener selectCourseResponseListener) {
        this.owner = selectCourseResponseListener;
    }
}
