/*
 * Asks for a discussion-forum name and creates the forum on the server. The name field gets a text
 * watcher and a touch listener built from this activity, and the static accessors expose the
 * context, clear icon and field to any holder of the instance. Pressing finish checks that the
 * name is not empty, shows a loading dialog and posts the common parameters plus the name as form
 * parameters.
 */
package com.mellevia.study.activity;

import com.android.volley.Request;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrlBuilder;
import com.android.tools.AppConfig;
import com.android.tools.CreateForumErrorListener;
import com.android.tools.CreateForumResponseListener;
import com.android.tools.CreateForumTextWatcher;
import com.android.tools.CreateForumTouchListener;
import com.android.tools.MessageHelper;
import com.android.tools.ProgressDialogHelper;
import com.android.tools.RequestQueueHelper;
import com.pingshifen.student.R;

import java.util.Map;

public class CreateForumActivity extends BaseActivity {

    private Context context;
    private Drawable clearIcon;
    private EditText forumNameInput;

    private final String requestTag = this.getClass().getName();

    public static Context getContext(CreateForumActivity activity) {
        return activity.context;
    }

    public static Drawable getClearIcon(CreateForumActivity activity) {
        return activity.clearIcon;
    }

    public static EditText getForumNameInput(CreateForumActivity activity) {
        return activity.forumNameInput;
    }

    private void initViews() {
        // Loaded before the listeners are attached; getClearIcon returns null until initViews has
        // run.
        clearIcon = this.getResources().getDrawable(R.mipmap.clear);

        setTitle(R.string.forum_create);
        setRightButtonText(R.string.finish);

        forumNameInput = findViewById(R.id.input_forum_name);
        forumNameInput.addTextChangedListener(new CreateForumTextWatcher(this));
        forumNameInput.setOnTouchListener(new CreateForumTouchListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_forum);

        // Assigned before initViews so getContext already returns this activity when the listeners
        // are created.
        context = this;

        initViews();
    }

    @Override
    public void onRightClick(View v) {
        String forumName = forumNameInput.getText().toString();

        // An empty name only shows a toast; no dialog is opened and nothing is queued.
        if (TextUtils.isEmpty(forumName)) {
            MessageHelper.showShortToast(context, "请填写讨论组名称");
        } else {
            ProgressDialogHelper.showLoadingWithMessage(context, R.string.dialog_wait_ing);

            Map<String, String> params = ApiUrlBuilder.commonParams();
            // Added to the shared common parameters and sent without trimming, so a name made only
            // of spaces passes the emptiness check.
            params.put("name", forumName);

            ApiRequest request = new ApiRequest(Request.Method.POST, AppConfig.createForumUrl,
                    params, new CreateForumResponseListener(this), new CreateForumErrorListener(this), true);

            RequestQueueHelper.addToQueue(request, requestTag);
        }
    }
}
