/*
 * Parses one page of messages into MessageActivity's adapter and drives the paging state read by
 * MessageScrollListener. Page 1 replaces the list and later pages append to it. After each page
 * with status 0 the page counter advances, and load-more stays enabled only when that page held at
 * least 30 items.
 */
package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.MessageActivity;
import com.mellevia.study.data.model.MessageModel;

import java.util.List;

public class MessageListResponseListener implements Response.Listener{
    final MessageActivity activity;
    public MessageListResponseListener(MessageActivity activity){
        this.activity=activity;

    }
    public void handleResponse(String response) {
        try {
            ServerResponse<List<MessageModel>> result = new JsonParser().fromJson(response, new MessageListTypeToken(this).getType());
            if (result.getStatus() == 0) {
                if (result.getServerTime() != 0) {
                    AppApplication.serverTime = result.getServerTime();
                }
                if (MessageActivity.getPage(activity) == 1) {
                    MessageActivity.getMsgAdpter(activity).setMessages(result.getData());
                    // Setting hasMore to false after page 1 is what allows MessageScrollListener
                    // to load more, because its check requires getHasMore to be false.
                    MessageActivity.setHasMore(activity,false);
                } else {
                    MessageActivity.getMsgAdpter(activity).addMessages(result.getData());
                }
                MessageActivity.nextPage(activity);
                // For example, 30 items keeps load-more on, while 12 items or null data turns it
                // off.
                if (result.getData() != null && result.getData().size() >= 30) {
                    MessageActivity.setRefreshEnabled(activity,true);
                } else {
                    MessageActivity.setRefreshEnabled(activity,false);
                }
            }
        } catch (Exception e) {
            // Any exception empties the list. The spinner is then completed here and again below.
            MessageActivity.getMsgAdpter(activity).setMessages(null);
            MessageActivity.getPtrFrame(activity).refreshComplete();
        }
        MessageActivity.getPtrFrame(activity).refreshComplete();
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }
}
