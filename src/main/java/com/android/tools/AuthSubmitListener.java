/*
 * Parses the JSON reply to the auth submission into a ServerResponse whose data is a String. On
 * status 0 it shows a long confirmation toast and closes the activity.
 */
package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.UserAuthPhotoActivity;

public class AuthSubmitListener implements Response.Listener<String> {

    final UserAuthPhotoActivity activity;

    public AuthSubmitListener(UserAuthPhotoActivity activity) {
        this.activity = activity;
    }

    public void parseSubmitResult(String response) {
        ProgressDialogHelper.dismissLoading();
        JsonParser jsonParser = new JsonParser();
        ServerResponse<String> bonusWrapper = jsonParser.fromJson(response, new AuthSubmitTypeToken(this).getType());
        if (bonusWrapper.getStatus() == 0) {
            // A server time of 0 counts as absent and leaves the previous global value unchanged.
            if(bonusWrapper.getServerTime() != 0) {
                AppApplication.serverTime = bonusWrapper.getServerTime();
            }
            MessageHelper.showLongToast(
                    UserAuthPhotoActivity.getContext(activity),
                    "认证申请提交成功,我们会在1个工作日内完成认证审核,请耐心等待,谢谢合作!");
            activity.finish();
        } else {
            // On a nonzero status, the data string is the message shown in the toast.
            MessageHelper.showShortToast(UserAuthPhotoActivity.getContext(activity), bonusWrapper.getData());
        } // end of if-else
    }

    @Override
    public void onResponse(String response) {
        parseSubmitResult(response);
    }
}
