/*
 * Watches a photo's zoom matrix and enables or disables paging in the viewer's pager, so dragging
 * a zoomed photo pans it instead of flipping pages.
 */
package com.android.tools;

import android.graphics.RectF;

import com.mellevia.study.activity.PhotoViewerActivity;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher.OnMatrixChangedListener;

class PhotoMatrixChangeListener implements OnMatrixChangedListener {

	final PhotoPagerAdapter adapter;
	/**
	 * The page whose current scale is read on every matrix change.
	 */
	final PhotoView photoView;

	PhotoMatrixChangeListener(PhotoPagerAdapter outer, PhotoView photoview) {
		adapter = outer;
		photoView = photoview;
	}

	@Override
	public void onMatrixChanged(RectF rectf) {
		// paging is only allowed while the photo is not zoomed in
		if(photoView.getScale() > 1.0F) {
			PhotoViewerActivity.getViewPager(adapter.activity).setScanScroll(false);
		} else {
			PhotoViewerActivity.getViewPager(adapter.activity).setScanScroll(true);
		}
	}
}
