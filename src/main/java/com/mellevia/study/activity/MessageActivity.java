/*
 * Shows the user's messages as a paged, pull-to-refresh list. Paging state (page, hasMore,
 * refreshEnabled) lives here, and the response, scroll, refresh and broadcast listener classes
 * read and change it through the static accessors. loadMessages fetches the current page with 30
 * items per request, and it cancels earlier list loads first. Marking one message read and marking
 * all read go out under a separate tag, so a new page load never cancels them. onCreate registers
 * the new-message receiver, builds the list and pull header, and starts the first automatic
 * refresh.
 */
package com.mellevia.study.activity;

import com.android.volley.Request;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrlBuilder;
import com.android.tools.AppConfig;
import com.android.tools.DateFormats;
import in.srain.cube.views.ptr.header.MaterialHeader;
import com.android.tools.MessageAdapter;
import com.android.tools.MessageBroadcastReceiver;
import com.android.tools.MessageDetailErrorListener;
import com.android.tools.MessageErrorListener;
import com.android.tools.MessageItemClickListener;
import com.android.tools.MessageListErrorListener;
import com.android.tools.MessageListResponseListener;
import com.android.tools.MessageLoadRunnable;
import com.android.tools.MessageMarkReadResponseListener;
import com.android.tools.MessageRefreshHandler;
import com.android.tools.MessageRefreshRunnable;
import com.android.tools.MessageResponseListener;
import com.android.tools.MessageScrollListener;
import com.android.tools.ProgressDialogHelper;
import com.android.tools.RequestQueueHelper;
import com.mellevia.study.data.model.MessageModel;
import com.pingshifen.student.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Map;

public class MessageActivity extends BaseActivity
{
	private final String tag = getClass().getName();
	/**
	 * A separate tag for mark-read and read-all requests, so that cancelAll(tag) in loadMessages
	 * leaves them running.
	 */
	private final String actionTag = tag + ".action";
	private Context context;
	private PtrFrameLayout ptrFrame;
	private ListView listView;
	private MessageAdapter adapter;
	/**
	 * Cleared by the first autoRefresh, so later calls do nothing.
	 */
	private boolean firstLoad = true;
	/**
	 * Page number, starting at 1, that loadMessages sends as "p".
	 */
	private int page = 1;
	/**
	 * This class never reads hasMore or refreshEnabled itself; only the listener classes use them,
	 * through the accessors.
	 */
	private boolean hasMore = true;
	private boolean refreshEnabled = true;

	private BroadcastReceiver messageReceiver = new MessageBroadcastReceiver(
			MessageActivity.this);

	// Accessors used by the listener classes
	public static int getPage(MessageActivity activity)
	{
		return activity.page;
	}

	/**
	 * Returns the value it stored, so a caller can set the page and use it in one expression.
	 */
	public static int setPage(MessageActivity activity, int page)
	{
		activity.page = page;
		return page;
	}

	public static Context getContext(MessageActivity activity)
	{
		return activity.context;
	}

	public static ListView getListView(MessageActivity activity)
	{
		return activity.listView;
	}

	public static MessageAdapter getMsgAdpter(MessageActivity activity)
	{
		return activity.adapter;
	}

	public static PtrFrameLayout getPtrFrame(MessageActivity activity)
	{
		return activity.ptrFrame;
	}

	public static void loadMessages(MessageActivity activity)
	{
		activity.loadMessages();
	}

	public static void markMessageRead(MessageActivity activity, MessageModel message)
	{
		activity.markMessageRead(message);
	}

	public static boolean getHasMore(MessageActivity activity)
	{
		return activity.hasMore;
	}

	public static boolean setHasMore(MessageActivity activity, boolean hasMore)
	{
		activity.hasMore = hasMore;
		return hasMore;
	}

	// Returns the current page and advances to the next one
	public static int nextPage(MessageActivity activity)
	{
		// With page at 2, the call returns 2 and leaves page at 3, so a following loadMessages
		// asks for page 3.
		return activity.page++;
	}

	public static boolean getRefreshEnabled(MessageActivity activity)
	{
		return activity.refreshEnabled;
	}

	public static boolean setRefreshEnabled(MessageActivity activity, boolean refreshEnabled)
	{
		activity.refreshEnabled = refreshEnabled;
		return refreshEnabled;
	}

