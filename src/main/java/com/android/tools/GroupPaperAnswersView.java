/*
 * Shows a pull-to-refresh list of a paper's answers, topped by a header grid of the paper's
 * questions. The constructor inflates the layout, wires the grid, the list and the refresh frame
 * in initViews, then calls autoRefresh. autoRefresh posts a delayed refresh, and the frame's
 * handler then sends the network request. Helper classes in this package read the package-private
 * fields (context, paperModel, answerAdapter, listView, refreshLayout) directly. initViews must
 * therefore finish before any refresh or click runs.
 */
package com.android.tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mellevia.study.data.model.PaperModel;
import com.pingshifen.student.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

public class GroupPaperAnswersView extends RelativeLayout {
    private static final String TAG = GroupPaperAnswersView.class.getSimpleName();
    Context context;
    private View headerView;
    PaperModel paperModel;
    AnswerFormAdapter answerAdapter;
    ListView listView;
    PtrFrameLayout refreshLayout;
    /**
     * Set to false by the first autoRefresh call, so later calls post nothing.
     */
    private boolean firstLoad = true;
    private GridView gridView;
    private QuestionScoreAdapter gridAdapter;

    public GroupPaperAnswersView(Context context, PaperModel paperModel) {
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
        headerView = View.inflate(context, R.layout.activity_group_paper_detail_header, null);
        ((TextView) headerView.findViewById(R.id.question_accuracy)).setText("题目互评平均分");
        gridView = headerView.findViewById(R.id.gridview);
        // The grid adapter receives the paper type and the paper's question list, one cell per
        // question.
        this.gridAdapter = new QuestionScoreAdapter(this.context, this.paperModel.getType());
        this.gridAdapter.setQuestions(this.paperModel.getHasQues());
        this.gridView.setAdapter(this.gridAdapter);
        // number of 70dp columns that fit into the screen width minus a 40dp margin
        int columnCount = (int) Math.floor((double) ((DeviceHelper.getScreenWidth(this.context) - 40.0f * DeviceHelper.getDensity(this.context))
                / (70.0f * DeviceHelper.getDensity(this.context))));
        // The grid's height is set only when the questions overflow one row. For example, on a
        // 1080 px screen at density 3 there are 4 columns and 10 questions: ceil(10/4) = 3 rows ×
        // 80 dp × 3 = 720 px. With no more questions than columns, the layout's own height is
        // kept.
        if (columnCount < this.paperModel.getHasQues().size()) {
            ViewGroup.LayoutParams lp = this.gridView.getLayoutParams();
            lp.height = (int) (Math.ceil((double) (((float) this.paperModel.getHasQues().size()) / ((float) columnCount))) * 80.0d * ((double) DeviceHelper.getDensity(this.context)));
            this.gridView.setLayoutParams(lp);
        }
        // Tapping a grid cell opens the teacher-review path for that question position.
        this.gridView.setOnItemClickListener(new TeacherAnswerItemClick(this));
        this.refreshLayout = findViewById(R.id.material_style_ptr_frame);
        MaterialHeader header = new MaterialHeader(this.context);
        header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, DateFormats.dpToPx(this.context, 15.0f), 0, DateFormats.dpToPx(this.context, 10.0f));
        header.setPtrFrameLayout(this.refreshLayout);
        this.listView = findViewById(R.id.listview);
        this.listView.setEmptyView(findViewById(R.id.empty));
        // The header is added before setAdapter so that the list wraps the answer adapter with the
        // header row above it.
        this.listView.addHeaderView(this.headerView);
        this.answerAdapter = new AnswerFormAdapter(this.context, this.paperModel);
        // Starts with no answer forms, so the list shows nothing until the first refresh returns.
        this.answerAdapter.setAnswerForms(null);
        this.listView.setAdapter(this.answerAdapter);
        this.listView.setOnItemClickListener(new GroupAnswerItemClick(this));
        // The refresh indicator stays up for at least 1500 ms, even when the response arrives
        // sooner.
        this.refreshLayout.setLoadingMinTime(1500);
        // The header is both drawn by the frame and registered as a UI handler, so it follows the
        // pull's progress.
        this.refreshLayout.setHeaderView(header);
        this.refreshLayout.addPtrUIHandler(header);
        this.refreshLayout.setPtrHandler(new GroupAnswersPtrHandler(this));
        // setEmptyView has just shown the empty view for the still-empty adapter,
        // so it is hidden until the list next reports its data.
        findViewById(R.id.empty).setVisibility(View.GONE);
    }

    /**
     * Only the first call acts. It ends any refresh state still showing, then posts the automatic
     * refresh to the frame's queue to run 200 ms later.
     */
    public void autoRefresh() {
        if (this.firstLoad) {
            this.firstLoad = false;
            this.refreshLayout.refreshComplete();
            this.refreshLayout.postDelayed(new GroupAnswersAutoRefresh(this), 200);
        }
    }
}
