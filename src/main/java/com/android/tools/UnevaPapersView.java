/*
 * Shows a pull-to-refresh list of unevaluated papers. The constructor wires the list and the
 * frame, then calls autoRefresh, which posts a delayed refresh. The frame's handler calls
 * getPaperList, which queues a GET. Its error listener clears the adapter and ends the refresh.
 * Tapping a row sends the user to the review card or the answer screen, depending on the paper.
 */
package com.android.tools;

import com.android.volley.Request;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.pingshifen.student.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.List;
import java.util.Map;

public class UnevaPapersView extends RelativeLayout {
    private static final String TAG = UnevaPapersView.class.getSimpleName();
    Context context;
    PaperAdapter paperAdapter;
    ListView listView;
    PtrFrameLayout refreshLayout;
    /**
     * Cleared by the first autoRefresh call, so only one automatic load is posted.
     */
    private boolean firstLoad = true;

    public UnevaPapersView(Context context) {
        super(context);
        this.context = context;
        View view = inflate(context, R.layout.uneva_papers_view, null);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(view);
        initViews();
        autoRefresh();
    }

    private void initViews() {
        this.refreshLayout = findViewById(R.id.material_style_ptr_frame);
        MaterialHeader header = new MaterialHeader(this.context);
        header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, DateFormats.dpToPx(this.context, 15.0f), 0, DateFormats.dpToPx(this.context, 10.0f));
        header.setPtrFrameLayout(this.refreshLayout);
        this.listView = findViewById(R.id.listview);
        this.listView.setEmptyView(findViewById(R.id.empty));
        this.paperAdapter = new PaperAdapter(this.context);
        // The adapter starts with no papers, so the list is empty until the first response.
        this.paperAdapter.setPapers((List) null);
        this.listView.setAdapter(this.paperAdapter);
        this.listView.setOnItemClickListener(new UnevaPaperItemClickListener(this));
        // The refresh indicator stays up for at least 1500 ms.
        this.refreshLayout.setLoadingMinTime(1500);
        this.refreshLayout.setHeaderView(header);
        this.refreshLayout.addPtrUIHandler(header);
        this.refreshLayout.setPtrHandler(new UnevaPapersPtrHandler(this));
        // The empty view is hidden until the list next reports its data.
        findViewById(R.id.empty).setVisibility(View.GONE);
    }

    /**
     * Called from the pull handler once a refresh begins. It queues a GET to the
     * unevaluated-papers URL with the common parameters, tagged with this view's TAG.
     */
    final void getPaperList() {
        Map<String, String> params = ApiUrlBuilder.build();
        RequestQueueHelper.addToQueue(new ApiRequest(Request.Method.GET, AppConfig.unevaPapersUrl, params, new UnevaPapersResponseListener(this), new UnevaPapersErrorListener(this), true), TAG);
    }

    /**
     * Only the first call acts. It ends any running refresh state, then posts the automatic
     * refresh to start 200 ms later.
     */
    public void autoRefresh() {
        if (this.firstLoad) {
            this.firstLoad = false;
            this.refreshLayout.refreshComplete();
            this.refreshLayout.postDelayed(new UnevaPapersAutoRefresh(this), 200);
        }
    }
}
