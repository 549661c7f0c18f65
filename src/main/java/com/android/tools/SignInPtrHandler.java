/*
 * Links SignInView's pull-to-refresh frame to its data: a refresh reloads the group's sign-in
 * forms, and a pull is allowed when the list is empty or missing, or when it is scrolled fully to
 * the top.
 */
package com.android.tools;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class SignInPtrHandler implements PtrHandler {
	final SignInView signInView;

	SignInPtrHandler(SignInView signInView) {
		this.signInView = signInView;
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		signInView.loadSignInForms(signInView.group.getId());
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
			View header) {
		return (signInView.adapter.getCount() == 0)
				|| (signInView.listView == null)
				|| ((signInView.listView.getFirstVisiblePosition() == 0) && (signInView.listView
						.getChildAt(0).getTop() == 0));
	}
}
