/*
 * Parses the user amount reply. On status 0 it stores the amount in the activity and then updates
 * the amount views; any other status changes nothing.
 */
package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.activity.AmountDetailsActivity;
import com.mellevia.study.data.model.UserAmountModel;

public class AmountDetailsUserResponseListener implements Response.Listener<String> {
    final AmountDetailsActivity activity;

    public AmountDetailsUserResponseListener(AmountDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String jsonString) {

        ServerResponse<UserAmountModel> response = new JsonParser().fromJson(jsonString,
                new AmountDetailsUserTypeToken(this).getType());
        // Unlike the other response listeners here, this one does not dismiss a loading dialog or
        // record the server time.
        if (response.getStatus() == 0) {
            AmountDetailsActivity.setUserAmount(this.activity, response.getData());
            AmountDetailsActivity.updateUserAmountViews(this.activity);
        }
    }
}
