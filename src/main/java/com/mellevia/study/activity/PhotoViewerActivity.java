/*
 * Shows a swipeable set of images whose URL strings come in the "data" extra, opening at the
 * "index" extra and labelling the title as position/total. A page-change listener built with this
 * activity reads and writes the index and title through the static accessors.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.android.tools.PhotoPageChangeListener;
import com.android.tools.PhotoPagerAdapter;
import com.mellevia.study.widget.ViewPagerFix;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pingshifen.student.R;

import java.util.ArrayList;

public class PhotoViewerActivity extends BaseActivity {
	
	private final String tag = PhotoViewerActivity.class.getName();
	
	public ImageLoader imageLoader = ImageLoader.getInstance();
	private Context hostContext;
	private ViewPagerFix viewPager;
	private TextView titleView;
	private PhotoPagerAdapter pagerAdapter;
	private int currentIndex;
	private ArrayList<String> imageUrls;
	private boolean initialized = false;
	
	@Override
	public void onCreate(Bundle savedage) {
		super.onCreate(savedage);
		setContentView(R.layout.activity_photo_viewer);
		hostContext = this;
		titleView = findViewById(R.id.title);
		viewPager = findViewById(R.id.view_pager);
		viewPager.setOnPageChangeListener(new PhotoPageChangeListener(this));
		
		// With no "index" extra the viewer starts at position 0.
		imageUrls = getIntent().getStringArrayListExtra("data");
		currentIndex = getIntent().getIntExtra("index", 0);
		
		// The pager gets an adapter only for a non-null, non-empty list; otherwise it stays
		// without one.
		if(imageUrls!=null && imageUrls.size()>0){
			pagerAdapter = new PhotoPagerAdapter(this);
			viewPager.setAdapter(pagerAdapter);
			viewPager.setCurrentItem(currentIndex);
			// The title is written here only when starting at index 0; for example, 3 images give
			// "1/3".
			if(currentIndex==0){
				titleView.setText((currentIndex+1)+"/"+imageUrls.size());
			}
		}
	}
	
	
	public static ViewPagerFix getViewPager(PhotoViewerActivity activity) {
		return activity.viewPager;
	}

	public static TextView getTitleView(PhotoViewerActivity activity) {
		return activity.titleView;
	}

	public static ArrayList<String> getImageUrls(PhotoViewerActivity activity) {
		return activity.imageUrls;
	}

	/**
	 * Returns the value just stored, so a caller can assign and use it in one expression.
	 */
	public static int setCurrentIndex(PhotoViewerActivity activity, int currentIndex) {
		return activity.currentIndex = currentIndex;
	}
}
