/*
 * Verification-code step shared by registration and password recovery; the "forgot" extra selects
 * the mode. On creation it starts a countdown of 90 on a Handler, posting message 0 after one
 * second and disabling the retry text. Register3CountdownCallback handles the ticks through
 * getHandler, getCountdown, decrementCountdown and getRetryText. In registration mode the right
 * button submits the model with an MD5-hashed password to the register URL. In recovery mode it
 * forwards the code to ResetPasswordActivity. resendCode restarts the countdown and requests a new
 * code for the account.
 */
package com.mellevia.study.activity;

import com.android.volley.Request;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrlBuilder;
import com.android.tools.AppConfig;
import com.android.tools.JsonParser;
import com.android.tools.MD5Util;
import com.android.tools.MessageHelper;
import com.android.tools.ProgressDialogHelper;
import com.android.tools.Register3ClearTouchListener;
import com.android.tools.Register3CountdownCallback;
import com.android.tools.Register3ErrorListener;
import com.android.tools.Register3LoginErrorListener;
import com.android.tools.Register3LoginListener;
import com.android.tools.Register3TextWatcher;
import com.android.tools.Register3UserIdListener;
import com.android.tools.RequestQueueHelper;
import com.mellevia.study.data.model.UserInfoModel;
import com.pingshifen.student.R;

import java.util.Map;

public class Register3Activity extends BaseActivity {

    private Context context;
    private EditText verificationInput;
    private TextView introText, retryText;
    private Drawable clearIcon;
    private UserInfoModel userInfo;
    /**
     * False means registration and true means password recovery. It chooses the right-button
     * label, what onRightClick does, and where the back button leads.
     */
    private boolean forgotPassword = false;

    private final String className = this.getClass().getName();
    /**
     * Ticks left in the current countdown; reset to 90 whenever a countdown starts.
     */
    private int countdown = 90;
    /**
     * Message 0 on this handler is the countdown tick. The callback is given this activity so it
     * can read and lower countdown.
     */
    private Handler handler = new Handler(new Register3CountdownCallback(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register3);
        context = this;
        userInfo = getIntent().getParcelableExtra("user_info");
        forgotPassword = getIntent().getBooleanExtra("forgot", false);
        initViews();
        // Clears any pending tick before posting a new one, so only one chain of delayed messages
        // is active.
        if (handler.hasMessages(0)) {
            handler.removeMessages(0);
        }
        countdown = 90;
        handler.sendEmptyMessageDelayed(0, 1000);
        // Retry is disabled and shown in the subtitle colour as soon as a countdown starts.
        retryText.setEnabled(false);
        retryText.setBackgroundResource(R.color.text_color_subtitle);
    }

    @Override
    protected void onDestroy() {
        // Drops pending ticks so the callback does not run against a destroyed activity.
        handler.removeMessages(0);
        super.onDestroy();
    }

    private void initViews() {
        clearIcon = getResources().getDrawable(R.mipmap.clear);
        setTitle(R.string.verification_code_title);
        // Shows "next" in recovery mode and "finish" when registering.
        setRightText(forgotPassword ? R.string.next : R.string.finish);
        verificationInput = findViewById(R.id.input_verification_code);
        verificationInput.addTextChangedListener(new Register3TextWatcher(this));
        verificationInput
                .setOnTouchListener(new Register3ClearTouchListener(this));
        introText = findViewById(R.id.verification_code_intro);
        introText.setText(String.format(getString(R.string.verification_code_intro),
                userInfo.getAccount()));
        retryText = findViewById(R.id.verification_code_retry);
    }

    private void submitRegister() {
        String verificationCode = verificationInput.getText().toString();
        if (TextUtils.isEmpty(verificationCode)) {
            MessageHelper.showShortToast(context, "验证码不能为空");
        } else {
            userInfo.setVerifyCode(verificationCode);
            ProgressDialogHelper.showLoadingWithMessage(context,
                    R.string.dialog_wait_ing);
            // The plain password is set aside, and the model holds the lowercase MD5 hex only long
            // enough to be serialized. The plain value is then restored, so the request carries
            // the hash while the model passed back to Register2Activity still holds what the user
            // typed.
            String password = userInfo.getPassword();
            userInfo.setPassword(MD5Util.md5(password).toLowerCase());
            Map<String, String> headers = ApiUrlBuilder.createParams();
            String data = new JsonParser().toJson(userInfo);
            userInfo.setPassword(password);
            // The parameters from createParams go into the URL, and the JSON model is the POST
            // body.
            String url = ApiUrlBuilder
                    .buildUrl(AppConfig.registerUrl, headers);
            ApiRequest request = new ApiRequest(Request.Method.POST, url, data,
                    new Register3LoginListener(this), new Register3LoginErrorListener(this),
                    true);
            RequestQueueHelper.addToQueue(request, className);
        }
    }

    public void onRightClick(View v) {
        if (forgotPassword) {
            // In recovery mode the code is not checked for emptiness. It is stored as typed, the
            // model goes on to ResetPasswordActivity, and this screen finishes.
            String verificationCode = verificationInput.getText().toString();
            userInfo.setVerifyCode(verificationCode);
            Intent resetPassword = new Intent(context, ResetPasswordActivity.class);
            resetPassword.putExtra("user_info", userInfo);
            startActivity(resetPassword);
            finish();
        } else {
            submitRegister();
        }
    }

    public void onRetryCodeClick(View v) {
        resendCode();
    }

    public void resendCode() {
        // Same restart as in onCreate. Resending while a countdown runs resets it to 90 rather
        // than adding a second tick chain.
        if (handler.hasMessages(0)) {
            handler.removeMessages(0);
        }
        countdown = 90;
        handler.sendEmptyMessageDelayed(0, 1000);
        retryText.setEnabled(false);
        retryText.setBackgroundResource(R.color.text_color_subtitle);
        Map<String, String> headers = ApiUrlBuilder.createParams();
        // The code is requested for the account, passed under "pn" in the parameter map.
        headers.put("pn", userInfo.getAccount());
        ApiRequest request = new ApiRequest(Request.Method.POST,
                AppConfig.sendVerifyCodeUrl, headers,
                new Register3UserIdListener(this), new Register3ErrorListener(this), true);
        RequestQueueHelper.addToQueue(request, className);
    }

    @Override
    public void onBackClick(View v) {
        Intent backIntent;
        // Returns to the screen that supplied the model, passing the model along so that screen
        // can refill its fields.
        if (forgotPassword) {
            backIntent = new Intent(context, ForgotActivity.class);
        } else {
            backIntent = new Intent(context, Register2Activity.class);
        }
        backIntent.putExtra("user_info", userInfo);
        startActivity(backIntent);
        super.onBackClick(v);
    }

    /**
     * Static accessors let the listeners and countdown callback in com.android.tools read this
     * activity's private state.
     */
    public static Context getContext(Register3Activity activity) {
        return activity.context;
    }

    public static Drawable getClearIcon(Register3Activity activity) {
        return activity.clearIcon;
    }

    public static EditText getVerificationInput(Register3Activity activity) {
        return activity.verificationInput;
    }

    public static Handler getHandler(Register3Activity activity) {
        return activity.handler;
    }

    public static TextView getRetryText(Register3Activity activity) {
        return activity.retryText;
    }

    public static int getCountdown(Register3Activity activity) {
        return activity.countdown;
    }

    /**
     * Post-decrement: with countdown at 90 it returns 90 and leaves 89, so the caller sees the
     * value before the tick.
     */
    public static int decrementCountdown(Register3Activity activity) {
        return (activity.countdown--);
    }
}
