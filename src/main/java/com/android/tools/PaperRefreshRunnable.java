/*
 * Calls autoRefresh(true) on the paper list's refresh layout, so a refresh starts from code
 * without the user pulling.
 */
package com.android.tools;

import com.mellevia.study.activity.TGroupPaperFormsObjActivity;

public class PaperRefreshRunnable implements Runnable{
    final TGroupPaperFormsObjActivity activity;

    public PaperRefreshRunnable(TGroupPaperFormsObjActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TGroupPaperFormsObjActivity.getRefreshLayout(activity).autoRefresh(true);
    }
}
