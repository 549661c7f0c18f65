/*
 * Composes a forum post with a title and content for the group passed in the intent and sends it
 * as JSON. The send button and the keyboard's send action on either field both lead to
 * onRightClick. That method builds a PostFormModel from the group's forum id, the group id and the
 * two texts. The activity is also the title field's touch listener and clears the title when its
 * right-hand edge is tapped, and a text watcher built from this activity watches the same field.
 */
package com.mellevia.study.activity;

import com.android.volley.Request;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrlBuilder;
import com.android.tools.AppConfig;
import com.android.tools.CreatePostErrorListener;
import com.android.tools.CreatePostResponseListener;
import com.android.tools.CreatePostTextWatcher;
import com.android.tools.DeviceHelper;
import com.android.tools.JsonParser;
import com.android.tools.ProgressDialogHelper;
import com.android.tools.RequestQueueHelper;
import com.mellevia.study.data.model.GroupModel;
import com.mellevia.study.data.model.PostFormModel;
import com.pingshifen.student.R;

/**
 * 发帖界面
 */
public class CreatePostActivity extends BaseActivity implements View.OnTouchListener, TextView.OnEditorActionListener {

    private Context context;
    private GroupModel group;
    private Drawable clearIcon;
    private EditText titleInput;
    private EditText contentInput;

    private final String requestTag = CreatePostActivity.class.getName();

    public static Context getContext(CreatePostActivity activity) {
        return activity.context;
    }

    public static Drawable getClearIcon(CreatePostActivity activity) {
        return activity.clearIcon;
    }

    public static EditText getTitleInput(CreatePostActivity activity) {
        return activity.titleInput;
    }

    private void initViews() {
        clearIcon = this.getResources().getDrawable(R.mipmap.clear);

        setTitle(R.string.post_title);
        setRightButtonText(R.string.send);

        // Both fields route the keyboard action here; only the title also gets the touch listener
        // and the text watcher.
        contentInput = findViewById(R.id.input_content);
        contentInput.setOnEditorActionListener(this);

        titleInput = findViewById(R.id.input_title);
        titleInput.setOnTouchListener(this);
        titleInput.setOnEditorActionListener(this);
        titleInput.addTextChangedListener(new CreatePostTextWatcher(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_post);

        context = this;
        group = getIntent().getParcelableExtra("group_info");

        initViews();
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            onRightClick(textView);
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after the send.
        return false;
    }

    @Override
    public void onRightClick(View v) {
        String title = titleInput.getText().toString();
        String content = contentInput.getText().toString();

        ProgressDialogHelper.showLoadingWithMessage(context, R.string.dialog_wait_ing);

        PostFormModel postForm = new PostFormModel();
        // The forum id is read through the group taken from the "group_info" extra, so that group
        // must carry a forum.
        postForm.setFid(group.getForum().getId());
        postForm.setGid(group.getId());
        postForm.setTitle(title);
        postForm.setContent(content);

        String url = ApiUrlBuilder.buildUrl(AppConfig.createPostUrl, ApiUrlBuilder.commonParams());

        String body = new JsonParser().toJson(postForm);

        ApiRequest request = new ApiRequest(Request.Method.POST, url, body,
                new CreatePostResponseListener(this), new CreatePostErrorListener(this), true);

        RequestQueueHelper.addToQueue(request, requestTag);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean result = false;

        // Only ACTION_UP is acted on; down and move events return false and reach the EditText as
        // usual.
        switch (event.getAction()) {

            case MotionEvent.ACTION_UP:
                // The hit zone is a strip at the right edge as wide as the scaled default height.
                // With a width of 600 and a value of 48, any x above 552 counts, and an empty
                // title is left alone.
                if ((int) event.getX() > (v.getWidth() - DeviceHelper.getScaledDefaultHeight())
                        && !TextUtils.isEmpty(titleInput.getText())) {

                    titleInput.setText("");

                    // The input type is set to TYPE_NULL while the event is replayed, so the touch
                    // reaches the field without opening the soft keyboard, and it is then
                    // restored.
                    int inType = titleInput.getInputType();   //备份
                    titleInput.setInputType(InputType.TYPE_NULL);
                    titleInput.onTouchEvent(event);
                    titleInput.setInputType(inType);//恢复

                    // Returning true consumes the touch, since the field has already been given it
                    // above.
                    result = true;
                }
                break;

            default:
                break;
        }
        return result;
    }
}
