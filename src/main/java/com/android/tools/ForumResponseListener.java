/*
 * Parses the forum list reply and fills the select-forum adapter. Only a zero status updates the
 * server time and the items.
 */
package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.SelectForumActivity;
import com.mellevia.study.data.model.ForumModel;

import java.util.List;

public class ForumResponseListener implements Response.Listener {

    final SelectForumActivity activity;

    public ForumResponseListener(SelectForumActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(String response) {
        try {
            JsonParser parser = new JsonParser();
            ServerResponse<List<ForumModel>> listServerResponse = parser.fromJson(response, new ForumListTypeToken(this).getType());
            if(listServerResponse.getStatus() == 0) {
                // A zero server time leaves AppApplication.serverTime unchanged.
                if (listServerResponse.getServerTime() != 0l) {
                    AppApplication.serverTime = listServerResponse.getServerTime();
                }
                // On a nonzero status the adapter keeps its current items.
                SelectForumActivity.getAdapter(activity).setItems(listServerResponse.getData());
            }
        } catch (Exception e) {
            // Any parse or cast failure clears the list by passing null to setItems.
            SelectForumActivity.getAdapter(activity).setItems(null);
        }
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }
}
