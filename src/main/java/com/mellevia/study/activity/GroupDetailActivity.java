/*
 * Shows one group as four titled tabs (papers, forum, announcements, sign-in), each a view placed
 * in a ViewPagerFix under a TabPageIndicatorFix. The papers and announcements tabs get a red dot
 * when the stored red-tip counts differ from the group's counts. onCreate reads the group, looks
 * up its red-tip record by id, builds the pages, sets the dots, then registers
 * GroupDetailActionReceiver for many app broadcast actions. onDestroy unregisters that receiver.
 * The receiver and the page listener work through the static getters, and setGroup replaces the
 * group and returns it.
 */
package com.mellevia.study.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.tools.GroupAnnounceView;
import com.android.tools.GroupDetailActionReceiver;
import com.android.tools.GroupDetailPageChangeListener;
import com.android.tools.GroupForumView;
import com.android.tools.GroupPaperView;
import com.android.tools.RedTipGroupEntity;
import com.android.tools.RedTipGroupManager;
import com.android.tools.SignInView;
import com.android.tools.TitledViewPagerAdapter;
import com.mellevia.study.data.model.GroupModel;
import com.mellevia.study.widget.TabPageIndicatorFix;
import com.mellevia.study.widget.ViewPagerFix;
import com.pingshifen.student.R;

import java.util.ArrayList;
import java.util.List;

public class GroupDetailActivity extends BaseActivity {

	private Context context;
	private GroupModel group;
	private ViewPagerFix viewPager;
	private TitledViewPagerAdapter titledAdapter;
	private TabPageIndicatorFix titleIndicator;
	/**
	 * titles and pages are parallel lists, so title i labels page i; refreshRedTips relies on
	 * papers being index 0 and announcements index 2.
	 */
	private List<String> titles = new ArrayList<String>();
	private List<View> pages = new ArrayList<View>();
	private RedTipGroupEntity redTipGroup;
	/**
	 * The receiver is built at field initialisation with this activity but only starts receiving
	 * once onCreate registers it.
	 */
	private BroadcastReceiver receiver = new GroupDetailActionReceiver(this);
	private final String className = getClass().getName();

	public static Context getContext(GroupDetailActivity activity) {
		return activity.context;
	}

	public static RedTipGroupEntity getRedTipGroup(GroupDetailActivity activity) {
		return activity.redTipGroup;
	}

	public static GroupModel getGroup(GroupDetailActivity activity) {
		return activity.group;
	}

	public static GroupModel setGroup(GroupDetailActivity activity, GroupModel group) {
		activity.group = group;
		return group;
	}

	public static TabPageIndicatorFix getTitleIndicator(GroupDetailActivity activity) {
		return activity.titleIndicator;
	}

	public static ViewPagerFix getViewPager(GroupDetailActivity activity) {
		return activity.viewPager;
	}

	/**
	 * The raw List returned here is the live page list, not a copy.
	 */
	public static List getPages(GroupDetailActivity activity) {
		return activity.pages;
	}

	private void initViews() {
		String title = group.getName();
		// A group with an empty name falls back to its course name. If there is no course either,
		// the empty or null name is shown.
		if (TextUtils.isEmpty(title) && group.getCourse() != null) {
			title = group.getCourse().getName();
		}
		this.setTitleText(title);
		setRightText(R.string.more);
		viewPager = this.findViewById(R.id.view_pager);
		viewPager.setScanScroll(true);

		titles.add("试题");
		titles.add("微社区");
		titles.add("公告");
		titles.add("签到");

		GroupPaperView paperView = new GroupPaperView(context, group);
		GroupForumView forumView = new GroupForumView(context, group);
		GroupAnnounceView announceView = new GroupAnnounceView(context, group);
		SignInView signInView = new SignInView(context, group);
		pages.add(paperView);
		pages.add(forumView);
		pages.add(announceView);
		pages.add(signInView);

		titledAdapter = new TitledViewPagerAdapter(titles, pages);

		viewPager.setAdapter(titledAdapter);

		titleIndicator = findViewById(R.id.title_indicator);
		titleIndicator.setViewPager(viewPager);
		// The page-change listener is set on the indicator, which is bound to the pager, not on
		// the pager itself.
		titleIndicator.setOnPageChangeListener(new GroupDetailPageChangeListener(this));

	}

	public void onRightClick(View view) {
		Intent intent = new Intent(context, GroupMoreActivity.class);
		// The current group is forwarded, including any replacement made through setGroup.
		intent.putExtra("group_info", group);
		context.startActivity(intent);
	}

	public void refreshRedTips() {
		// Without a stored red-tip record, no dot is changed. Any mismatch shows a dot, for
		// example a stored paper count of 5 against a group count of 7, or 7 against 5; equal
		// counts hide it.
		if (redTipGroup != null) {
			// 0: 试题页, 2: 公告页
			titleIndicator.setRedTipVisible(0, redTipGroup.getPaperCount() != group.getPaperCount());
			titleIndicator.setRedTipVisible(2, redTipGroup.getAnnounceCount() != group.getAnnounceCount());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_detail);
		context = this;
		group = getIntent().getParcelableExtra("group_info");
		// group must be non-null here; its id selects the stored red-tip record, which
		// refreshRedTips then compares against.
		redTipGroup = RedTipGroupManager.getInstance(context).getRedTipGroup(group.getId());
		initViews();
		refreshRedTips();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.pingshifen.student.create_post_complete");
		filter.addAction("com.pingshifen.student.create_group_announce_complete");
		filter.addAction("com.pingshifen.student.create_paper_complete");
		filter.addAction("com.pingshifen.student.answer_complete");
		filter.addAction("com.pingshifen.student.eva_complete");
		filter.addAction("com.pingshifen.student.sign_complete");
		filter.addAction("com.pingshifen.student.sign_stop");
		filter.addAction("com.pingshifen.student.baidu_location_complete");
		filter.addAction("com.pingshifen.student.lock_group_complete");
		filter.addAction("com.pingshifen.student.jpush_event_type_publish_announce");
		filter.addAction("com.pingshifen.student.jpush_event_type_create_paper");
		filter.addAction("com.pingshifen.student.jpush_event_type_add_post");
		filter.addAction("com.pingshifen.student.jpush_event_type_to_post");
		filter.addAction("com.pingshifen.student.jpush_event_at_user");
		filter.addAction("com.pingshifen.student.group_detail_paper_refresh");
		filter.addAction("com.pingshifen.student.group_detail_follow_refresh");
		filter.addAction("com.pingshifen.student.group_detail_announce_refresh");
		filter.addAction("com.pingshifen.student.bind_course_group_complete");
		filter.addAction("com.pingshifen.student.modify_group_complete");
		// Every action listed above reaches the same receiver, which tells them apart itself; this
		// registration is paired with the unregister in onDestroy.
		registerReceiver(receiver, filter);

	}

	@Override
	protected void onDestroy() {
		// The receiver is unregistered before the base teardown, balancing the registration made
		// in onCreate.
		unregisterReceiver(receiver);
		super.onDestroy();
	}
}
