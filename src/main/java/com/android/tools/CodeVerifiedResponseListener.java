/*
 * Handles the server reply to a submitted verification code. The reply is parsed as a response
 * with String data. Status 0 moves on to the photo step with the form model, and any other status
 * shows the server's message.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.UserAuthEmailCodeActivity;
import com.mellevia.study.activity.UserAuthPhotoActivity;

public class CodeVerifiedResponseListener implements Response.Listener<String> {
    
    final UserAuthEmailCodeActivity activity;

    public CodeVerifiedResponseListener(UserAuthEmailCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // The loading dialog is closed before parsing, so it goes away on either outcome.
        ProgressDialogHelper.dismissLoading();
        JsonParser parser = new JsonParser();
        ServerResponse<String> res = parser.fromJson(response, new CodeVerifiedTypeToken(this).getType());
        // Only an exact status of 0 counts as success. A server time of 0 is treated as absent and
        // does not overwrite the shared clock.
        if (res.getStatus() == 0) {
            if (res.getServerTime() != 0) {
                AppApplication.serverTime = res.getServerTime();
            }
            Intent intent = new Intent(UserAuthEmailCodeActivity.getContext(activity), UserAuthPhotoActivity.class);
            // The form model travels under the user_info key, and finishing removes the code
            // screen from the back stack.
            intent.putExtra("user_info", UserAuthEmailCodeActivity.getFormModel(activity));
            activity.startActivity(intent);
            activity.finish();
            return;
        }
        MessageHelper.showShortToast(UserAuthEmailCodeActivity.getContext(activity), (String)res.getData());
    }
}
