/*
 * Tracks page changes in the photo viewer: the selected index is stored on the activity and the
 * title shows a one-based position over the total count.
 */
package com.android.tools;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import com.mellevia.study.activity.PhotoViewerActivity;

public class PhotoPageChangeListener implements OnPageChangeListener {

	public PhotoPageChangeListener(PhotoViewerActivity photoactivity) {
		activity = photoactivity;
	}

	@Override
	public void onPageScrollStateChanged(int i) {
	}

	@Override
	public void onPageScrolled(int i, float f, int j) {
	}

	@Override
	public void onPageSelected(int i) {
		PhotoViewerActivity.setCurrentIndex(activity, i);
		// A zero-based index of 2 among 5 images displays as 3/5.
		PhotoViewerActivity.getTitleView(activity).setText((new StringBuilder(String.valueOf(i + 1))).append("/").append(PhotoViewerActivity.getImageUrls(activity).size()).toString());
	}

	final PhotoViewerActivity activity;
}
