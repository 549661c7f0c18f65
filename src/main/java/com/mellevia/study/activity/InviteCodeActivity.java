/*
 * Collects an invite code from the user and binds it to the account through a POST request.
 * initViews attaches watcher and touch listeners from another package, and those listeners reach
 * this activity's private fields through the static accessors at the bottom. onRightClick checks
 * the text and queues the request, whose success and failure go to the bind and error listeners.
 * Both the title bar back button and the system back key open a confirmation dialog instead of
 * leaving directly.
 */
package com.mellevia.study.activity;

import com.android.volley.Request;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.tools.AppConfig;
import com.android.tools.InviteCodeTextWatcher;
import com.android.tools.InviteCodeTouchListener;
import com.android.tools.InviteCodeBindListener;
import com.android.tools.InviteCodeErrorListener;
import com.android.tools.InviteCodeFinishListener;
import com.android.tools.DialogCancelListener;
import com.android.tools.ApiUrlBuilder;
import com.android.tools.ApiRequest;
import com.android.tools.RequestQueueHelper;
import com.android.tools.ProgressDialogHelper;
import com.android.tools.MessageHelper;
import com.pingshifen.student.R;

import java.util.Map;

public class InviteCodeActivity extends BaseActivity {

    /**
     * Runtime class name, used as the Volley tag for every request this screen queues.
     */
    private final String tag = getClass().getName();

    private Context context;

    private Drawable clearIcon;
    private EditText inviteCodeInput;

    private void initViews() {
        // Loaded once here and handed to the input listeners through getClearIcon.
        clearIcon = getResources().getDrawable(R.mipmap.clear);

        setTitle(R.string.invite_code);
        setRightButtonText(R.string.finish);

        inviteCodeInput = findViewById(R.id.input_invite_code);
        inviteCodeInput.addTextChangedListener(new InviteCodeTextWatcher(this));
        inviteCodeInput.setOnTouchListener(new InviteCodeTouchListener(this));
    }

    private void showExitDialog() {
        // OK runs InviteCodeFinishListener and Cancel runs DialogCancelListener, both given this
        // activity.
        MessageHelper.showTwoButtonResDialog(context, R.string.invite_notice, R.string.invite_notice_msg,
                R.string.ok, R.string.cancel, new InviteCodeFinishListener(this), new DialogCancelListener(this));
    }

    @Override
    public void onBackClick(View view) {
        showExitDialog();
    }

    @Override
    public void onBackPressed() {
        // Neither back path calls super, so the screen is left only through the dialog's OK
        // listener.
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_code);

        // Set before any dialog or toast can need it; getContext returns this same reference to
        // the listeners.
        context = this;
        initViews();
    }

    public void onRightClick(View view) {
        String activeCode = inviteCodeInput.getText().toString();

        // TextUtils.isEmpty is true only for null or zero length, so a code made of spaces still
        // goes to the server.
        if (TextUtils.isEmpty(activeCode)) {
            MessageHelper.showShortToast(context, "请填写邀请码");
        } else {
            ProgressDialogHelper.showLoadingWithMessage(context, R.string.dialog_wait_ing);
            Map<String, String> params = ApiUrlBuilder.commonParams();

            // The code is appended to the bind URL rather than sent as a parameter: for input AB12
            // the POST goes to bindActiveCodeUrl followed by AB12, carrying only the common
            // params.
            ApiRequest request = new ApiRequest(Request.Method.POST, AppConfig.bindActiveCodeUrl + activeCode,
                    params, new InviteCodeBindListener(this), new InviteCodeErrorListener(this), true);
            RequestQueueHelper.addToQueue(request, tag);
        }
    }

    // Accessors used by the listener classes.
    public static Context getContext(InviteCodeActivity activity) {
        return activity.context;
    }

    public static Drawable getClearIcon(InviteCodeActivity activity) {
        return activity.clearIcon;
    }

    public static EditText getInviteCodeInput(InviteCodeActivity activity) {
        return activity.inviteCodeInput;
    }
}
