/*
 * Screen of group actions: links to the rank, modify-group and user-list screens, leaving the
 * group after a confirmation, and a lock checkbox. Each link passes the current group as
 * group_info. The lock toggle posts the group id to toggleGroupLockUrl, and leaving posts it to
 * unjoinGroupUrl. callUnjoinGroup is a static bridge that lets outside classes start the leave
 * request. GroupMoreReceiver listens for modify_group_complete and can swap the group through
 * setGroup.
 */
package com.mellevia.study.activity;

import com.android.volley.Request;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrlBuilder;
import com.android.tools.AppConfig;
import com.android.tools.ExitGroupErrorListener;
import com.android.tools.ExitGroupResponseListener;
import com.android.tools.GroupMoreConfirmListener;
import com.android.tools.GroupMoreDismissListener;
import com.android.tools.GroupMoreReceiver;
import com.android.tools.LockGroupErrorListener;
import com.android.tools.LockGroupResponseListener;
import com.android.tools.MessageHelper;
import com.android.tools.ProgressDialogHelper;
import com.android.tools.RequestQueueHelper;
import com.mellevia.study.data.model.GroupModel;
import com.pingshifen.student.R;

import java.util.Map;

public class GroupMoreActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

	private Context context;
	private CheckBox lockGroupCheckBox;
	/**
	 * Both requests from this screen carry this tag in the shared queue.
	 */
	private final String requestTag = GroupMoreActivity.class.getName();
	private GroupModel group;
	private BroadcastReceiver receiver = new GroupMoreReceiver(this);

	public static Context getContext(GroupMoreActivity activity) {
		return activity.context;
	}

	public static CheckBox getLockGroupCheckBox(GroupMoreActivity activity) {
		return activity.lockGroupCheckBox;
	}

	public static GroupModel getGroup(GroupMoreActivity activity) {
		return activity.group;
	}

	public static GroupModel setGroup(GroupMoreActivity activity, GroupModel group) {
		activity.group = group;
		return group;
	}

	private void initViews() {
		this.setTitleText("群组操作");
		findViewById(R.id.group_lock_wrapper).setVisibility(
				View.GONE);

		// A locked group (lock not 0) hides the leave row, so a locked group cannot be left from
		// this screen.
		if(group.getLock() != 0){
			findViewById(R.id.unjoin_wrapper).setVisibility(
					View.GONE);
		}
		lockGroupCheckBox =
				(CheckBox) findViewById(R.id.btn_lock_group);
		// The checked state is set before the listener is attached, so restoring the initial state
		// does not send a toggle request.
		lockGroupCheckBox.setChecked(group.getLock() != 0);
		lockGroupCheckBox
				.setOnCheckedChangeListener(this);
	}

	/**
	 * 锁定群组或者解锁群组
	 *
	 * @param groupId
	 */
	private void toggleGroupLock(long groupId) {
		ProgressDialogHelper.showLoadingWithMessage(context, R.string.dialog_wait_ing);
		Map<String, String> params = ApiUrlBuilder.createParams();
		// Lock and unlock share one URL and send only the gid, never a target state; the toggle
		// direction is left to the server.
		params.put("gid", groupId + "");
		LockGroupResponseListener successListener = new LockGroupResponseListener(
				this);
		LockGroupErrorListener errorListener = new LockGroupErrorListener(
				this);
		ApiRequest request = new ApiRequest(Request.Method.POST,
				AppConfig.toggleGroupLockUrl, params, successListener,
				errorListener, true);
		RequestQueueHelper.addToQueue(request, requestTag);
	}

	/**
	 * This static bridge gives outside classes access to the private leave request.
	 */
	public static void callUnjoinGroup(final GroupMoreActivity activity, long groupId) {
		activity.unjoinGroup(groupId);

	}

	/**
	 * 退出群组
	 *
	 * @param groupId
	 */
	private void unjoinGroup(long groupId) {
		Map<String, String> params = ApiUrlBuilder.createParams();
		// The group id is sent as a decimal string, for example 42 becomes "42".
		params.put("gid", groupId + "");
		ExitGroupResponseListener successListener = new ExitGroupResponseListener(
				this);
		ExitGroupErrorListener errorListener = new ExitGroupErrorListener(this);
		ApiRequest request = new ApiRequest(Request.Method.POST,
				AppConfig.unjoinGroupUrl, params, successListener,
				errorListener, true);
		RequestQueueHelper.addToQueue(request, requestTag);
	}

	public void onCheckRankClick(View view) {
		Intent intent = new Intent(context, GroupRankActivity.class);
		intent.putExtra("group_info", group);
		context.startActivity(intent);
	}

	public void onGroupModifyClick(View view) {
		Intent intent = new Intent(context,
				ModifyGroupActivity.class);
		intent.putExtra("group_info", group);
		context.startActivity(intent);
	}

	public void onCheckUsersClick(View view) {
		Intent intent = new Intent(context, TUsersActivity.class);
		intent.putExtra("group_info", group);
		context.startActivity(intent);
	}

	public void onExitGroupClick(View view) {
		MessageHelper.showTwoButtonDialog(context,
				R.string.app_name_exp,
				"退出后之前成绩将作废，确认退出此群组？", R.string.ok,
				R.string.cancel, new GroupMoreConfirmListener(this),
				new GroupMoreDismissListener(this));
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.btn_lock_group:
			// A request is sent only when the box disagrees with group.getLock(). With lock 0,
			// checking sends a request; with lock 1, checking does nothing. So a checkbox update
			// that already matches the group sends no second request.
			if (isChecked == true && group.getLock() == 0) {
				toggleGroupLock(group.getId());
			} else if (isChecked == false && group.getLock() != 0) {
				toggleGroupLock(group.getId());
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_more);
		context = this;
		// group must be read before initViews, which dereferences it at once.
		group = getIntent().getParcelableExtra("group_info");

		IntentFilter filter = new IntentFilter();
		filter.addAction("com.pingshifen.student.modify_group_complete");
		// The receiver is registered before the views exist; onDestroy unregisters it.
		registerReceiver(receiver, filter);
		initViews();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}
}
