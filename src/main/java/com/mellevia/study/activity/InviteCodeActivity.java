package com.mellevia.study.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.tools.ApiUrls;
import com.android.tools.InviteCodeTextWatcher;
import com.android.tools.InviteCodeTouchListener;
import com.android.tools.InviteCodeBindListener;
import com.android.tools.InviteCodeErrorListener;
import com.android.tools.InviteCodeFinishListener;
import com.android.tools.DialogCancelListener;
import com.android.tools.RequestParams;
import com.android.tools.JsonRequest;
import com.android.tools.RequestManager;
import com.android.tools.DialogUtil;
import com.android.tools.DialogUtils;
import com.pingshifen.student.R;

import java.util.Map;

public class InviteCodeActivity extends BaseActivity {

    private final String tag = getClass().getName();

    private Context context;

    private Drawable clearIcon;
    private EditText inviteCodeInput;

    private void initViews() {
        clearIcon = getResources().getDrawable(R.mipmap.clear);

        setTitle(R.string.invite_code);
        setRightButtonText(R.string.finish);

        inviteCodeInput = (EditText) findViewById(R.id.input_invite_code);
        inviteCodeInput.addTextChangedListener(new InviteCodeTextWatcher(this));
        inviteCodeInput.setOnTouchListener(new InviteCodeTouchListener(this));
    }

    private void showExitDialog() {
        DialogUtils.showTwoButtonResDialog(context, R.string.invite_notice, R.string.invite_notice_msg,
                R.string.ok, R.string.cancel, new InviteCodeFinishListener(this), new DialogCancelListener(this));
    }

    @Override
    public void onBackClick(View view) {
        showExitDialog();
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_code);

        context = this;
        initViews();
    }

    public void onRightClick(View view) {
        String activeCode = inviteCodeInput.getText().toString();

        if (TextUtils.isEmpty(activeCode)) {
            DialogUtils.showShortToast(context, "请填写邀请码");
        } else {
            DialogUtil.showLoadingWithMessage(context, R.string.dialog_wait_ing);
            Map<String, String> params = RequestParams.commonParams();

            JsonRequest request = new JsonRequest(1, ApiUrls.bindActiveCodeUrl + activeCode,
                    params, new InviteCodeBindListener(this), new InviteCodeErrorListener(this), true);
            RequestManager.addToQueue(request, tag);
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
