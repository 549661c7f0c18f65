/*
 * Handles each page of the course list reply. It parses a ServerResponse holding a CourseModel
 * list, then either replaces or extends the adapter's data and advances the activity's page
 * number. It also sets the loading flag that SelectCourseScrollListener checks before it requests
 * another page. A reply with a nonzero status changes nothing.
 */
package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.SelectCourseActivity;
import com.mellevia.study.data.model.CourseModel;

import java.util.List;

public class SelectCourseResponseListener
implements Response.Listener<String> {
    final SelectCourseActivity activity;

    public SelectCourseResponseListener(SelectCourseActivity selectCourseActivity) {
        this.activity = selectCourseActivity;
    }

    public void handleCoursesResponse(String string) {
        try {
            ServerResponse<List<CourseModel>> result = (ServerResponse<List<CourseModel>>)new JsonParser().fromJson(string, new SelectCourseResponseType(this).getType());
            if (result.getStatus() == 0) {
                if (result.getServerTime() != 0L) {
                    AppApplication.serverTime = result.getServerTime();
                }
                // Page 1 replaces the list and sets hasMore to false. Later pages append to what
                // is already shown.
                if (SelectCourseActivity.getPageNo(this.activity) == 1) {
                    SelectCourseActivity.getAdapter(this.activity).setCourses((List)result.getData());
                    SelectCourseActivity.setHasMore(this.activity, false);
                } else {
                    SelectCourseActivity.getAdapter(this.activity).addCourses((List)result.getData());
                }
                // The page number advances on every successful reply, whatever its size.
                SelectCourseActivity.increasePageNo(this.activity);
                // A full page of 30 items means more may follow.
                if (result.getData() != null && ((List)result.getData()).size() >= 30) {
                    // Example: page 1 returns 30 items, so pageNo becomes 2, loading becomes true
                    // and the scroll listener may fetch page 2. If page 2 returns 12, they are
                    // appended and loading becomes false.
                    SelectCourseActivity.setLoading(this.activity, true);
                    return;
                }
                SelectCourseActivity.setLoading(this.activity, false);
                return;
            }
            return;
        }
        catch (Exception exception) {
            // Any parse or update exception resets the adapter's list to null.
            SelectCourseActivity.getAdapter(this.activity).setCourses(null);
            return;
        }
    }

    @Override
    public void onResponse(String string) {
        this.handleCoursesResponse(string);
    }

}
