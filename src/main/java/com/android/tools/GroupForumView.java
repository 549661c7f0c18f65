/*
 * Forum tab of a group screen: a pull-to-refresh list of posts loaded in pages of 30 for the
 * group's forum. ForumPtrHandler resets page on a pull, GroupForumResponseListener fills the
 * adapter and advances page and hasMore, and ForumScrollListener requests the next page at the
 * bottom; tapping a row opens its replies.
 */
package com.android.tools;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.android.volley.Request;
import com.mellevia.study.activity.CreatePostActivity;
import com.mellevia.study.data.model.ForumPostModel;
import com.mellevia.study.data.model.GroupModel;
import com.pingshifen.student.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.List;
import java.util.Map;

public class GroupForumView extends RelativeLayout implements View.OnClickListener {

    private final static String TAG = GroupForumView.class.getSimpleName();
    Context     context ;
    GroupModel   group ;
    ListView listView;
    ForumPostAdapter adapter;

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

    public GroupForumView(Context context, GroupModel group) {
        super(context);
        this.context  = context ;
        this.group    = group ;
        View view = inflate(context, R.layout.group_detail_forum_view, null);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.addView(view);
        initViews();
    }

    //加载监听
    final void loadForums(long groupId) {
        RequestQueueHelper.cancelAll(TAG);
        Map<String, String> params = ApiUrlBuilder.createParams();
        // The value sent as fid is the forum id that ForumPtrHandler and ForumScrollListener pass
        // from group.getForum().getId().
        params.put("fid",  groupId + "");
        // Only GroupForumResponseListener advances page, so after a failure the next request asks
        // for the same page.
        params.put("p",     page + "");
        // Must match the 30 checked in GroupForumResponseListener to decide hasMore.
        params.put("psize", "30") ;
        ApiRequest request = new ApiRequest(Request.Method.GET, AppConfig.forumPostsUrl, params,
                new GroupForumResponseListener(this), new GroupForumErrorListener(this), true);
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
        adapter = new ForumPostAdapter(context) ;
        adapter.setForumPosts((List<ForumPostModel>) null);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new GroupForumItemClickListener(this));
        listView.setOnItemLongClickListener(new ForumItemLongClickListener(this));
        listView.setOnScrollListener(new ForumScrollListener(this));

        // The header stays in its refreshing state at least 1500 ms even if the response comes
        // back sooner.
        ptrFrame.setLoadingMinTime(1500);
        ptrFrame.setHeaderView(header);
        ptrFrame.addPtrUIHandler(header);
        ptrFrame.setPtrHandler(new ForumPtrHandler(this));
        // Hidden after setAdapter so the empty view stays out of sight until the ListView next
        // updates its empty state.
        findViewById(R.id.empty).setVisibility(View.GONE);
        createView  = findViewById(R.id.post_create) ;
        createView.setOnClickListener(this);
    }


    public void autoRefresh() {
        if( firstLoad ) {
            firstLoad   = false ;
            // The first refresh is delegated to startRefresh, so it shares the same 200 ms delay.
            startRefresh();
        }
    }

    public void startRefresh() {
        ptrFrame.refreshComplete();
        // ForumInitialRefresh's autoRefresh(true) leads to ForumPtrHandler.onRefreshBegin and a
        // page 1 request.
        ptrFrame.postDelayed(new ForumInitialRefresh(this), 200);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        // Opens the post editor with the group as the group_info extra.
        case R.id.post_create :
            //发表话题
            Intent intent = new Intent(context, CreatePostActivity.class);
            intent.putExtra("group_info", group);
            context.startActivity(intent);
            break ;
        default:
            break ;
        }
    }
}
