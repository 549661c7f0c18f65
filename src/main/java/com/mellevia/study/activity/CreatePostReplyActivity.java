/*
 * Writes a reply to a forum post and sends it as JSON. The post, the group and an optional user
 * being replied to arrive as intent extras in onCreate. onRightClick is reached from the send
 * button or the keyboard's send action. It copies their ids and the typed text into a
 * ReplyFormModel and queues a POST whose outcome goes to the reply response and error listeners.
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
import com.android.tools.CreatePostReplyErrorListener;
import com.android.tools.CreatePostReplyResponseListener;
import com.android.tools.JsonParser;
import com.android.tools.ProgressDialogHelper;
import com.android.tools.RequestQueueHelper;
import com.mellevia.study.data.model.ForumPostModel;
import com.mellevia.study.data.model.GroupModel;
import com.mellevia.study.data.model.OwnerModel;
import com.mellevia.study.data.model.ReplyFormModel;
import com.pingshifen.student.R;

public class CreatePostReplyActivity extends BaseActivity implements TextView.OnEditorActionListener {

    private Context context;
    private ForumPostModel post;
    private GroupModel group;
    private OwnerModel atUser;
    private EditText contentInput;

    private final String requestTag = CreatePostReplyActivity.class.getName();

    public static Context getContext(CreatePostReplyActivity activity) {
        return activity.context;
    }

    private void initViews() {
        setTitle(R.string.post_reply_title);
        setRightButtonText(R.string.send);

        contentInput = findViewById(R.id.input_content);
        contentInput.setOnEditorActionListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_post_reply);

        context = this;

        post = getIntent().getParcelableExtra("post_info");
        // May be absent: getParcelableExtra gives null when no "at_user" extra was supplied, and
        // onRightClick handles that case.
        atUser = getIntent().getParcelableExtra("at_user");
        group = getIntent().getParcelableExtra("group_info");

        initViews();
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            onRightClick(textView);
        }
        // Not consuming the action lets the editor's default handling continue after the reply is
        // sent.
        return false;
    }

    @Override
    public void onRightClick(View v) {
        String content = contentInput.getText().toString();

        ProgressDialogHelper.showLoadingWithMessage(context, R.string.dialog_wait_ing);

        ReplyFormModel replyForm = new ReplyFormModel();
        // The forum id comes from the post rather than the group, while the group supplies only
        // the gid.
        replyForm.setFid(post.getForum().getId());
        replyForm.setGid(group.getId());
        replyForm.setPostId(post.getId());

        // Without a user to mention, -1L is sent as the at-user id.
        if (atUser != null) {
            replyForm.setAtUid(atUser.getId());
        } else {
            replyForm.setAtUid(-1L);
        }

        replyForm.setContent(content);

        String url = ApiUrlBuilder.buildUrl(AppConfig.createReplyUrl, ApiUrlBuilder.commonParams());

        String body = new JsonParser().toJson(replyForm);

        ApiRequest request = new ApiRequest(Request.Method.POST, url, body,
                new CreatePostReplyResponseListener(this), new CreatePostReplyErrorListener(this), true);

        // The tag is the class name, shared by every reply request queued from this screen.
        RequestQueueHelper.addToQueue(request, requestTag);
    }
}
