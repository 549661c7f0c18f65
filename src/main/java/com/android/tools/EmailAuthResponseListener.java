/*
 * Handles the reply to the request that sends an email code, reaching the screen through the
 * owning confirm listener's activity. The reply is parsed as a response with String data. A
 * non-negative status opens the code entry screen, and a negative status shows the server's
 * message as a toast.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.UserAuthEmailActivity;
import com.mellevia.study.activity.UserAuthEmailCodeActivity;

class EmailAuthResponseListener implements Response.Listener<String> {
        final EmailAuthConfirmListener owner;

        EmailAuthResponseListener(EmailAuthConfirmListener owner) {
            this.owner = owner;
        }

        @Override
        public void onResponse(String response) {
            ProgressDialogHelper.dismissLoading();
            JsonParser parser = new JsonParser();
            ServerResponse<String> res = parser.fromJson(response, new EmailAuthTypeToken(this).getType());
            // Unlike the code check, status 0 and every positive status count as success here.
            if (res.getStatus() >= 0) {
                if (res.getServerTime() != 0) {
                    AppApplication.serverTime = res.getServerTime();
                }
                // The auth form is forwarded under user_info. The email screen then finishes, so
                // pressing back does not return to it.
                Intent intent = new Intent(UserAuthEmailActivity.getContext(owner.activity), UserAuthEmailCodeActivity.class);
                intent.putExtra("user_info", UserAuthEmailActivity.getAuthForm(owner.activity));
                owner.activity.startActivity(intent);
                owner.activity.finish();
                return;
            }
            MessageHelper.showShortToast(UserAuthEmailActivity.getContext(owner.activity), (String)res.getData());
        }
}
