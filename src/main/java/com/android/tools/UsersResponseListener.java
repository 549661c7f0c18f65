/*
 * Parses the group member list and fills the member grid. On status 0 it syncs server time, sets
 * the members and puts the adapter's count in the screen title. A parse or update exception
 * empties the grid, and the finally block ends the pull-to-refresh in every outcome.
 */
package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.TUsersActivity;
import com.mellevia.study.data.model.OwnerModel;

import java.util.List;

public class UsersResponseListener implements Response.Listener<String> {
    final TUsersActivity activity;

    public UsersResponseListener(TUsersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }

    public void handleResponse(String response) {
        try {
            Gson gson = new Gson();
            ServerResponse<List<OwnerModel>> apiResponse = gson.fromJson(
                    response, new GroupMemberResponseType(this).getType());
            // A nonzero status leaves the grid and the title unchanged, but the refresh still
            // completes.
            if (apiResponse.getStatus() == 0) {
                // 同步服务器时间
                if (apiResponse.getServerTime() != 0)
                    AppApplication.serverTime = apiResponse.getServerTime();
                TUsersActivity.getAdapter(activity).setStudents(apiResponse.getData());
                // The count is read from the adapter after setStudents, so it matches the grid:
                // for example, 25 members give "(25)".
                activity
                        .setTitle("群组成员(" + TUsersActivity.getAdapter(activity).getCount() + ")");
            }
        } catch (Exception e) {
            TUsersActivity.getAdapter(activity).setStudents(null);
        } finally {
            TUsersActivity.getRefreshLayout(activity).refreshComplete();
        }
    }
}
