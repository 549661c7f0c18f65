/*
 * Lists the replies to one forum post under a header built from the post, with pull-to-refresh and
 * paging. onCreate reads the post and group from the intent, registers a receiver for completed
 * replies, builds the views and then posts a refresh runnable. The pull handler, scroll listener
 * and receiver are helper objects built with this activity. They drive paging through the static
 * page and flag accessors and load pages through loadReplys. Each loadReplies call first cancels
 * pending requests under this tag, so only the latest page request gets a response.
 */
package com.mellevia.study.activity;

import com.android.volley.Request;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrlBuilder;
import com.android.tools.AppConfig;
import com.android.tools.DateFormats;
import in.srain.cube.views.ptr.header.MaterialHeader;
import com.android.tools.PostReplyAdapter;
import com.android.tools.PostReplyClickListener;
import com.android.tools.PostReplyCompleteReceiver;
import com.android.tools.PostReplysLoadErrorListener;
import com.android.tools.PostReplysLoadResponseListener;
import com.android.tools.PostReplysPullRefreshHandler;
import com.android.tools.PostReplysRefreshRunnable;
import com.android.tools.PostReplysScrollListener;
import com.android.tools.RequestQueueHelper;
import com.mellevia.study.data.model.ForumPostModel;
import com.mellevia.study.data.model.GroupModel;
import com.pingshifen.student.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Map;

/**
 * 帖子回复列表
 */
public class PostReplysActivity extends BaseActivity {

	/**
	 * One tag is shared by all reply requests, so cancelAll in loadReplies covers every earlier
	 * one.
	 */
	private final String requestTag = getClass().getName();


	private int pageNumber = 1;//分页参数
	/**
	 * Inside this class these flags are read and written only through the static accessors below.
	 */
	private boolean hasMore = true;
	private boolean keepLoading = true;


	private Context hostContext;
	private GroupModel group;
	private ForumPostModel post;
	private View headerView;
	private TextView nameView;
	private TextView timeView;
	private TextView floorView;
	private TextView contentView;
	private TextView titleView;
	private PostReplyAdapter replyAdapter;
	private View replyButton;
	private ListView listView;
	private PtrFrameLayout ptrFrame;



	private void initViews(){
		setTitle(R.string.group_detail_forum);

		ptrFrame = findViewById(R.id.material_style_ptr_frame);
		// Builds the material-style pull header with colors from the google_colors array and 15 dp
		// top and 10 dp bottom padding converted to pixels. It is tied to ptrFrame so it can
		// follow the pull.
		MaterialHeader materialHeader = new MaterialHeader(hostContext);
		materialHeader.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
		PtrFrameLayout.LayoutParams mptf = new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT);
		materialHeader.setLayoutParams(mptf);
		materialHeader.setPadding(0, DateFormats.dpToPx(hostContext,15.0F), 0, DateFormats.dpToPx(hostContext,10.0F));
		materialHeader.setPtrFrameLayout(ptrFrame);

		// The post header is added to the list as a header view, so it scrolls with the replies
		// and takes the first list position.
		headerView = View.inflate(hostContext, R.layout.item_post_replay_header, null);
		titleView = headerView.findViewById(R.id.title);
		nameView = headerView.findViewById(R.id.name);
		timeView = headerView.findViewById(R.id.time);
		floorView = headerView.findViewById(R.id.floor);
		contentView = headerView.findViewById(R.id.content);
		replyButton = headerView.findViewById(R.id.btn_reply);
		replyButton.setOnClickListener(new PostReplyClickListener(this));
		
		listView = findViewById(R.id.listview);
		listView.addHeaderView(headerView);
		listView.setOnScrollListener(new PostReplysScrollListener(this));
		// The adapter starts from setReplies(null) and is reached later through getReplyAdapter.
		replyAdapter = new PostReplyAdapter(hostContext, post,group);
		replyAdapter.setReplies(null);
		listView.setAdapter(replyAdapter);


