/*
 * Shows a pull-to-refresh list of a paper's answers awaiting evaluation. It reuses the group
 * answers layout without the header grid. The constructor wires the list and the frame, then calls
 * autoRefresh, which posts a delayed refresh. The frame's handler clears the adapter and fetches
 * the unevaluated answers. The package-private fields are read directly by the handler, the click
 * listener and the runnables.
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

public class PaperAnswersView extends RelativeLayout {
    private static final String TAG = PaperAnswersView.class.getSimpleName();
    Context context;
    PaperModel paperModel;
    AnswerFormAdapter answerAdapter;
    ListView listView;
    PtrFrameLayout refreshLayout;
    /**
     * Cleared by the first autoRefresh call, so the automatic load happens once per view.
     */
    private boolean firstLoad = true;

    public PaperAnswersView(Context context, PaperModel paperModel) {
        super(context);
        this.context = context;
        this.paperModel = paperModel;
        View view = inflate(context, R.layout.group_paper_answers_view, null);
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
        this.answerAdapter = new AnswerFormAdapter(this.context, this.paperModel);
        // The adapter starts empty until the first fetch fills it.
        this.answerAdapter.setAnswerForms(null);
        this.listView.setAdapter(this.answerAdapter);
        // Tapping a row opens that answer in evaluation mode.
        this.listView.setOnItemClickListener(new PaperAnswersItemClickListener(this));
        // Keeps the refresh indicator up for at least 1500 ms.
        this.refreshLayout.setLoadingMinTime(1500);
        this.refreshLayout.setHeaderView(header);
        this.refreshLayout.addPtrUIHandler(header);
        this.refreshLayout.setPtrHandler(new PaperAnswersPtrHandler(this));
        // The empty view stays hidden until the list next reports its data.
        findViewById(R.id.empty).setVisibility(View.GONE);
    }

    /**
     * Acts only on the first call. It ends any running refresh, then posts the automatic refresh
     * to run 200 ms later.
     */
    public void autoRefresh() {
        if (this.firstLoad) {
            this.firstLoad = false;
            this.refreshLayout.refreshComplete();
            this.refreshLayout.postDelayed(new PaperAnswersAutoRefresh(this), 200);
        }
    }

    /**
     * Unlike autoRefresh, this has no first-load guard. Each call ends the current refresh and
     * posts a new one 200 ms later.
     */
    public void refresh() {
        this.refreshLayout.refreshComplete();
        this.refreshLayout.postDelayed(new PaperAnswersRefresh(this), 200);
    }
}
