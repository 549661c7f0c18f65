/*
 * Handles a reply on the code entry screen that leads to no navigation: it closes the loading
 * dialog and parses a response with String data.
 */
package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.UserAuthEmailCodeActivity;

public class EmailCodeResponseListener implements Response.Listener<String> {
    
    final UserAuthEmailCodeActivity activity;

    public EmailCodeResponseListener(UserAuthEmailCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        ProgressDialogHelper.dismissLoading();
        JsonParser parser = new JsonParser();
        ServerResponse<String> res = parser.fromJson(response, new EmailCodeTypeToken(this).getType());
        // A non-negative status only updates the shared server time, and only when that time is
        // non-zero. A negative status shows the returned data as a short toast.
        if (res.getStatus() >= 0) {
            if (res.getServerTime() != 0) {
                AppApplication.serverTime = res.getServerTime();
                return;
            }
            return;
        }
        MessageHelper.showShortToast(UserAuthEmailCodeActivity.getContext(activity), (String)res.getData());
    }
}
