/*
 * Pager adapter that shows SplashActivity's page views, reading the list from the activity on each
 * call. Each page's view is its own key, so isViewFromObject compares by identity.
 */
package com.android.tools;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.mellevia.study.activity.SplashActivity;

public class SplashPagerAdapter extends PagerAdapter {
    final SplashActivity activity;

    private SplashPagerAdapter(SplashActivity activity) {
        this.activity = activity;
    }
    /**
     * The handler argument is not used; this only forwards to the private constructor.
     */
    public SplashPagerAdapter(SplashActivity activity, SplashMessageHandler ignore){this(activity);}

    @Override
    public int getCount() {
        return SplashActivity.getPageViews(activity).size();
    }

    @Override
    public int getItemPosition(Object object) {
        // PagerAdapter's default returns POSITION_UNCHANGED, so pages already shown are kept as
        // they are after notifyDataSetChanged.
        return super.getItemPosition(object);
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        View view = SplashActivity.getPageViews(activity).get(position);
        // The same View instance is reused, so destroyItem must remove it before it is added
        // again; a view cannot have two parents.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
