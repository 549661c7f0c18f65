/*
 * Parses a group list response as ServerResponse<List<GroupModel>>, records the server time and
 * hands the groups to the activity's adapter. The refresh is always ended afterwards.
 */
package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.GroupSelectActivity;
import com.mellevia.study.data.model.GroupModel;

import java.util.List;

public class GroupSelectListener implements Response.Listener {
    final GroupSelectActivity activity;

    public GroupSelectListener(GroupSelectActivity activity) {
        this.activity = activity;
    }

    public void handleGroupResponse(String response) {
        try {
            ServerResponse<List<GroupModel>> apiResponse = new JsonParser().fromJson(response, new GroupListTypeToken(this).getType());
            // A non-zero status leaves the adapter unchanged.
            if (apiResponse.getStatus() == 0) {
                // A zero server time counts as absent, so the last known value is kept.
                if (apiResponse.getServerTime() != 0) {
                    AppApplication.serverTime = apiResponse.getServerTime();
                }
                GroupSelectActivity.getAdapter(activity).setGroups(apiResponse.getData());
            }
        } catch (Exception e) {
            // Any parse failure, including a null result from the parser, clears the list.
            GroupSelectActivity.getAdapter(activity).setGroups(null);
        }
        // Runs after success, failure and non-zero status alike, so the refresh indicator always
        // stops.
        GroupSelectActivity.getPtrFrame(activity).refreshComplete();
    }

    @Override
    public void onResponse(Object response) {
        handleGroupResponse((String) response);
    }
}
