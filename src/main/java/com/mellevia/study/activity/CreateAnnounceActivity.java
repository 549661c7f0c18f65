/*
 * Lets the user type an announcement for the group passed in the intent and publishes it. A text
 * watcher tracks the content field. Either the send button or the keyboard's send action leads to
 * onRightClick, which posts the common parameters plus the group id and the content as form
 * parameters and hands the outcome to the response and error listeners.
 */
package com.mellevia.study.activity;

import com.android.volley.Request;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrlBuilder;
import com.android.tools.AppConfig;
import com.android.tools.CreateAnnounceErrorListener;
import com.android.tools.CreateAnnounceResponseListener;
import com.android.tools.CreateAnnounceTextWatcher;
import com.android.tools.ProgressDialogHelper;
import com.android.tools.RequestQueueHelper;
import com.mellevia.study.data.model.GroupModel;
import com.pingshifen.student.R;

import java.util.Map;

public class CreateAnnounceActivity extends BaseActivity implements TextView.OnEditorActionListener {

    private Context context;
    private GroupModel group;
    private EditText contentInput;
    private TextView wordCount;

    private final String requestTag = CreateAnnounceActivity.class.getName();

    public static Context getContext(CreateAnnounceActivity activity) {
        return activity.context;
    }

    public static TextView getWordCount(CreateAnnounceActivity activity) {
        return activity.wordCount;
    }

    private void initViews() {
        setTitle(R.string.announce_create);
        setRightButtonText(R.string.send);

        wordCount = findViewById(R.id.word_count);

        contentInput = findViewById(R.id.input_content);
        contentInput.addTextChangedListener(new CreateAnnounceTextWatcher(this));
        contentInput.setOnEditorActionListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_announce);

        context = this;
        // The group comes from the "group_info" extra, and onRightClick reads its id, so this
        // screen expects to be started with that extra.
        group = getIntent().getParcelableExtra("group_info");

        initViews();
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only the send action submits. Returning false leaves the event unconsumed, so the editor
        // still runs its default handling.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            onRightClick(textView);
        }
        return false;
    }

    @Override
    public void onRightClick(View v) {
        String content = contentInput.getText().toString();

        ProgressDialogHelper.showLoadingWithMessage(context, R.string.dialog_wait_ing);

        Map<String, String> params = ApiUrlBuilder.commonParams();
        // The id is turned into a string by concatenation, so an id of 42 becomes "42", because
        // the parameter map holds only strings.
        params.put("gid", group.getId() + "");
        params.put("content", content);

        // Unlike the screens that send a JSON body, this request hands the parameter map straight
        // to the publish URL.
        ApiRequest request = new ApiRequest(Request.Method.POST, AppConfig.publishAnnounceUrl,
                params, new CreateAnnounceResponseListener(this), new CreateAnnounceErrorListener(this), true);

        RequestQueueHelper.addToQueue(request, requestTag);
    }
}
