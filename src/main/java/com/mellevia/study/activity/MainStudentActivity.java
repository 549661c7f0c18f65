/*
 * Runs the student's main screen: a side drawer with the profile summary and menu entries, over a
 * three-page tabbed pager built from GroupListView, UnsubmitPapersView and UnevaPapersView.
 * onCreate registers a broadcast receiver for group, profile and push events, builds the drawer
 * and the pager, and attaches SlideConfig. It then shows any cached user info and requests fresh
 * info from the server. Response, drawer, page-change and broadcast listeners live in separate
 * classes and reach this activity's private state through the static accessors. Drawer dragging
 * starts disabled and only setDragEnabled turns it on, while the catalog button opens and closes
 * the drawer directly.
 */
package com.mellevia.study.activity;

import com.android.volley.Request;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.tools.ActivityStack;
import com.android.tools.ApiRequest;
import com.android.tools.ApiUrlBuilder;
import com.android.tools.AppConfig;
import com.android.tools.DeviceHelper;
import com.android.tools.DragState;
import com.android.tools.GroupListView;
import com.android.tools.MainStudentBroadcastReceiver;
import com.android.tools.MainStudentDrawerListener;
import com.android.tools.MainStudentPageChangeListener;
import com.android.tools.MainStudentLogoutResponseListener;
import com.android.tools.MainStudentLogoutErrorListener;
import com.android.tools.MainStudentUserInfoResponseListener;
import com.android.tools.MainStudentErrorListener;
import com.android.tools.RequestQueueHelper;
import com.android.tools.ProgressDialogHelper;
import com.android.tools.SlideConfig;
import com.android.tools.UnevaPapersView;
import com.android.tools.UnsubmitPapersView;
import com.android.tools.ViewPagerAdapter;
import com.mellevia.study.AppApplication;
import com.mellevia.study.widget.CircleImageView;
import com.mellevia.study.widget.DragLayout;
import com.mellevia.study.widget.DragRelativeLayout;
import com.mellevia.study.widget.TabPageIndicatorFix;
import com.mellevia.study.widget.ViewPagerFix;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pingshifen.student.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MainStudentActivity extends BaseActivity implements View.OnClickListener 
{
	/**
	 * Tags every request this activity queues, so they share one tag in RequestQueueHelper.
	 */
	private final String tag = getClass().getName();
	private Context context;
	private TextView userName;
	private CircleImageView avatarView;
	private TextView userSno;
	private DragLayout dragLayout;
	private View userinfoWrapper;
	private DragRelativeLayout dragMainBody;
	private View catalogBtn;
	private View adviseWrapper;
	private View helpWrapper;
	private View settingWrapper;
	private View messageWrapper;
	private View logoutButton;
	private float scrollOffset = 0.0f;
	private ViewPagerAdapter pagerAdapter;
	private ViewPagerFix viewPager;
	/**
	 * tabTitles and tabViews are parallel lists: the entry at each index gives the title and the
	 * view of the same page, and both go to the adapter together.
	 */
	private List<String> tabTitles = new ArrayList<String>();
	private List<View> tabViews = new ArrayList<View>();
	private TabPageIndicatorFix titleIndicator;

	/**
	 * Built when the field is set, but only active between registerReceiver in onCreate and
	 * unregisterReceiver in onDestroy; keep that pair intact.
	 */
	private BroadcastReceiver eventReceiver = new MainStudentBroadcastReceiver(this);

	// Accessors used by the listener classes
	public static Context getContext(MainStudentActivity activity)
	{
		return activity.context;
	}

	public static View getCatalogBtn(MainStudentActivity activity)
	{
		return activity.catalogBtn;
	}

	public static List getTabViews(MainStudentActivity activity)
	{
		return activity.tabViews;
	}

	/**
	 * Lets the listener classes rerun the private bindUserInfo, for example after new profile data
	 * arrives.
	 */
	public static void bindUserInfo(MainStudentActivity activity)
	{
		activity.bindUserInfo();
	}

	/**
	 * Dragging is switched off in initViews, and this public method is the only way shown to turn
	 * it back on.
	 */
	public void setDragEnabled(boolean enabled)
	{
		dragLayout.setCanScroll(enabled);
	}
	
	private void initViews()
	{
		setTitleText("平时分");
		setRightText(R.string.add);
		
		dragMainBody = findViewById(R.id.drag_main_body);
		userinfoWrapper = findViewById(R.id.userinfo_wrapper);
		userinfoWrapper.setOnClickListener(this);

		userName = findViewById(R.id.userinfo_name);
		userSno = findViewById(R.id.userinfo_sno);
		avatarView = findViewById(R.id.userinfo_avatar);
		
		catalogBtn = findViewById(R.id.iv_catagolou_btn);
		catalogBtn.setOnClickListener(this);
		
		adviseWrapper = findViewById(R.id.advise_wrapper);
		adviseWrapper.setOnClickListener(this);
		
		helpWrapper = findViewById(R.id.help_wrapper);
		helpWrapper.setOnClickListener(this);
		
		settingWrapper = findViewById(R.id.setting_wrapper);
		settingWrapper.setOnClickListener(this);
		
		messageWrapper = findViewById(R.id.message_wrapper);
		messageWrapper.setOnClickListener(this);
		
		logoutButton = findViewById(R.id.logout);
		logoutButton.setOnClickListener(this);
		
		dragLayout = findViewById(R.id.dl);
		dragLayout.setCanScroll(false);
		// Drag events go to MainStudentDrawerListener, which holds this activity.
		dragLayout.setDragListener(new MainStudentDrawerListener(this));
	}
	
	private void initViewPager()
	{
		viewPager = findViewById(R.id.view_pager);
		viewPager.setScanScroll(true);
		
		tabTitles.add("课程群组");
		tabTitles.add("未提交"); 
		tabTitles.add("未互评");
		
		GroupListView groupList = new GroupListView(context);
		UnsubmitPapersView unsubmitPapers = new UnsubmitPapersView(context);
		UnevaPapersView unevaPapers = new UnevaPapersView(context);
		
		// The order of these adds fixes the page order, and onResume depends on the GroupListView
		// staying at index 0.
		tabViews.add(groupList);
		tabViews.add(unsubmitPapers);
		tabViews.add(unevaPapers);
		
		pagerAdapter = new ViewPagerAdapter(tabTitles, tabViews);
		viewPager.setAdapter(pagerAdapter);
		
		titleIndicator = findViewById(R.id.title_indicator);
		titleIndicator.setViewPager(viewPager);
		// The page-change listener is set on the indicator after setViewPager has linked it to the
		// pager.
		titleIndicator.setOnPageChangeListener(new MainStudentPageChangeListener(this));
	}
	
	private void bindUserInfo()
	{
		// Before any profile is loaded userInfo is null, and the name, number and avatar views
		// keep their layout contents.
		if(AppApplication.userInfo != null)
		{
			userName.setText(AppApplication.userInfo.getName());
			userSno.setText(AppApplication.userInfo.getSno());
			ImageLoader.getInstance().displayImage(AppApplication.userInfo.getPhoto(),
					avatarView, AppApplication.getInstance().displayOptions);
		}
	}
	
	private void requestData()
	{
		Map<String, String> params = ApiUrlBuilder.createParams();
		// GET to selfInfoUrl with only the base parameters; MainStudentUserInfoResponseListener
		// handles success and MainStudentErrorListener handles failure.
		RequestQueueHelper.addToQueue(new ApiRequest(Request.Method.GET, AppConfig.selfInfoUrl, params,
				new MainStudentUserInfoResponseListener(this), new MainStudentErrorListener(this), true), tag);
	}
	
	@Override
	public void onBackPressed()
	{
		// Back first closes an open drawer; otherwise the task moves to the background, so this
		// activity is not finished.
		if(dragLayout != null && dragLayout.getStatus() == DragState.Open)
		{
			dragLayout.close(true);
		}
		else
		{
			moveTaskToBack(true);
		}
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.userinfo_wrapper:
			Intent userInfoIntent = new Intent(context, UserInfoActivity.class);
			startActivity(userInfoIntent);
			break;
		case R.id.message_wrapper:
			context.startActivity(new Intent(context, MessageActivity.class));
			break;
		case R.id.setting_wrapper:
			context.startActivity(new Intent(context, SettingActivity.class));
			break;
		case R.id.help_wrapper:
			Intent help = new Intent(context, WebViewActivity.class);
			help.putExtra("link", AppConfig.helpVideosUrl);
			help.putExtra("title", "使用帮助");
			context.startActivity(help);
			break;
		case R.id.logout:
			// Without a login session, logout happens only on the device; with one, a wait dialog
			// is shown and the server logout request's listeners handle the result.
			if(!AppApplication.isLogin())
			{
				// Clear the stored token and return to the login screen
				AppApplication.userToken = "";
				DeviceHelper.putStringPref(context, "com.pingshifen.student.UserToken", "");
				startActivity(new Intent(context, NoLoginActivity.class));
				// NoLoginActivity is started first so that it survives finishAllExcept, which
				// closes this activity and every other one in the stack.
				ActivityStack.finishAllExcept(NoLoginActivity.class.getName());
			}
			else
			{
				ProgressDialogHelper.showLoadingWithMessage(context, R.string.dialog_wait_ing);
				Map<String, String> params = ApiUrlBuilder.createParams();
				RequestQueueHelper.addToQueue(new ApiRequest(Request.Method.GET, AppConfig.logoutUrl, params,
						new MainStudentLogoutResponseListener(this), new MainStudentLogoutErrorListener(this), true), tag);
			}
			break;
		case R.id.iv_catagolou_btn:
			// Opens or closes the drawer whether or not dragging is enabled.
			dragLayout.toggle();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_student);
		this.context = this;
		
		// These actions cover joining or creating a group, a profile update and several push event
		// types; MainStudentBroadcastReceiver decides what each one does.
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.pingshifen.student.join_group_complete");
		filter.addAction("com.pingshifen.student.create_group_complete");
		filter.addAction("com.pingshifen.student.userinfo_update_complete");
		filter.addAction("com.pingshifen.student.jpush_event_type_publish_announce");
		filter.addAction("com.pingshifen.student.jpush_event_type_create_paper");
		filter.addAction("com.pingshifen.student.jpush_event_type_add_post");
		filter.addAction("com.pingshifen.student.jpush_event_type_to_post");
		filter.addAction("com.pingshifen.student.jpush_event_at_user");
		registerReceiver(eventReceiver, filter);

		initViews();
		initViewPager();
		
		// SlideConfig is initialised, has edge and shadow turned off, and only then is attached to
		// this activity.
		SlideConfig.init();
		SlideConfig.setEdgeEnabled(false);
		SlideConfig.setShadowEnabled(false);
		SlideConfig.attach(this);
		// Closes every other tracked activity, so this screen becomes the bottom of the stack once
		// it opens.
		ActivityStack.finishAllExcept(MainStudentActivity.class.getName());
		
		// Cached info is shown first so the drawer is filled at once, and requestData then fetches
		// fresh values.
		bindUserInfo();
		requestData();
	}
	
	@Override
	protected void onDestroy()
	{
		unregisterReceiver(eventReceiver);
		super.onDestroy();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// Runs on every return to the foreground, for example after AddGroupActivity closes, so
		// the group list picks up changes.
		if(tabViews != null && tabViews.size() > 0)
		{
			((GroupListView)tabViews.get(0)).refreshAdapters();
		}
	}
	
	/**
	 * Opens AddGroupActivity; when it closes, onResume refreshes the group list.
	 */
	public void onRightClick(View view)
	{
		startActivity(new Intent(context, AddGroupActivity.class));
	}
	
}
