/*
 * Pages through questions for a course, optionally narrowed to a chapter and a node, and shows the
 * size of the selection held in the static PublishPaperVosActivity.selectedIds. onCreate reads the
 * group, the subjective flag and the optional course, chapter and node models, and turns missing
 * models into -1 ids. It then registers the receiver for add and remove broadcasts and requests
 * the first page. The scroll, response and receiver classes share the paging fields, ids, adapter
 * and count view through the static accessors.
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
import com.android.tools.MessageHelper;
import com.android.tools.ProgressDialogHelper;
import com.android.tools.QuestionChangeReceiver;
import com.android.tools.QuestionErrorListener;
import com.android.tools.QuestionResponseListener;
import com.android.tools.QuestionScrollListener;
import com.android.tools.QuestionSelectAdapter;
import com.android.tools.RequestQueueHelper;
import com.mellevia.study.data.model.ChapterModel;
import com.mellevia.study.data.model.CourseModel;
import com.mellevia.study.data.model.GroupModel;
import com.mellevia.study.data.model.NodeModel;
import com.pingshifen.student.R;

import java.util.Map;

/**
 * 选择要出的题目
 */
public class SelectQuestionActivity extends BaseActivity {

    /**
     * 所属类的类名，作为请求标识
     */
    private final String className = getClass().getName();

    private Context context;

    private int pageNo = 1;
    /**
     * Ten questions per request; the value can also be read through getPageSize.
     */
    private int pageSize = 10;
    private boolean hasMore = true;
    private boolean loading = true;

    private GroupModel group;

    private QuestionSelectAdapter adapter;

    private TextView selectedView;
    private ListView listView;

    private CourseModel course;
    private ChapterModel chapter;
    private NodeModel node;

    private BroadcastReceiver receiver;

    private String title;

    /**
     * -1 in these ids means "not given" and steers loadQuestions toward a broader URL.
     */
    private long courseId;
    private long chapterId;
    private long nodeId;

    private boolean subjective;

    public SelectQuestionActivity(){
        super();
        // Created in the constructor so it already exists when onCreate registers it.
        receiver = new QuestionChangeReceiver(this);
    }

    // 供外部监听器访问的静态方法
    public static int getPageNo(SelectQuestionActivity activity) {
        return activity.pageNo;
    }

    public static long getCourseId(SelectQuestionActivity activity) {
        return activity.courseId;
    }

    public static TextView getSelectedView(SelectQuestionActivity activity) {
        return activity.selectedView;
    }

    public static QuestionSelectAdapter getAdapter(SelectQuestionActivity activity) {
        return activity.adapter;
    }

    /**
     * The first parameter is named classId, but the call in onCreate passes courseId; it fills the
     * first slot of every URL format.
     */
    public static void requestQuestions(SelectQuestionActivity activity, long classId, long chapterId, long nodeId) {
        activity.loadQuestions(classId, chapterId, nodeId);
    }

    public static boolean getHasMore(SelectQuestionActivity activity) {
        return activity.hasMore;
    }

    public static boolean setHasMore(SelectQuestionActivity activity, boolean hasMore) {
        activity.hasMore = hasMore;
        return hasMore;
    }

    public static int increasePageNo(SelectQuestionActivity activity) {
        return activity.pageNo++;
    }

    public static long getChapterId(SelectQuestionActivity activity) {
        return activity.chapterId;
    }

    public static boolean isLoading(SelectQuestionActivity activity) {
        return activity.loading;
    }

    public static boolean setLoading(SelectQuestionActivity activity, boolean loading) {
        activity.loading = loading;
        return loading;
    }

    public static int getPageSize(SelectQuestionActivity activity) {
        return activity.pageSize;
    }

    public static long getNodeId(SelectQuestionActivity activity) {
        return activity.nodeId;
    }

    private void initViews(){
        setTitleText(group.getClassTag());

        selectedView = findViewById(R.id.selected_question);
        // The count is computed once here from the current selection size, for example "已选题目 (3)"
        // for three ids; later updates go through getSelectedView.
        selectedView.setText("已选题目 (" + PublishPaperVosActivity.selectedIds.size() + ")");
        listView = findViewById(R.id.listview);
        listView.setOnScrollListener(new QuestionScrollListener(this));

        adapter = new QuestionSelectAdapter(context);
        adapter.setQuestions(null);
        listView.setAdapter(adapter);
    }

    private void loadQuestions(long classId, long chapterId, long nodeId){
        RequestQueueHelper.cancelAll(className);
        // Every load, including later pages, shows the progress dialog, and this method does not
        // dismiss it.
        ProgressDialogHelper.showLoading(context);

        Map<String, String> params = ApiUrlBuilder.defaultParams();
        // subjective true sends ptype "20"; false sends "10".
        params.put("ptype", subjective ? "20" : "10");
        params.put("p", "" + pageNo);
        params.put("psize", "" + pageSize);

        // Picks the URL: with nodeId and chapterId both -1, only the course id is formatted in;
        // with a chapter but no node, the course and chapter ids; with a node, all three, even
        // when chapterId is -1. For example, course 5, chapter 8 and no node give
        // questionVosByPageUrl formatted with 5 and 8.
        String url;
        if (nodeId == -1L){
            if (chapterId == -1L){
                url = String.format(AppConfig.questionVosUrl, classId);
            }else {
                url = String.format(AppConfig.questionVosByPageUrl, classId, chapterId);
            }
        }else {
            url = String.format(AppConfig.questionVosByPageAndIdUrl, classId, chapterId, nodeId);
        }

        ApiRequest request = new ApiRequest(
                Request.Method.GET,
                url,
                params,
                new QuestionResponseListener(this),
                new QuestionErrorListener(this),
                true);

        RequestQueueHelper.addToQueue(request, className);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_question);

        context = this;
        title = getIntent().getStringExtra("title");
        group = getIntent().getParcelableExtra("group_info");
        subjective = getIntent().getBooleanExtra("subjective", false);
        course = getIntent().getParcelableExtra("course_info");
        chapter = getIntent().getParcelableExtra("chapter_info");
        node = getIntent().getParcelableExtra("node_info");

        initViews();

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.pingshifen.student.remove_question");
        filter.addAction("com.pingshifen.student.add_question");
        registerReceiver(receiver, filter);

        // A missing model becomes -1, which loadQuestions reads as "no filter at that level"; if
        // the course is missing, -1 is sent as the course id.
        courseId = course != null ? course.getId() : -1;
        chapterId = chapter != null ? chapter.getId() : -1;
        nodeId = node != null ? node.getId() : -1;

        loadQuestions(courseId, chapterId, nodeId);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Rows are redrawn each time the screen comes back, for example after returning from
        // ExercisesVosActivity; the null check skips this when no adapter exists.
        if (adapter != null)
            adapter.notifyDataSetChanged();
        super.onResume();
    }

    public void onSelectedQuestionClick(View v){
        // Opens the review screen only when at least one id is selected.
        if (PublishPaperVosActivity.selectedIds.size() > 0) {
            Intent intent = new Intent(context, ExercisesVosActivity.class);
            intent.putExtra("group_info", group);
            intent.putExtra("subjective", subjective);
            context.startActivity(intent);
        }else{
            MessageHelper.showShortToast(context, "请先选择要出的题目");
        }
    }
}
