/*
 * Reacts to a tap on a sign-in form row: the form is stored in SignInView.signInForm, then its
 * stop flag and existing record choose between locating the user, showing the earlier result, or
 * saying sign-in has closed.
 */
package com.android.tools;

import android.view.View;
import android.widget.AdapterView;

import com.mellevia.study.AppApplication;
import com.mellevia.study.data.model.SigiInFormModel;
import com.pingshifen.student.R;

class SignInItemClickListener implements AdapterView.OnItemClickListener {
	final SignInView signInView;

	SignInItemClickListener(SignInView signInView) {
		this.signInView = signInView;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		SigiInFormModel form = (SigiInFormModel)adapterView.getAdapter().getItem(position);
		// Stored first, because onLocationReceived uses it to build the record for this form.
		signInView.signInForm = form;
		if (signInView.signInForm.getStop() == 0) {
			if (signInView.signInForm.getSignRecord() == null) {
				ProgressDialogHelper.showLoadingWithMessage(signInView.context, R.string.dialog_wait_ing);
				AppApplication app = (AppApplication) AppApplication.getInstance();
				app.locationClient.start();
			} else {
				// With detailEnabled, the toast shows the record time (seconds times 1000) and the
				// distance to two decimals, e.g. 12.345 shows as 12.35.
				if (AppConfig.detailEnabled) {
					MessageHelper.showShortToast(signInView.context,
					DateFormats.monthDayTimeFormat.format(
							signInView.signInForm.getSignRecord().getGmtCreate() * 1000L) +
					"\n距离老师" + String.format("%1$.2f", form.getSignRecord().getDistance().floatValue()) + "米远处签到成功。");
				}
			}
		} else {
			if (signInView.signInForm.getSignRecord() == null) {
				// Closed and never signed: only a toast is shown, with no location request.
				MessageHelper.showShortToast(signInView.context, "签到已截止，如有特殊情况请当面联系老师解决");
			} else {
				if (AppConfig.detailEnabled) {
					MessageHelper.showShortToast(signInView.context,
					DateFormats.monthDayTimeFormat.format(
							signInView.signInForm.getSignRecord().getGmtCreate() * 1000L) +
					"\n距离老师" + String.format("%1$.2f", form.getSignRecord().getDistance().floatValue()) + "米远处签到成功。");
				}
			}
		}
	
	}
}
