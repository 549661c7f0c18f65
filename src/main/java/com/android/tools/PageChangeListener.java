/*
 * Refreshes a page of the paper forms pager when that page becomes selected. Only onPageSelected
 * does any work: it looks up the view at the selected index in the activity's page list and casts
 * it to the view type fixed for that index before calling autoRefresh. The scroll callbacks are
 * left empty.
 */
package com.android.tools;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import com.mellevia.study.activity.TGroupPaperFormsSubActivity;

public class PageChangeListener implements OnPageChangeListener {
    final TGroupPaperFormsSubActivity activity;

    public PageChangeListener(TGroupPaperFormsSubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Index 0 must hold a GroupPaperAnswersView, 1 a PaperAnswersView and 2 a
        // GroupPaperAppealsView, or the cast throws ClassCastException; any index above 2 does
        // nothing.
        switch (position) {
            case 0:
                ((GroupPaperAnswersView) TGroupPaperFormsSubActivity.getPageViews(activity).get(position)).autoRefresh();
                break;
            case 1:
                ((PaperAnswersView) TGroupPaperFormsSubActivity.getPageViews(activity).get(position)).autoRefresh();
                break;
            case 2:
                ((GroupPaperAppealsView) TGroupPaperFormsSubActivity.getPageViews(activity).get(position)).autoRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
