/*
 * Stores the parsed balance in the task activity and then refreshes the activity's money text.
 */
package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.activity.TaskActivity;
import com.mellevia.study.data.model.UserAmountModel;

public class UserAmountResponseListener implements Response.Listener<String> {
    
    final TaskActivity activity;

    public UserAmountResponseListener(TaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        JsonParser paser1 = new JsonParser();
        ServerResponse<UserAmountModel> res = paser1.fromJson(response, new UserAmountTypeToken(this).getType());
        // Only status 0 replaces the amount info, and the info is set before the text update is
        // called. Other statuses keep the previous value.
        if (res.getStatus() == 0) {
            TaskActivity.setAmountInfo(activity, res.getData());
            TaskActivity.callUpdateMoneyText(activity);
        }
    }
}
