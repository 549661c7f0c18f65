/*
 * Shows the user's followed groups in a pull-to-refresh list. The constructor inflates the layout,
 * wires the list and the frame, and schedules one automatic refresh; each refresh makes
 * GroupPtrHandler call getGroupList, whose listeners fill the adapter and end the refresh. A long
 * press can lead to loadGroupDetail, and a successful reply to it calls refresh() again.
 */
package com.android.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.android.volley.Request.Method;
import com.pingshifen.student.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.Map;

public class GroupListView extends RelativeLayout {
	private final static String TAG = GroupListView.class.getSimpleName();
	Context context;
	ListView listView;
	PtrFrameLayout ptrFrame;
	GroupListAdapter adapter;
	/**
	 * Cleared by the first autoRefresh call, so the startup refresh happens only once per view.
	 */
	private boolean autoRefreshPending = true;
	private TeacherGroupListAdapter secondaryAdapter;

	public GroupListView(Context context) {
		super(context);
		this.context = context;
		View content = LayoutInflater.from(context).inflate(
				R.layout.uneva_papers_view, null);

		content.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
		addView(content);
		initViews();
		autoRefresh();
	}

	// Asks the server to remove the user from the group with the given id.
	final void loadGroupDetail(long gid) {
		Map<String, String> params = ApiUrlBuilder.newParams();
		params.put("gid", "" + gid);
		ApiRequest request = new ApiRequest(Method.POST,
				AppConfig.unjoinGroupUrl, params,
				new GroupActionResponseListener(this), new GroupActionErrorListener(this),
				true);
		RequestQueueHelper.addToQueue(request, TAG);
	}

	private void initViews() {
		ptrFrame = findViewById(R.id.material_style_ptr_frame);
		MaterialHeader header = new MaterialHeader(context);
		header.setColorSchemeColors(getResources().getIntArray(
				R.array.google_colors));

		header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
		header.setPadding(0, DateFormats.dpToPx(context, 15), 0,
				DateFormats.dpToPx(context, 10));
		header.setPtrFrameLayout(ptrFrame);

		listView = findViewById(R.id.listview);
		listView.setEmptyView(findViewById(R.id.empty));
		adapter = new GroupListAdapter(context);
		adapter.setGroups(null);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new GroupListItemClickListener(this));
		listView.setOnItemLongClickListener(new GroupListItemLongClickListener(this));

		// The header keeps loading for at least 1500 ms, even when the reply is fast.
		ptrFrame.setLoadingMinTime(1500);
		ptrFrame.setHeaderView(header);
		ptrFrame.addPtrUIHandler(header);

		ptrFrame.setPtrHandler(new GroupPtrHandler(this));
		// The list's empty view starts hidden; ListView shows it again when its adapter reports no
		// items.
		findViewById(R.id.empty).setVisibility(GONE);
	}

	public void autoRefresh() {
		if (autoRefreshPending) {
			autoRefreshPending = false;
			// Ends any running refresh; GroupFirstRefreshRunnable then calls autoRefresh(true) 200
			// ms later, which reaches GroupPtrHandler.onRefreshBegin.
			ptrFrame.refreshComplete();
			ptrFrame.postDelayed(new GroupFirstRefreshRunnable(this), 200);
		}
	}

	/**
	 * Same steps as autoRefresh but with no once-only flag; GroupActionResponseListener calls it
	 * after a successful leave.
	 */
	public void refresh() {
		ptrFrame.refreshComplete();
		ptrFrame.postDelayed(
				new GroupRefreshRunnable(this), 200);
	}

	/**
	 * Redraws rows from the current data without a request; each adapter is skipped while it is
	 * null.
	 */
	public void refreshAdapters() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		if (secondaryAdapter != null) {
			secondaryAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Uses default params and the view's TAG; GroupListListener fills the adapter and ends the
	 * refresh, while GroupListErrorListener only ends it.
	 */
	public void getGroupList() {
		Map<String, String> params = ApiUrlBuilder.newParams();
		ApiRequest request = new ApiRequest(Method.GET,
				AppConfig.followedGroupsUrl, params,
				new GroupListListener(this), new GroupListErrorListener(this),
				true);
		RequestQueueHelper.addToQueue(request, TAG);
	}
}
