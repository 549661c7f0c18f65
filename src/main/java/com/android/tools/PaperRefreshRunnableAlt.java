/*
 * Runs the same autoRefresh(true) call on the paper list's refresh layout, starting a reload
 * without a pull gesture.
 */
package com.android.tools;

import com.mellevia.study.activity.TGroupPaperFormsObjActivity;

public class PaperRefreshRunnableAlt implements Runnable{
    final TGroupPaperFormsObjActivity activity;

    public PaperRefreshRunnableAlt(TGroupPaperFormsObjActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TGroupPaperFormsObjActivity.getRefreshLayout(activity).autoRefresh(true);
    }
}
