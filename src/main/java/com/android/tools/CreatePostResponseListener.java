/*
 * Handles the reply to a create-post request. It first parses the body as
 * ServerResponse<ForumPostModel>. On status 0 it refreshes the server time, broadcasts a
 * completion intent and finishes the activity. If that path throws, for instance because the data
 * is not a post object, the body is parsed again as ServerResponse<String> and the data is shown
 * as a short toast. Any exception from that second attempt is ignored.
 */
package com.android.tools;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.CreatePostActivity;
import com.mellevia.study.data.model.ForumPostModel;

public class CreatePostResponseListener implements Response.Listener {

    final CreatePostActivity activity;

    public CreatePostResponseListener(CreatePostActivity activity) {
        this.activity = activity;
    }

    @Override public void onResponse(Object response) {
        handleResponse((String) response);
    }

    public void handleResponse(String response) {
        ProgressDialogHelper.dismissLoading();
        try {
            JsonParser parser = new JsonParser();
            ServerResponse<ForumPostModel> feedback = parser.fromJson(response,
                    new CreatePostResponseType(CreatePostResponseListener.this)
                            .getType());
            // Any non-zero status that parses cleanly falls through with no message.
            if (feedback.getStatus() == 0) {
                if (feedback.getServerTime() != 0L) {
                    AppApplication.serverTime = feedback.getServerTime();
                }
                // The broadcast goes out before finish(), so listeners are told while the activity
                // is still alive.
                Context context = CreatePostActivity.getContext(this.activity);
                Intent intent = new Intent("com.pingshifen.student.create_post_complete");
                context.sendBroadcast(intent);

                this.activity.finish();
            }
        } catch (Exception e) {
            // Uses a fresh parser with the String type token, because the first type could not
            // hold the reply.
            try {
                JsonParser parser = new JsonParser();
                ServerResponse<String> feedback = parser.fromJson(response,
                        new CreatePostErrorResponseType(CreatePostResponseListener.this)
                                .getType());

                // 提示返回的错误
                if (feedback != null) {
                    MessageHelper.showShortToast(CreatePostActivity.getContext(this.activity),
                            feedback.getData());
                }
            } catch (Exception ignored) {
            }
        }
    }

}
