/*
 * Paper tab of a group screen: a pull-to-refresh list of papers that is not paged, plus two
 * buttons that open a dialog for publishing a subjective or objective paper. Unlike the other
 * tabs, it schedules its first refresh from the constructor. A pull runs PaperPtrHandler, which
 * calls loadPaperReviews; loadPapers sends the paper list request, whose PaperResponseListener
 * fills the adapter and whose PaperLoadErrorListener clears it.
 */
package com.android.tools;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.android.volley.Request;
import com.mellevia.study.data.model.GroupModel;
import com.mellevia.study.data.model.PaperModel;
import com.pingshifen.student.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.List;
import java.util.Map;

public class GroupPaperView extends RelativeLayout implements View.OnClickListener {

    private final static String TAG = GroupPaperView.class.getSimpleName();
    Context     context ;
    GroupModel   group ;
    ListView listView;
    PaperAdapter   adapter;

    PtrFrameLayout ptrFrame;
    /**
     * Guard so autoRefresh schedules only one refresh.
     */
    boolean firstLoad = true;

    private View subjectiveCreateView;
    private View objectiveCreateView;

    public GroupPaperView(Context context, GroupModel group) {
        super(context);
        this.context  = context ;
        this.group    = group ;
        View view = inflate(context, R.layout.group_detail_paper_view, null);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.addView(view);
        initViews();
        // Constructing the view already schedules the first refresh; a later autoRefresh call does
        // nothing because firstLoad is now false.
        autoRefresh();
    }

    //加载监听
    void loadPapers(final long groupId) {
        RequestQueueHelper.cancelAll(TAG);
        Map<String, String> params = ApiUrlBuilder.createParams();
        // The group id is appended to the URL path, and no page or size parameters are sent.
        ApiRequest request = new ApiRequest(Request.Method.GET, AppConfig.groupPapersUrl + groupId, params,
                new PaperResponseListener(this), new PaperLoadErrorListener(this), true);
        RequestQueueHelper.addToQueue(request, TAG);
    }

    private void showCreateDialog(boolean subjective) {
        // Dialog rows come from R.array.question_vos; PaperTypeDialogListener maps row 0 and row 1
        // to the two publish activities.
        String[] stringArray = getResources().getStringArray(R.array.question_vos);
        ArrayAdapter arrayAdapter = new ArrayAdapter<String>(context,
                android.R.layout.simple_list_item_1, stringArray);
        AlertDialog.Builder builder = DialogFactory.createAlertDialogBuilder(context);
        builder.setTitle(R.string.select_action);
        // -1 starts with no row checked; the listener carries subjective into the chosen activity.
        builder.setSingleChoiceItems(arrayAdapter, -1, new PaperTypeDialogListener(this, subjective)) ;
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 加载已交的作答卡片
     * */
    final void loadPaperReviews(long groupId) {
        // Uses the same TAG as loadPapers, so both requests are queued under one tag.
        RequestQueueHelper.cancelAll(TAG);
        // Failures go to PaperIgnoreErrorListener, which changes nothing; success goes to
        // AnswerFormListener.
        ApiRequest request = new ApiRequest(Request.Method.GET, AppConfig.myGroupAnswersUrl + groupId,
                ApiUrlBuilder.createParams(), new AnswerFormListener(this), new PaperIgnoreErrorListener(this), true);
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
        adapter = new PaperAdapter(context) ;
        adapter.setPapers((List<PaperModel>) null);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new GroupPaperItemClickListener(this));
        listView.setOnItemLongClickListener(new PaperItemLongClickListener(this));

        ptrFrame.setLoadingMinTime(1500);
        ptrFrame.setHeaderView(header);
        ptrFrame.addPtrUIHandler(header);
        ptrFrame.setPtrHandler(new PaperPtrHandler(this));
        // Hidden after setAdapter so the empty view stays out of sight until the ListView next
        // updates its empty state.
        findViewById(R.id.empty).setVisibility(View.GONE);
        subjectiveCreateView  = findViewById(R.id.subjective_create) ;
        subjectiveCreateView.setOnClickListener(this);

        objectiveCreateView  = findViewById(R.id.objective_create) ;
        objectiveCreateView.setOnClickListener(this);
        // The bottom navigation wrapper in this layout is hidden, as in the announcement tab.
        findViewById(R.id.nav_bottom_wrapper).setVisibility(View.GONE);
    }


    public void autoRefresh() {
        if (firstLoad) {
            firstLoad = false;
            ptrFrame.refreshComplete();
            // The delayed PaperInitialRefresh then starts the frame's refresh and
            // PaperPtrHandler.onRefreshBegin.
            ptrFrame.postDelayed(new PaperInitialRefresh(this), 200);
        }


    }

    /**
     * Posts GroupPaperRefreshRunnable to run 200 ms later, with no once-only guard.
     */
    public void startRefresh() {
        ptrFrame.refreshComplete();
        ptrFrame.postDelayed(new GroupPaperRefreshRunnable(this), 200);
    }


    @Override
    public void onClick(View view) {
        boolean subjective = false ;
        switch (view.getId()) {
        case R.id.subjective_create :
            //主观
            subjective = true ;
        // With no break above, the subjective button falls through to here with subjective true;
        // the objective button passes false.
        case R.id.objective_create :
            showCreateDialog(subjective);
            break ;
        default:
            break ;
        }
    }
}
