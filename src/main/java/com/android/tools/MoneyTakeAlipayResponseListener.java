/*
 * Handles the reply to the Alipay withdrawal POST. It closes the loading dialog and parses the
 * body as a ServerResponse<UserAmountModel>. Any status of zero or more counts as success: it
 * shows a long confirmation toast, then either closes the activity or opens the share dialog,
 * depending on AppConfig.forceShareGetMoney. A negative status shows nothing.
 */
package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.MoneyTakeAlipayActivity;
import com.mellevia.study.data.model.UserAmountModel;

class MoneyTakeAlipayResponseListener implements Response.Listener {

    final MoneyTakeAlipayConfirmListener owner;

    MoneyTakeAlipayResponseListener(MoneyTakeAlipayConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object response) {
        String responseString = (String) response;
        handleResponse(responseString);
    }

    public void handleResponse(String responseString) {
        ProgressDialogHelper.dismissLoading();

        try {
            final ServerResponse<UserAmountModel> resp = new JsonParser().fromJson(responseString, new MoneyTakeAlipayUserAmountType(this).getType());
            // The test is >= 0, not == 0 as in other handlers, so every non-negative status is
            // taken as success.
            if (resp.getStatus() >= 0) {
                if (resp.getServerTime() != 0) {
                    AppApplication.serverTime = resp.getServerTime();
                }
                MessageHelper.showLongToast(MoneyTakeAlipayActivity.getContext(owner.activity), "提现申请成功,我们会在1个工作日内审核并打款,请耐心等待,谢谢");
                if (AppConfig.forceShareGetMoney) {
                    owner.activity.finish();
                } else {
                    AppConfig.showShareDialog(owner.activity, ShareConfig.shareDescription, ShareConfig.shareTitleTimeline, true);
                }
            }
        } catch (Exception e) {
            // If the first parse throws, for instance because data holds text and not an amount
            // object, the body is parsed again as a ServerResponse<String> and its data is shown
            // as a short toast. A failure in that second parse is ignored.
            e.printStackTrace();
            try {
                final ServerResponse<String> respError = new JsonParser().fromJson(responseString, new MoneyTakeAlipayStringType(this).getType());
                if (respError != null) {
                    MessageHelper.showShortToast(MoneyTakeAlipayActivity.getContext(owner.activity), respError.getData());
                }
            } catch (Exception ignored) {
            }
        }
    }
}
