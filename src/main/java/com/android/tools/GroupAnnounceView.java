/*
 * Announcement tab of a group screen: a pull-to-refresh ListView loaded in pages of 30. Helper
 * classes share its package-private fields: AnnouncePtrHandler resets page on a pull,
 * AnnounceResponseListener fills the adapter and advances page and hasMore, and
 * AnnounceScrollListener asks for the next page at the bottom.
 */
package com.android.tools;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.android.volley.Request;
import com.mellevia.study.activity.CreateAnnounceActivity;
import com.mellevia.study.data.model.AnnounceModel;
import com.mellevia.study.data.model.GroupModel;
import com.pingshifen.student.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.List;
import java.util.Map;

public class GroupAnnounceView extends RelativeLayout implements View.OnClickListener {
    private final static String TAG = GroupAnnounceView.class.getSimpleName();
    Context     context ;
    GroupModel   group ;
    ListView    listView;
    AnnounceAdapter adapter ;

    PtrFrameLayout ptrFrame;

    /**
     * Next page to request; starts at 1, is set back to 1 on each pull and is raised only after a
     * successful response.
     */
    int page = 1;
    /**
     * Stays true until page 1 has loaded, so scrolling cannot request page 2 first.
     */
    boolean firstPagePending = true;  //前一页加载中
    boolean hasMore = true;

    boolean firstLoad = true;
    private View createView;

    public GroupAnnounceView(Context context, GroupModel group) {
        super(context);
        this.context = context;
        this.group   = group ;
        View view = inflate(context, R.layout.group_detail_announce_view, null);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.addView(view);
        initViews();
    }

    final void loadAnnounces(long groupId) {
        RequestQueueHelper.cancelAll(TAG);
        Map<String, String> params = ApiUrlBuilder.createParams();
        params.put("gid",  groupId + "");
        // The request carries the current page; only AnnounceResponseListener advances it, so
        // after a failure the next request asks for the same page.
        params.put("p",     page + "");
        // 30 is also the size AnnounceResponseListener compares against to set hasMore.
        params.put("psize", "30") ;
        ApiRequest request = new ApiRequest(Request.Method.GET, AppConfig.groupAnnounceUrl, params,
                new AnnounceResponseListener(this), new AnnounceErrorListener(this), true);
        RequestQueueHelper.addToQueue(request, TAG);
    }


    private void initViews() {
        ptrFrame = findViewById(R.id.material_style_ptr_frame);
        MaterialHeader header = new MaterialHeader(context);
        header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, DateFormats.dpToPx(context, 15.0F), 0, DateFormats.dpToPx(context, 10.0F));
        header.setPtrFrameLayout(ptrFrame);
        listView = findViewById(R.id.listview);
        listView.setEmptyView(findViewById(R.id.empty));
        listView.setOnScrollListener(new AnnounceScrollListener(this));
        adapter = new AnnounceAdapter(context) ;
        adapter.setAnnounces((List<AnnounceModel>) null);
        listView.setAdapter(adapter);

        // The header stays in its refreshing state at least 1500 ms even if the response comes
        // back sooner.
        ptrFrame.setLoadingMinTime(1500);
        ptrFrame.setHeaderView(header);
        ptrFrame.addPtrUIHandler(header);
        ptrFrame.setPtrHandler(new AnnouncePtrHandler(this));
        // Hidden after setAdapter so the empty view stays out of sight until the ListView next
        // updates its empty state.
        findViewById(R.id.empty).setVisibility(View.GONE);
        createView  = findViewById(R.id.announce_create) ;
        createView.setOnClickListener(this);
        findViewById(R.id.nav_bottom_wrapper).setVisibility(View.GONE);
    }


    public void autoRefresh() {
        if (firstLoad) {
            firstLoad   = false ;
            ptrFrame.refreshComplete();
            // After 200 ms the frame's own refresh triggers AnnouncePtrHandler.onRefreshBegin,
            // which sends the page 1 request.
            ptrFrame.postDelayed(new AnnounceInitialRefresh(this), 200);
        }
    }

    public void startRefresh() {
        // Unlike autoRefresh, there is no firstLoad guard: each call schedules another refresh.
        ptrFrame.refreshComplete();
        ptrFrame.postDelayed(new AnnounceRefreshRunnable(this), 200);
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.announce_create :
            Intent intent = new Intent(context, CreateAnnounceActivity.class);
            intent.putExtra("group_info", group);
            context.startActivity(intent);
            break ;
        default:
            break ;
        }
    }


}
