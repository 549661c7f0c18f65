/*
 * Lists the groups returned by the followed-groups endpoint in a pull-to-refresh list, so the user
 * can pick a target group for the paper passed in the intent. onCreate reads the paper, builds the
 * list and starts a refresh. The refresh handler and runnable reach loadGroups through
 * reloadGroups. The response listener and item click listener reach the private fields through the
 * static accessors.
 */
package com.mellevia.study.activity;

import com.android.volley.Request;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.android.tools.AppConfig;
import com.android.tools.DateFormats;
import com.android.tools.GroupListAdapter;
import com.android.tools.GroupSelectErrorListener;
import com.android.tools.GroupSelectItemClickListener;
import com.android.tools.GroupSelectListener;
import com.android.tools.GroupSelectRefreshHandler;
import com.android.tools.GroupSelectRefreshRunnable;
import com.android.tools.ApiRequest;
import in.srain.cube.views.ptr.header.MaterialHeader;
import com.android.tools.RequestQueueHelper;
import com.android.tools.ApiUrlBuilder;
import com.android.tools.TeacherGroupListAdapter;
import com.mellevia.study.data.model.PaperModel;
import com.pingshifen.student.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Map;

public class GroupSelectActivity extends BaseActivity {
	/**
	 * Used as the tag for queued requests, so they can be cancelled by tag through
	 * RequestQueueHelper.
	 */
	private final String className = getClass().getName();
	private PtrFrameLayout ptrFrame;
	private ListView listView;
	/**
	 * Taken from the paper_info extra and exposed through getPaper, for the listeners that act on
	 * the chosen group.
	 */
	private PaperModel paper;
	private GroupListAdapter adapter;
	private TeacherGroupListAdapter secondaryAdapter;
	private Context context;

	public static PtrFrameLayout getPtrFrame(GroupSelectActivity activity) {
		return activity.ptrFrame;
	}

	public static ListView getListView(GroupSelectActivity activity) {
		return activity.listView;
	}

	public static PaperModel getPaper(GroupSelectActivity activity) {
		return activity.paper;
	}

	public static GroupListAdapter getAdapter(GroupSelectActivity activity) {
		return activity.adapter;
	}

	public static Context getContext(GroupSelectActivity activity) {
		return activity.context;
	}

	/**
	 * Static entry to the private loadGroups, for the refresh handler and runnable, which only
	 * hold the activity.
	 */
	public static void reloadGroups(GroupSelectActivity activity) {
		activity.loadGroups();
	}

	/**
	 * 初始化组件
	 */
	private void initViews() {
		// title
		setTitleText("选择要复制作业群组");
		// ptr
		ptrFrame = findViewById(R.id.material_style_ptr_frame);
		MaterialHeader header = new MaterialHeader(context);
		header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
		header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
		header.setPadding(0, DateFormats.dpToPx(context, 15.0F), 0, DateFormats.dpToPx(context, 10.0F));
		header.setPtrFrameLayout(ptrFrame);
		// listview
		listView = findViewById(R.id.listview);
		listView.setEmptyView(findViewById(R.id.empty));
		adapter = new GroupListAdapter(context);
		adapter.setGroups(null);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new GroupSelectItemClickListener(this));
		// Keeps the refresh spinner visible for at least 1500 ms, however quickly the group list
		// returns.
		ptrFrame.setLoadingMinTime(1500);
		ptrFrame.setHeaderView(header);
		ptrFrame.addPtrUIHandler(header);
		ptrFrame.setPtrHandler(new GroupSelectRefreshHandler(this));

		// others
		findViewById(R.id.empty).setVisibility(View.GONE);
	}

	/**
	 * 加载群组
	 */
	private void loadGroups() {
		// No parameters are added beyond what ApiUrlBuilder.create returns.
		Map<String, String> params = ApiUrlBuilder.createParams();
		// The list comes back through GroupSelectListener and failures through
		// GroupSelectErrorListener; both are given this activity.
		ApiRequest request = new ApiRequest(Request.Method.GET, AppConfig.followedGroupsUrl, params,
				new GroupSelectListener(this), new GroupSelectErrorListener(this), true);
		RequestQueueHelper.addToQueue(request, className);
	}

	/**
	 * 开始刷新
	 */
	public void autoRefresh() {
		// Unlike the rank screen, there is no first-time guard here, so every call resets the
		// frame and schedules another refresh 200 ms later.
		ptrFrame.refreshComplete();
		ptrFrame.postDelayed(new GroupSelectRefreshRunnable(this), 200L);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_select);
		// The context and paper are set before initViews and autoRefresh, so the header, adapter
		// and listeners see them.
		context = this;
		// get paper
		paper = getIntent().getParcelableExtra("paper_info");
		// 初始化组件
		initViews();
		// 开始刷新位置
		autoRefresh();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Redraws the lists from their adapters' current data when the screen returns to the
		// foreground. The null checks skip any adapter that has not been created.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		if (secondaryAdapter != null) {
			secondaryAdapter.notifyDataSetChanged();
		}
	}
}
