/*
 * Volley error callback for GroupRankActivity: on failure it clears the adapter's rank data and
 * ends the pull-to-refresh, so the list can be pulled again.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.GroupRankActivity;

public class GroupRankErrorListener implements Response.ErrorListener {
    final GroupRankActivity activity;

    public GroupRankErrorListener(GroupRankActivity groupRankActivity) {
        activity = groupRankActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        GroupRankActivity.getRankAdapter(activity).setGroupRankInfo(null);
        GroupRankActivity.getPtrFrame(activity).refreshComplete();
    }
}
