/*
 * Test screen that fetches questions by database id. The user types an id, and either the
 * right-hand "测试" button or the keyboard's Done action calls search. search checks the text and
 * parses it into a one-element id list. loadQuestions sends that list as a JSON "qids" parameter
 * in a GET request. The text watcher, the clear-icon touch listener and the load listeners are
 * separate classes given this activity; they reach its input, icons and questionWrapper only
 * through the static getters.
 */
package com.mellevia.study.activity;

import com.android.volley.Request;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrlBuilder;
import com.android.tools.AppConfig;
import com.android.tools.JsonParser;
import com.android.tools.MessageHelper;
import com.android.tools.ProgressDialogHelper;
import com.android.tools.QuestionTestClearTouchListener;
import com.android.tools.QuestionTestLoadErrorListener;
import com.android.tools.QuestionTestLoadResponseListener;
import com.android.tools.QuestionTestTextWatcher;
import com.android.tools.RequestQueueHelper;
import com.pingshifen.student.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QuestionTestActivity extends BaseActivity implements
        TextView.OnEditorActionListener {

    private Context context;
    private EditText searchInput;
    /**
     * Both icons are loaded once in initViews and read by the listener classes through
     * getClearIcon and getSearchIcon.
     */
    private Drawable clearIcon, searchIcon;
    private ScrollView questionWrapper;

    /**
     * Tag under which this screen's requests are added to the shared queue.
     */
    private final String className = this.getClass().getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_test);
        context = this;
        initViews();
    }

    private void initViews() {
        TextView rightBtn = findViewById(R.id.btn_right);
        rightBtn.setText("测试");
        clearIcon = getResources().getDrawable(R.mipmap.clear_w);
        searchIcon = getResources().getDrawable(R.mipmap.search);
        questionWrapper = findViewById(R.id.question_wrapper);
        searchInput = findViewById(R.id.input_search);
        searchInput.setOnEditorActionListener(this);
        searchInput.addTextChangedListener(new QuestionTestTextWatcher(this));
        searchInput
                .setOnTouchListener(new QuestionTestClearTouchListener(this));
    }

    /**
     * Runs the same search as the keyboard Done action.
     */
    public void onRightClick(View v) {
        search();
    }

    public void search() {
        // Empty and non-numeric input get the same toast. For "123" the list becomes [123]. For
        // "12a", or a number beyond the long range, NumberFormatException is thrown and the method
        // returns before any request is made.
        if (TextUtils.isEmpty(searchInput.getText().toString())) {
            MessageHelper.showShortToast(context, "请输入题目数据库编号");
        } else {
            // 查询题目详情测试
            List<Long> qids = new ArrayList<Long>();
            try {
                qids.add(Long.valueOf(searchInput.getText().toString()));
            } catch (NumberFormatException e) {
                MessageHelper.showShortToast(context, "请输入题目数据库编号");
                return;
            }
            loadQuestions(qids);
        }
    }

    /**
     * 获取指定id的题目
     */
    private void loadQuestions(List<Long> qids) {
        // The loading dialog is shown before queuing; closing it is left to the response and error
        // listeners, which receive this activity.
        ProgressDialogHelper.showLoading(context);
        Map<String, String> headers = ApiUrlBuilder.createParams();
        // The ids travel as one JSON array string, such as [123], under the "qids" key of the
        // parameter map.
        headers.put("qids", new JsonParser().toJson(qids));
        ApiRequest request = new ApiRequest(Request.Method.GET,
                AppConfig.questionsWithIdsUrl, headers,
                new QuestionTestLoadResponseListener(this),
                new QuestionTestLoadErrorListener(this), true);
        RequestQueueHelper.addToQueue(request, className);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_DONE triggers a search; every other editor action is ignored.
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                search();
                break;
            default:
                break;
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after the search.
        return false;
    }

    /**
     * Static accessors let the listener classes in com.android.tools reach this activity's private
     * views and icons.
     */
    public static Context getContext(QuestionTestActivity activity) {
        return activity.context;
    }

    public static Drawable getSearchIcon(QuestionTestActivity activity) {
        return activity.searchIcon;
    }

    public static EditText getSearchInput(QuestionTestActivity activity) {
        return activity.searchInput;
    }

    public static ScrollView getQuestionWrapper(QuestionTestActivity activity) {
        return activity.questionWrapper;
    }

    public static Drawable getClearIcon(QuestionTestActivity activity) {
        return activity.clearIcon;
    }
}
