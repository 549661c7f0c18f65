/*
 * Last step of password recovery. It receives the model, with account and verification code, from
 * Register3Activity and asks for the new password twice. It then posts the model as JSON to the
 * reset URL, with the parameters from createParams in the URL. Both password fields start filled
 * with the model's stored password. Back navigation reopens Register3Activity in recovery mode
 * with the same model.
 */
package com.mellevia.study.activity;

import com.android.volley.Request;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrlBuilder;
import com.android.tools.AppConfig;
import com.android.tools.JsonParser;
import com.android.tools.MD5Util;
import com.android.tools.MessageHelper;
import com.android.tools.ProgressDialogHelper;
import com.android.tools.RequestQueueHelper;
import com.android.tools.ResetPasswordClearTouchListener;
import com.android.tools.ResetPasswordErrorListener;
import com.android.tools.ResetPasswordResponseListener;
import com.android.tools.ResetPasswordSecondClearTouchListener;
import com.android.tools.ResetPasswordSecondTextWatcher;
import com.android.tools.ResetPasswordTextWatcher;
import com.mellevia.study.data.model.UserInfoModel;
import com.pingshifen.student.R;

import java.util.Map;

public class ResetPasswordActivity extends BaseActivity {

    private Context context;
    private EditText passwordInput, confirmInput;
    private Drawable clearIcon;

    private UserInfoModel userInfo;

    private final String className = this.getClass().getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        context = this;
        // Must be present; fillPasswords reads it right after initViews.
        userInfo = getIntent().getParcelableExtra("user_info");
        initViews();
        fillPasswords();
    }

    private void initViews() {
        clearIcon = getResources().getDrawable(R.mipmap.clear);
        setTitle(R.string.reset_password);
        setRightText(R.string.finish);
        passwordInput = findViewById(R.id.input_password);
        passwordInput.addTextChangedListener(new ResetPasswordTextWatcher(this));
        passwordInput
                .setOnTouchListener(new ResetPasswordClearTouchListener(this));
        confirmInput = findViewById(R.id.input_confirm);
        confirmInput.addTextChangedListener(new ResetPasswordSecondTextWatcher(this));
        confirmInput
                .setOnTouchListener(new ResetPasswordSecondClearTouchListener(this));
    }

    private void fillPasswords() {
        passwordInput.setText(userInfo.getPassword());
        confirmInput.setText(userInfo.getPassword());
    }

    public void onRightClick(View v) {
        String password = passwordInput.getText().toString();
        String confirm = confirmInput.getText().toString();
        // Both fields must be non-empty and equal. For "abc" against "abd" the mismatch toast
        // shows and nothing is sent.
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirm)) {
            MessageHelper.showShortToast(context, "密码不能为空");
        } else if (!password.equals(confirm)) {
            MessageHelper.showShortToast(context, "密码不一致,请重新检查密码");
        } else {
            // Only the lowercase MD5 hex goes into newPassword; the model's plain password field
            // is left as it was.
            userInfo.setNewPassword(MD5Util.md5(password).toLowerCase());
            ProgressDialogHelper.showLoadingWithMessage(context,
                    R.string.dialog_wait_ing);
            Map<String, String> headers = ApiUrlBuilder.createParams();
            // The serialized body includes newPassword together with the account and the
            // verification code carried over from the previous step.
            String data = new JsonParser().toJson(userInfo);
            String url = ApiUrlBuilder.buildUrl(AppConfig.resetPasswordUrl, headers);
            ApiRequest request = new ApiRequest(Request.Method.POST, url, data,
                    new ResetPasswordResponseListener(this),
                    new ResetPasswordErrorListener(this), true);
            // Queued under this class's name; the wait dialog shown above is left to the response
            // and error listeners.
            RequestQueueHelper.addToQueue(request, className);
        }
    }

    @Override
    public void onBackClick(View v) {
        Intent backIntent = new Intent(context, Register3Activity.class);
        backIntent.putExtra("user_info", userInfo);
        // Setting "forgot" to true brings Register3Activity back in recovery mode, with "next" on
        // its right button and back leading to ForgotActivity.
        backIntent.putExtra("forgot", true);
        startActivity(backIntent);
        super.onBackClick(v);
    }

    /**
     * Static accessors let the listener classes in com.android.tools reach this activity's private
     * fields.
     */
    public static Context getContext(ResetPasswordActivity activity) {
        return activity.context;
    }

    public static Drawable getClearIcon(ResetPasswordActivity activity) {
        return activity.clearIcon;
    }

    public static EditText getPasswordInput(ResetPasswordActivity activity) {
        return activity.passwordInput;
    }

    public static EditText getConfirmInput(ResetPasswordActivity activity) {
        return activity.confirmInput;
    }

}
