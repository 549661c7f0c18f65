package com.mellevia.study.activity;

import com.android.volley.Request;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.android.tools.AppConfig;
import com.android.tools.InviteDetailsItemClickListener;
import com.android.tools.InviteDetailsScrollListener;
import com.android.tools.InviteDetailsRefreshHandler;
import com.android.tools.InviteDetailsRefreshRunnable;
import com.android.tools.InviteListResponseListener;
import com.android.tools.InviteDetailsErrorListener;
import com.android.tools.InviteAdapter;
import com.android.tools.ApiUrlBuilder;
import com.android.tools.ApiRequest;
import com.android.tools.RequestQueueHelper;
import com.android.tools.DateFormats;
import in.srain.cube.views.ptr.header.MaterialHeader;
import com.pingshifen.student.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Map;

public class InviteDetailsActivity extends BaseActivity {

    private final String tag = getClass().getName();

    private Context context;

    /**
     * 1-based page number sent as the p parameter.
     */
    private int page = 1;
    /**
     * hasMore and refreshing both start true and change only through their static setters.
     */
    private boolean hasMore = true;
    private boolean refreshing = true;

    private ListView listView;
    private InviteAdapter adapter;
    private PtrFrameLayout refreshLayout;

    private void initViews() {
        setTitleText("邀请详情");

        refreshLayout = findViewById(R.id.material_style_ptr_frame);

        // Needs context to be assigned already, which is why onCreate sets it before initViews;
        // the header is also added as a UI handler below so it follows the pull gesture.
        MaterialHeader header = new MaterialHeader(context);
        header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        // Top and bottom padding are 15 dp and 10 dp, converted to pixels by DateFormats.dpToPx.
        header.setPadding(0, DateFormats.dpToPx(context, 15.0F), 0, DateFormats.dpToPx(context, 10.0F));
        header.setPtrFrameLayout(refreshLayout);

        listView = findViewById(R.id.listview);
        // The empty view is linked here but forced GONE at the end of initViews, because setting
        // an empty adapter makes the ListView show it before any data has loaded.
        listView.setEmptyView(findViewById(R.id.empty));
        adapter = new InviteAdapter(context);
        adapter.setInvites(null);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new InviteDetailsItemClickListener(this));
        listView.setOnScrollListener(new InviteDetailsScrollListener(this));

        // The refresh indicator stays visible for at least 1500 ms, even when the response arrives
        // sooner.
        refreshLayout.setLoadingMinTime(1500);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setPtrHandler(new InviteDetailsRefreshHandler(this));
        findViewById(R.id.empty).setVisibility(View.GONE);
    }

    private void requestInviteList() {
        // Cancelling by tag first drops any page request of this screen that is still pending.
        RequestQueueHelper.cancelAll(tag);
        Map<String, String> params = ApiUrlBuilder.commonParams();
        // The page goes out as text: page 3 gives p=3 with psize=30.
        params.put("p", page + "");
        params.put("psize", "30");

        ApiRequest request = new ApiRequest(Request.Method.GET,
                AppConfig.mixInviteRecordsUrl, params,
                new InviteListResponseListener(this), new InviteDetailsErrorListener(this), true);
        RequestQueueHelper.addToQueue(request, tag);
    }

    public void autoRefresh() {
        // Ends any refresh still running, then queues the refresh runnable on the layout's UI
        // thread queue 200 ms later.
        refreshLayout.refreshComplete();
        refreshLayout.postDelayed(new InviteDetailsRefreshRunnable(this), 200L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_details);

        context = this;
        initViews();
        autoRefresh();
    }

    // Accessors used by the listener classes.
    public static Context getContext(InviteDetailsActivity activity) {
        return activity.context;
    }

    public static int getPage(InviteDetailsActivity activity) {
        return activity.page;
    }

    /**
     * Returns the value just stored, as a Java assignment expression does.
     */
    public static int setPage(InviteDetailsActivity activity, int page) {
        return activity.page = page;
    }

    public static boolean isHasMore(InviteDetailsActivity activity) {
        return activity.hasMore;
    }

    public static boolean setHasMore(InviteDetailsActivity activity, boolean hasMore) {
        return activity.hasMore = hasMore;
    }

    // Returns the current page and advances to the next one.
    public static int nextPage(InviteDetailsActivity activity) {
        return activity.page++;
    }

    public static boolean isRefreshing(InviteDetailsActivity activity) {
        return activity.refreshing;
    }

    public static boolean setRefreshing(InviteDetailsActivity activity, boolean refreshing) {
        return activity.refreshing = refreshing;
    }

    public static ListView getListView(InviteDetailsActivity activity) {
        return activity.listView;
    }

    public static InviteAdapter getAdapter(InviteDetailsActivity activity) {
        return activity.adapter;
    }

    public static PtrFrameLayout getRefreshLayout(InviteDetailsActivity activity) {
        return activity.refreshLayout;
    }

    /**
     * Lets the listeners fetch whatever page number is currently held in page.
     */
    public static void loadInviteList(InviteDetailsActivity activity) {
        activity.requestInviteList();
    }
}
