package com.android.tools;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Pull-to-refresh hooks for SignInView; a refresh reloads the forms of the view's group.
 */
class SignInPtrHandler implements PtrHandler {
	final SignInView outer;

	SignInPtrHandler(SignInView outer) {
		this.outer = outer;
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		outer.loadSignInForms(outer.group.getId());
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
			View header) {
		// Pulling is allowed when the list is empty or its first row sits flush at the top. An
		// empty adapter returns before getChildAt(0) is reached.
		return (outer.adapter.getCount() == 0)
				|| (outer.listView == null)
				|| ((outer.listView.getFirstVisiblePosition() == 0) && (outer.listView
						.getChildAt(0).getTop() == 0));
	}
}
