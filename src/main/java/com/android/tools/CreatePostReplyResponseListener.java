/*
 * Handles the reply to a post-reply request by trying two parses. It first reads the body as
 * ServerResponse<BaseModel>. On status 0 it updates the server time, broadcasts a completion
 * intent and finishes the activity. If anything in that path throws, the body is read again as
 * ServerResponse<String> and its data is shown as an error toast. A failure in that second attempt
 * is swallowed.
 */
package com.android.tools;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.CreatePostReplyActivity;
import com.mellevia.study.data.model.BaseModel;

public class CreatePostReplyResponseListener implements Response.Listener {

    final CreatePostReplyActivity activity;

    public CreatePostReplyResponseListener(CreatePostReplyActivity activity) {
        this.activity = activity;
    }

    @Override public void onResponse(Object response) {
        handleResponse((String) response);
    }

    public void handleResponse(String response) {
        ProgressDialogHelper.dismissLoading();
        try {
            JsonParser parser = new JsonParser();
            ServerResponse<BaseModel> feedback = parser.fromJson(response,
                    new CreatePostReplyResponseType(CreatePostReplyResponseListener.this)
                            .getType());
            // Only status 0 leads to action here. A reply that parses with any other status ends
            // the method without a message.
            if (feedback.getStatus() == 0) {
                if (feedback.getServerTime() != 0L) {
                    AppApplication.serverTime = feedback.getServerTime();
                }
                // Here the broadcast is sent before finish(), while the create-group listener
                // finishes first. Either order works, because finish only schedules teardown.
                Context context = CreatePostReplyActivity.getContext(this.activity);
                Intent intent = new Intent("com.pingshifen.student.create_post_reply_complete");
                context.sendBroadcast(intent);

                this.activity.finish();
            }
        } catch (Exception e) {
            try {
                JsonParser parser = new JsonParser();
                ServerResponse<String> feedback = parser.fromJson(response,
                        new CreatePostReplyErrorResponseType(CreatePostReplyResponseListener.this)
                                .getType());
                // 提示返回的错误
                if (feedback != null) {
                    // Shows the message only when the second parse produced a response object.
                    MessageHelper.showShortToast(CreatePostReplyActivity.getContext(this.activity),
                            feedback.getData());
                }
            } catch (Exception ignored) {
            }
        }
    }

}
