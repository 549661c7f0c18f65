/*
 * Pager adapter for the photo viewer. Each page is a new PhotoView filled from the activity's list
 * of image URLs through its image loader. The page count follows that list's size, and each view
 * gets a zoom listener that controls paging and a tap listener that closes the viewer.
 */
package com.android.tools;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.PhotoViewerActivity;

import uk.co.senab.photoview.PhotoView;

public class PhotoPagerAdapter extends PagerAdapter {

	public PhotoPagerAdapter(PhotoViewerActivity photoactivity) {
		activity = photoactivity;
	}

	@Override
	public int getCount() {
		return PhotoViewerActivity.getImageUrls(activity).size();
	}

	@Override
	public View instantiateItem(ViewGroup viewgroup, int i) {
		PhotoView photoview = new PhotoView(activity);
		String s = (String) PhotoViewerActivity.getImageUrls(activity).get(i);
		activity.imageLoader.displayImage(s, photoview, AppApplication.getInstance().displayOptions);
		// The view must be added to the container here; the pager only tracks the object returned.
		viewgroup.addView(photoview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		photoview.setOnMatrixChangeListener(new PhotoMatrixChangeListener(this, photoview));
		// A single tap on any photo closes the whole viewer.
		photoview.setOnViewTapListener(new PhotoTapFinishListener(this));
		return photoview;
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		// Pages are the views themselves, so identity comparison matches a page to its object.
		return view == obj;
	}

	@Override
	public void destroyItem(ViewGroup viewgroup, int i, Object obj) {
		viewgroup.removeView((View) obj);
	}

	final PhotoViewerActivity activity;
}
