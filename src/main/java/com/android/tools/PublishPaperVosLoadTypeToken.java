/*
 * Subclassing keeps ServerResponse<CourseInfoModel> available at runtime, so the load reply's data
 * parses as a CourseInfoModel; the listener is stored but not read here.
 */
package com.android.tools;

import com.mellevia.study.data.model.CourseInfoModel;

class PublishPaperVosLoadTypeToken extends TypeToken<ServerResponse<CourseInfoModel>> {
    final PublishPaperVosLoadResponseListener owner;

    PublishPaperVosLoadTypeToken(PublishPaperVosLoadResponseListener listener) {
        this.owner = listener;
    }
}
