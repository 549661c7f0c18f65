/*
 * Parses the sign-in records response and updates the sign grid and the screen title. It dismisses
 * the loading indicator first. Whatever happens during parsing, the finally block ends the
 * pull-to-refresh, so the layout does not stay in its refreshing state after an error.
 */
package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.TSignActivity;
import com.mellevia.study.data.model.SignInfoModel;

public class SignInfoResponseListener implements Response.Listener<String> {
    final TSignActivity activity;

    public SignInfoResponseListener(TSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }

    public void handleResponse(String response) {
        ProgressDialogHelper.dismissLoading();
        try {
            Gson gson = new Gson();
            ServerResponse<SignInfoModel> apiResponse = gson.fromJson(response,
                    new SignInfoResponseType(this).getType());
            // Only status 0 updates the screen; other statuses leave the grid and title unchanged.
            // A serverTime of 0 counts as absent and does not overwrite the synced clock.
            if (apiResponse.getStatus() == 0) {
                if (apiResponse.getServerTime() != 0)
                    AppApplication.serverTime = apiResponse.getServerTime();
                TSignActivity.getGridAdapter(activity).setSignRecords(apiResponse.getData().getSignInRecords());
                // gmtCreate is in seconds, so it is multiplied by 1000 to give milliseconds. The
                // title shows the creation date, then signed records over grid size: for example,
                // 12 records among 40 members gives "(12/40)".
                activity.setTitle(DateFormats.bracketedMonthDayFormat.format(TSignActivity.getSignInForm(activity).getGmtCreate() * 1000L) +
                        "签到(" + apiResponse.getData().getSignInRecords().size() + "/" + TSignActivity.getGridAdapter(activity).getCount() + ")");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            TSignActivity.getRefreshLayout(activity).refreshComplete();
        }
    }
}
