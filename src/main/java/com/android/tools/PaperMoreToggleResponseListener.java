/*
 * Handles the reply to a request that switches a paper's patch option on or off. The loading
 * dialog is closed first, then the JSON envelope is parsed. On status 0 the paper's stored flag is
 * flipped to match the checkbox; on any other status the checkbox is flipped back.
 */
package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.PaperMoreActivity;

public class PaperMoreToggleResponseListener implements Response.Listener {

	public PaperMoreToggleResponseListener(PaperMoreActivity papermoreactivity) {
		activity = papermoreactivity;
	}

	public void handleToggleResult(String s) {
		ProgressDialogHelper.dismissLoading();
		try {
			ServerResponse<String> result = (ServerResponse<String>) new JsonParser().fromJson(s, (new PaperMoreToggleResultToken(this)).getType());
			if(result.getStatus() == 0) {
				if(result.getServerTime() != 0)
					AppApplication.serverTime = result.getServerTime();
				// Any non-zero flag becomes 0 and 0 becomes 1, mirroring the checkbox the user
				// already changed.
				PaperMoreActivity.getPaper(activity).setEnablePatch(Integer.valueOf(PaperMoreActivity.getPaper(activity).getEnablePatch().intValue() != 0 ? 0 : 1));
			} else {
				// request failed: undo the checkbox change
				PaperMoreActivity.getPatchGroupCheckBox(activity).setChecked(!PaperMoreActivity.getPatchGroupCheckBox(activity).isChecked());
			}
		} catch(Exception exception) {
		}
	}

	@Override
	public void onResponse(Object obj) {
		handleToggleResult((String) obj);
	}

	final PaperMoreActivity activity;

}
