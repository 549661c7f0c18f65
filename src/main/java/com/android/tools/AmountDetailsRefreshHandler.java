/*
 * Pull-to-refresh callbacks for the amount details screen. Starting a refresh reloads page 1 of
 * the records and the user amount. A pull is allowed only when the list is empty, missing, or
 * scrolled fully to its top.
 */
package com.android.tools;

import android.view.View;

import com.mellevia.study.activity.AmountDetailsActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class AmountDetailsRefreshHandler implements PtrHandler {
    final AmountDetailsActivity activity;

    public AmountDetailsRefreshHandler (AmountDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Set before loading so the response listener treats the reply as page 1 and replaces the
        // list.
        AmountDetailsActivity.setPage(this.activity, 1);
        AmountDetailsActivity.loadRecords(this.activity);
        AmountDetailsActivity.loadUserAmount(this.activity);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                                     View header) {
        // The empty-adapter and null tests run first, so the list view is only dereferenced when
        // it exists and the adapter reports items.
        return AmountDetailsActivity.getAdapter(activity).getCount() == 0
                || AmountDetailsActivity.getListView(activity) == null
                || (AmountDetailsActivity.getListView(activity).getFirstVisiblePosition() == 0 && AmountDetailsActivity.getListView(activity).getChildAt(0).getTop() == 0);
    }
}