	private void markMessageRead(MessageModel message)
	{
		Map<String, String> params = ApiUrlBuilder.createParams();
		// The message id goes out as a decimal string.
		params.put("msgId", "" + message.getId());
		// MessageMarkReadResponseListener receives the message object as well as the activity, so
		// it can act on that one entry.
		RequestQueueHelper.addToQueue(new ApiRequest(Request.Method.POST,
				AppConfig.readOneMsgUrl, params,
				new MessageMarkReadResponseListener(this, message),
				new MessageListErrorListener(this), true), actionTag);
	}
	
	private void initView()
	{
		setTitle(R.string.silider_message);
		setRightText(R.string.message_all_read);

		ptrFrame = findViewById(R.id.material_style_ptr_frame);
		MaterialHeader header = new MaterialHeader(context);
		header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
		final PtrFrameLayout.LayoutParams layoutParams = new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT);
		
		header.setLayoutParams(layoutParams);
		// The header gets 15 dp of top padding and 10 dp of bottom padding, converted to pixels
		// for this device.
		header.setPadding(0, DateFormats.dpToPx(context, 15.0F), 0, 
				DateFormats.dpToPx(context, 10.0F));
		header.setPtrFrameLayout(ptrFrame);
		
		listView = findViewById(R.id.listview);
		listView.setEmptyView(findViewById(R.id.empty));
		adapter = new MessageAdapter(context);
		
		// The adapter starts with no message list before the first load.
		adapter.setMessages(null);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MessageItemClickListener(this));
		listView.setOnScrollListener(new MessageScrollListener(this));

		// Once a refresh starts, the header stays visible for at least 1500 ms.
		this.ptrFrame.setLoadingMinTime(1500);
		this.ptrFrame.setHeaderView(header);
		// Registering the header as a UI handler lets it follow the pull and refresh states of the
		// frame.
		this.ptrFrame.addPtrUIHandler(header);
		this.ptrFrame.setPtrHandler(new MessageRefreshHandler(this));
		
		// The list may already show the empty view for the still-empty adapter, so it is hidden
		// until data arrives.
		findViewById(R.id.empty).setVisibility(View.GONE);
	}
	
	private void loadMessages()
	{
		// Drops every in-flight request with this tag, so an older page cannot land after a newer
		// one. Mark-read and read-all requests use their own tag and are not cancelled here.
		RequestQueueHelper.cancelAll(tag);
		Map<String, String> params = ApiUrlBuilder.createParams();
		params.put("p", page + "");
		// The page size is fixed at 30 items per request.
		params.put("psize", "30");
		RequestQueueHelper.addToQueue(new ApiRequest(Request.Method.GET,
				AppConfig.ownMessagesUrl, params,
				new MessageListResponseListener(this),
				new MessageErrorListener(this), true), tag);
	}

	public void autoRefresh()
	{
		// Only the first call triggers the automatic refresh
		if (this.firstLoad)
		{
			firstLoad = false;
			// Ends any refresh state the frame is in, then posts MessageRefreshRunnable to run 200
			// ms later.
			this.ptrFrame.refreshComplete();
			this.ptrFrame.postDelayed(new MessageRefreshRunnable(this), 200L);
		}
	}

	/**
	 * Unlike autoRefresh, this runs on every call and posts MessageLoadRunnable instead.
	 */
	public void refreshList()
	{
		this.ptrFrame.refreshComplete();
		this.ptrFrame.postDelayed(new MessageLoadRunnable(this), 200L);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);
		
		this.context = this;

		IntentFilter filter = new IntentFilter();
		filter.addAction("com.pingshifen.student.message_new");
		// Registered here and unregistered in onDestroy; the two calls must stay paired.
		registerReceiver(messageReceiver, filter);

		initView();
		// Must come after initView, because autoRefresh uses ptrFrame.
		autoRefresh();
	}

	@Override
	protected void onDestroy()
	{
		unregisterReceiver(messageReceiver);
		super.onDestroy();
	}

	public void onRightClick(View view)
	{
		// The read-all request uses actionTag, so a page load started meanwhile does not cancel
		// it.
		ProgressDialogHelper.showLoadingWithMessage(context, R.string.dialog_wait_ing);
		
		Map<String, String> params = ApiUrlBuilder.createParams();
		RequestQueueHelper.addToQueue(new ApiRequest(Request.Method.POST,
				AppConfig.readAllMsgUrl, params,
				new MessageResponseListener(this),
				new MessageDetailErrorListener(this), true), actionTag);
	}
	
}
