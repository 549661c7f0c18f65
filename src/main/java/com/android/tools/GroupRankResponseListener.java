/*
 * Parses the rank reply's JSON into a ServerResponse carrying a GroupRankInfoModel. On status 0 it
 * updates the server time, shows the paper info area, stores the rank info on the activity and
 * hands it to the adapter. A parse exception clears the adapter instead. The pull-to-refresh is
 * completed at the end in every outcome.
 */
package com.android.tools;

import android.view.View;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.GroupRankActivity;
import com.mellevia.study.data.model.GroupRankInfoModel;

public class GroupRankResponseListener implements Response.Listener<String> {
    final GroupRankActivity activity;

    public GroupRankResponseListener(GroupRankActivity groupRankActivity) {
        activity = groupRankActivity;
    }

    public void handleRankResponse(String stringResult) {
        try {
            JsonParser jsonParser = new JsonParser();
            ServerResponse response = jsonParser.fromJson(stringResult, new GroupRankResponseType(this).getType());
            // A non-zero status keeps the previous rank data and only ends the refresh.
            if (response.getStatus() == 0) {
                if (response.getServerTime() != 0) {
                    AppApplication.serverTime = response.getServerTime();
                }
                GroupRankActivity.getPaperInfoWrapper(activity).setVisibility(View.VISIBLE);

                // The info is stored on the activity first, and the adapter gets it back through
                // getRankInfo, so both refer to the same object.
                GroupRankActivity.setRankInfo(activity, (GroupRankInfoModel) response.getData());
                GroupRankActivity.getRankAdapter(activity).setGroupRankInfo(GroupRankActivity.getRankInfo(activity));
            }
        } catch (Exception e) {
            // On a parse failure the adapter is cleared, so stale ranks are not shown.
            GroupRankActivity.getRankAdapter(activity).setGroupRankInfo(null);
            GroupRankActivity.getPtrFrame(activity).refreshComplete();
        }
        // Reached after both the success path and the catch, so the refresh indicator always
        // stops.
        GroupRankActivity.getPtrFrame(activity).refreshComplete();
    }

    @Override
    public void onResponse(String s) {
        handleRankResponse(s);
    }
}
