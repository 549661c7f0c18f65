/*
 * Tap handler for photo pages that finishes the viewer activity the adapter belongs to.
 */
package com.android.tools;

import android.view.View;
import uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener;

class PhotoTapFinishListener implements OnViewTapListener {

	final PhotoPagerAdapter adapter;

	PhotoTapFinishListener(PhotoPagerAdapter outer) {
		adapter = outer;
	}

	@Override
	public void onViewTap(View view, float f, float f1) {
		adapter.activity.finish();
	}
}
