/*
 * Shows a pull-to-refresh list of the appeal records for one paper. The constructor inflates the
 * layout, wires the list and the refresh frame, then calls autoRefresh. That posts a delayed
 * refresh, and the frame's handler then fetches the records. autoRefresh runs only on first load,
 * while refresh can restart loading at any time. The package-private fields are read directly by
 * the click listener, the refresh handler and the posted runnables.
 */
package com.android.tools;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.mellevia.study.data.model.PaperModel;
import com.pingshifen.student.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

public class GroupPaperAppealsView extends RelativeLayout {
    private static final String TAG = GroupPaperAppealsView.class.getSimpleName();
    Context context;
    PaperModel paperModel;
    AppealRecordAdapter appealAdapter;
    ListView listView;
    PtrFrameLayout refreshLayout;
    /**
     * Cleared by the first autoRefresh call, so the automatic load is posted only once per view.
     */
    private boolean firstLoad = true;

    public GroupPaperAppealsView(Context context, PaperModel paperModel) {
        super(context);
        this.context = context;
        this.paperModel = paperModel;
        View view = inflate(context, R.layout.group_paper_appeals_view, null);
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
        this.appealAdapter = new AppealRecordAdapter(this.context, this.paperModel);
        // The adapter starts empty, so the list has no rows until the first fetch.
        this.appealAdapter.setAppealRecords(null);
        this.listView.setAdapter(this.appealAdapter);
        this.listView.setOnItemClickListener(new AppealItemClickListener(this));
        // Keeps the refresh indicator visible for at least 1500 ms.
        this.refreshLayout.setLoadingMinTime(1500);
        this.refreshLayout.setHeaderView(header);
        this.refreshLayout.addPtrUIHandler(header);
        // Pulls are routed to the appeals handler, which issues the GET for this paper's records.
        this.refreshLayout.setPtrHandler(new GroupAppealsPtrHandler(this));
        // This hides the empty view that setEmptyView just showed, until the list
        // next reports its data.
        findViewById(R.id.empty).setVisibility(View.GONE);
    }

    /**
     * On the first call only, any running refresh is ended and a refresh is posted to start 200 ms
     * later.
     */
    public void autoRefresh() {
        if (this.firstLoad) {
            this.firstLoad = false;
            this.refreshLayout.refreshComplete();
            this.refreshLayout.postDelayed(new GroupAppealsAutoRefresh(this), 200);
        }
    }

    /**
     * No first-load guard here. Each call ends the current refresh state and posts a fresh one 200
     * ms later, so callers can reload after a change.
     */
    public void refresh() {
        this.refreshLayout.refreshComplete();
        this.refreshLayout.postDelayed(new GroupAppealsRefresh(this), 200);
    }
}