		// The refresh indicator stays up for at least 1500 ms even when the response comes back
		// faster.
		ptrFrame.setLoadingMinTime(1500);
		ptrFrame.setHeaderView(materialHeader);
		ptrFrame.addPtrUIHandler(materialHeader);
		ptrFrame.setPtrHandler(new PostReplysPullRefreshHandler(this));
	}



	/**
	 * Cancels everything queued under requestTag, then asks for page pageNumber of post pid in
	 * forum fid, with psize fixed at 30.
	 */
	private void loadReplies(){
		RequestQueueHelper.cancelAll(requestTag);
		Map<String, String> params = ApiUrlBuilder.buildParams();
		params.put("fid", post.getForum().getId()+"");
		params.put("pid", post.getId()+"");
		params.put("p", pageNumber+"");
		params.put("psize", "30");
		ApiRequest request = new ApiRequest(Request.Method.GET, AppConfig.postReplysUrl, 
				params, 
				new PostReplysLoadResponseListener(this),
	    		new PostReplysLoadErrorListener(this),
	    		true);
		RequestQueueHelper.addToQueue(request, requestTag);
   }


	/**
	 * Opens the reply editor with the same post and group extras this screen received.
	 */
	public void onReplyPostClick(View v){
		Intent intent = new Intent(hostContext,CreatePostReplyActivity.class);
		intent.putExtra("post_info", post);
		intent.putExtra("group_info", group);
		startActivity(intent);		
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_post_replys);
		hostContext = this;
		post = getIntent().getParcelableExtra("post_info");
		group = getIntent().getParcelableExtra("group_info");
		// The receiver is registered before initViews and released in onDestroy.
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.pingshifen.student.create_post_reply_complete");
		registerReceiver(replyCompleteReceiver, filter);

		initViews();

		// refreshComplete resets the frame first; the runnable then runs on the UI thread 200 ms
		// later, after initViews has built ptrFrame.
		ptrFrame.refreshComplete();
		ptrFrame.postDelayed(new PostReplysRefreshRunnable(this), 200);
	}
	
	@Override
	protected void onDestroy() {
		unregisterReceiver(replyCompleteReceiver);
		super.onDestroy();
	}
	
	
	/**
	 * This receiver is built when the activity object is constructed, so it exists before onCreate
	 * registers it.
	 */
	private BroadcastReceiver replyCompleteReceiver = new PostReplyCompleteReceiver(this);

	/**
	 * Static accessors for the helper classes; each setter returns the value it stores.
	 */
	public static Context getHostContext(PostReplysActivity activity) {
		return activity.hostContext;
	}

	public static GroupModel getGroup(PostReplysActivity activity) {
		return activity.group;
	}

	public static ForumPostModel getPost(PostReplysActivity activity) {
		return activity.post;
	}

	public static TextView getNameView(PostReplysActivity activity) {
		return activity.nameView;
	}

	public static TextView getTimeView(PostReplysActivity activity) {
		return activity.timeView;
	}

	public static TextView getFloorView(PostReplysActivity activity) {
		return activity.floorView;
	}

	public static TextView getContentView(PostReplysActivity activity) {
		return activity.contentView;
	}

	public static TextView getTitleView(PostReplysActivity activity) {
		return activity.titleView;
	}

	public static PostReplyAdapter getReplyAdapter(PostReplysActivity activity) {
		return activity.replyAdapter;
	}

	public static ListView getListView(PostReplysActivity activity) {
		return activity.listView;
	}

	public static PtrFrameLayout getPtrFrame(PostReplysActivity activity) {
		return activity.ptrFrame;
	}

	public static int getPageNumber(PostReplysActivity activity) {
		return activity.pageNumber;
	}

	public static int setPageNumber(PostReplysActivity activity, int pageNumber) {
		return activity.pageNumber = pageNumber;
	}

	/**
	 * Uses post-increment, so it returns the current page and then advances the field; for
	 * example, it returns 1 and leaves pageNumber at 2.
	 */
	public static int nextPageNumber(PostReplysActivity activity) {
		return activity.pageNumber++;
	}

	public static boolean getHasMore(PostReplysActivity activity) {
		return activity.hasMore;
	}

	public static boolean setHasMore(PostReplysActivity activity, boolean hasMore) {
		return activity.hasMore = hasMore;
	}

	public static boolean getKeepLoading(PostReplysActivity activity) {
		return activity.keepLoading;
	}

	public static boolean setKeepLoading(PostReplysActivity activity, boolean keepLoading) {
		return activity.keepLoading = keepLoading;
	}

	/**
	 * Entry point for other classes to load the page currently held in pageNumber.
	 */
	public static void loadReplys(PostReplysActivity activity) {
		activity.loadReplies();
	}

}
