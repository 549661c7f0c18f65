/*
 * Shows a fixed list of prebuilt views as titled ViewPager pages.
 */
package com.android.tools;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class TitledViewPagerAdapter extends PagerAdapter {
  private List<String> titles;
  private List<View> pages;

  public TitledViewPagerAdapter(List<String> titles, List<View> pages) {
    this.titles = titles;
    // Both lists are kept as given; getCount uses titles, so pages needs at least as many views as
    // there are titles.
    this.pages = pages;
  }

  @Override public int getCount() {
    return titles.size();
  }

  @Override public int getItemPosition(Object object) {
    return super.getItemPosition(object);
  }

  @Override public View instantiateItem(ViewGroup container, int position) {
    View view = pages.get(position);
    // The same view object is added each time, which works because destroyItem removes it from the
    // container while the list keeps it.
    container.addView(view);
    return view;
  }

  @Override public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override public CharSequence getPageTitle(int position) {
    return titles != null ? titles.get(position).toString() : super.getPageTitle(position);
  }

  @Override public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }
}
