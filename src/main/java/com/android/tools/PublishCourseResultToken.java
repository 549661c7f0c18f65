package com.android.tools;

import com.mellevia.study.data.model.CourseInfoModel;

/**
 * Subclassed so getType() carries ServerResponse<CourseInfoModel> to the parser.
 */
class PublishCourseResultToken extends TypeToken<ServerResponse<CourseInfoModel>> {

	final PublishCourseResponseListener owner;

	PublishCourseResultToken(PublishCourseResponseListener outer) {
		super();
		owner = outer;
	}
}
