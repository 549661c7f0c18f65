package com.mellevia.study.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.android.tools.ApiUrls;
import com.android.tools.DensityUtil;
import com.android.tools.GroupListAdapter;
import com.android.tools.GroupSelectErrorListener;
import com.android.tools.GroupSelectItemClickListener;
import com.android.tools.GroupSelectListener;
import com.android.tools.GroupSelectRefreshHandler;
import com.android.tools.GroupSelectRefreshRunnable;
import com.android.tools.HeaderLayoutParams;
import com.android.tools.JsonRequest;
import com.android.tools.MaterialHeaderView;
import com.android.tools.RequestManager;
import com.android.tools.RequestParams;
import com.android.tools.SecondaryGroupAdapter;
import com.mellevia.study.data.model.PaperModel;
import com.pingshifen.student.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Map;

/**
 * Lists the followed groups with pull-to-refresh so one can be picked, using the paper passed in
 * under "paper_info".
 */
public class GroupSelectActivity extends BaseActivity {
	/**
	 * Tag attached to every request this activity queues.
	 */
	private final String className = getClass().getName();
	private PtrFrameLayout ptrFrame;
	private ListView listView;
	private PaperModel paper;
	private GroupListAdapter adapter;
	private SecondaryGroupAdapter secondaryAdapter;
	private Context context;

	/**
	 * 初始化组件
	 */
	private void initViews() {
		// title
		setTitleText("选择要复制作业群组");
		// ptr
		ptrFrame = (PtrFrameLayout) findViewById(R.id.material_style_ptr_frame);
		MaterialHeaderView header = new MaterialHeaderView(context);
		header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
		header.setLayoutParams(new HeaderLayoutParams(-1, -2));
		header.setPadding(0, DensityUtil.dpToPx(context, 15.0F), 0, DensityUtil.dpToPx(context, 10.0F));
		header.setPtrFrameLayout(ptrFrame);
		// listview
		listView = (ListView) findViewById(R.id.listview);
		listView.setEmptyView(findViewById(R.id.empty));
		adapter = new GroupListAdapter(context);
		// The list starts empty and is filled by GroupSelectListener when groups load.
		adapter.setGroups(null);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new GroupSelectItemClickListener(this));
		ptrFrame.setLoadingMinTime(1500);
		ptrFrame.setHeaderView(header);
		ptrFrame.a(header);
		ptrFrame.setPtrHandler(new GroupSelectRefreshHandler(this));

		// others
		findViewById(R.id.empty).setVisibility(View.GONE);
	}

	/**
	 * 加载群组
	 */
	private void loadGroups() {
		// No parameters are added beyond what RequestParams.create returns.
		Map<String, String> params = RequestParams.create();
		JsonRequest request = new JsonRequest(0, ApiUrls.followedGroupsUrl, params,
				new GroupSelectListener(this), new GroupSelectErrorListener(this), true);
		RequestManager.addToQueue(request, className);
	}

	/**
	 * 开始刷新
	 */
	public void autoRefresh() {
		// Unlike the rank screen, there is no run-once guard here, so each call starts another
		// refresh after 200 ms.
		ptrFrame.c();
		ptrFrame.postDelayed(new GroupSelectRefreshRunnable(this), 200L);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_select);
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
		// Redraws the rows from the current data on return to this screen. Each adapter is
		// notified only if it has been created.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		if (secondaryAdapter != null) {
			secondaryAdapter.notifyDataSetChanged();
		}
	}
}
