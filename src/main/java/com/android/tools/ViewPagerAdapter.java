/*
 * Pages through a fixed list of prebuilt views, each with the title at the same index. The page
 * count comes from titles, so views needs at least that many entries. instantiateItem adds the
 * stored view to the container and returns that view as the page's key. destroyItem removes it,
 * and isViewFromObject matches the two by identity.
 */
package com.android.tools;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
	
	private List<String> titles;
	
	public ViewPagerAdapter(List<String> titles, List<View> views) {
		super();
		this.titles = titles;
		this.views = views;
	}

	/**
	 * Page views, indexed the same way as titles.
	 */
	private List<View> views;

	@Override
	public int getCount() {
		return titles.size();
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	@Override
	public View instantiateItem(ViewGroup container, int position) {
		View view = views.get(position);
		// The same view object is added again each time its page is created, which relies on
		// destroyItem having removed it.
		container.addView(view);
		return view;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles != null ? titles.get(position).toString() : super.getPageTitle(position);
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
