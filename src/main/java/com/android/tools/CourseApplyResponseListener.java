/*
 * Handles the server reply to a course application. It closes the loading dialog, parses the JSON
 * body as a ServerResponse<String> and reports the outcome to the user in a toast.
 */
package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.SelectCourseActivity;

public class CourseApplyResponseListener implements Response.Listener {

    final SelectCourseActivity activity;

    public CourseApplyResponseListener(SelectCourseActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(String response) {
        // Dismissed before parsing, so the dialog closes whatever the reply holds.
        ProgressDialogHelper.dismissLoading();
        JsonParser parser = new JsonParser();
        ServerResponse<String> serverResponse = parser.fromJson(response, new CourseApplyTypeToken(this).getType());
        if(serverResponse.getStatus() == 0) {
            // A zero server time leaves AppApplication.serverTime unchanged.
            if (serverResponse.getServerTime() != 0l) {
                AppApplication.serverTime = serverResponse.getServerTime();
            }
            MessageHelper.showLongToast(SelectCourseActivity.getContext(activity), "上报成功,我们会尽快与您取得联系,感谢您的支持!");
        } else {
            // On a nonzero status the data string is shown as the message.
            MessageHelper.showShortToast(SelectCourseActivity.getContext(activity), serverResponse.getData());
        }
    }

    @Override
    public void onResponse(Object response) {
        // Volley's raw Listener hands over an Object; the request must deliver a String, or this
        // cast throws ClassCastException.
        handleResponse((String) response);
    }
}
