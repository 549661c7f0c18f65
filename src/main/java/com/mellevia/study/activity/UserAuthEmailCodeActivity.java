/*
 * Runs the second step of email authentication. The form model arrives in the "user_info" extra,
 * and its email fills the intro text. A 90-second resend countdown starts on entry: this class
 * posts and removes message 0 on a Handler, and CodeCountdownHandler handles each tick. From the
 * screen the user can request a new code, open the mail domain in a browser, or submit the typed
 * code. Resending and submitting both POST the whole form as JSON under one request tag. Public
 * static accessors expose the private views and state to the separate listener classes. Back
 * returns the form to UserAuthEmailActivity.
 */
package com.mellevia.study.activity;

import com.android.volley.Request;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrlBuilder;
import com.android.tools.AppConfig;
import com.android.tools.CodeClearTouchListener;
import com.android.tools.CodeCountdownHandler;
import com.android.tools.CodeInputTextWatcher;
import com.android.tools.CodeVerifiedErrorListener;
import com.android.tools.CodeVerifiedResponseListener;
import com.android.tools.EmailCodeErrorListener;
import com.android.tools.EmailCodeResponseListener;
import com.android.tools.JsonParser;
import com.android.tools.MessageHelper;
import com.android.tools.ProgressDialogHelper;
import com.android.tools.RequestQueueHelper;
import com.mellevia.study.data.model.AuthenticationFormModel;
import com.pingshifen.student.R;

import java.util.Map;

public class UserAuthEmailCodeActivity extends BaseActivity {
    private Context context;
    /**
     * Both the resend and the submit requests are queued under this class-name tag.
     */
    private final String requestTag = getClass().getName();

    private TextView introView;
    private TextView retryView;
    private EditText codeInput;
    private Drawable clearDrawable;

    private AuthenticationFormModel formModel;
    /**
     * Seconds left before a resend is allowed. Both onCreate and resendCode reset it to 90.
     */
    private int countdown = 90;

    /**
     * Message 0 is the countdown tick. CodeCountdownHandler handles it, and this class only
     * schedules and removes it.
     */
    private Handler handler = new Handler(new CodeCountdownHandler(this));

    // Accessors used by the listener classes
    public static int getCountdown(UserAuthEmailCodeActivity activity) {
        return activity.countdown;
    }

    public static Context getContext(UserAuthEmailCodeActivity activity) {
        return activity.context;
    }

    public static Drawable getClearDrawable(UserAuthEmailCodeActivity activity) {
        return activity.clearDrawable;
    }

    public static Handler getHandler(UserAuthEmailCodeActivity activity) {
        return activity.handler;
    }

    public static EditText getCodeInput(UserAuthEmailCodeActivity activity) {
        return activity.codeInput;
    }

    public static TextView getRetryView(UserAuthEmailCodeActivity activity) {
        return activity.retryView;
    }

    public static AuthenticationFormModel getFormModel(UserAuthEmailCodeActivity activity) {
        return activity.formModel;
    }

    // Returns the value before decrementing
    public static int decrementCountdown(UserAuthEmailCodeActivity activity) {
        // This is a postfix decrement: if countdown is 90, the caller gets 90 and the field
        // becomes 89.
        return activity.countdown--;
    }

    private void initViews() {
        // The clear icon is loaded once and handed to the input listeners through
        // getClearDrawable.
        clearDrawable = getResources().getDrawable(R.mipmap.clear);
        setTitle(R.string.task_auth_email);
        setRightText(R.string.next);

        codeInput = findViewById(R.id.input_verification_code);
        codeInput.addTextChangedListener(new CodeInputTextWatcher(this));
        codeInput.setOnTouchListener(new CodeClearTouchListener(this));

        introView = findViewById(R.id.verification_code_intro);
        // The intro string is a format pattern filled with the form's email, so formModel must be
        // set before initViews runs.
        introView.setText(String.format(getString(R.string.task_verification_code_intro), formModel.getEmail()));
        retryView = findViewById(R.id.verification_code_retry);
    }

    private void submitCode() {
        // The loading dialog is shown before the request is queued, and this method never
        // dismisses it.
        ProgressDialogHelper.showLoadingWithMessage(context, R.string.dialog_wait_ing);

        Map<String, String> params = ApiUrlBuilder.buildParams();
        // The body is the whole form, including the code that onRightClick stored just before.
        String payload = new JsonParser().toJson(formModel);

        // method 1: POST
        ApiRequest request = new ApiRequest(Request.Method.POST,
                ApiUrlBuilder.buildUrl(AppConfig.verifyEdumailCodeUrl, params), payload,
                new CodeVerifiedResponseListener(this), new CodeVerifiedErrorListener(this), true);
        RequestQueueHelper.addToQueue(request, requestTag);
    }

    public void resendCode() {
        // Any pending tick is removed before a new one is scheduled, so repeated resends never
        // leave two ticks in flight.
        if (handler.hasMessages(0)) {
            handler.removeMessages(0);
        }
        countdown = 90;
        handler.sendEmptyMessageDelayed(0, 1000);
        // Retry is disabled and greyed while the countdown runs. Nothing in this class re-enables
        // it.
        retryView.setEnabled(false);
        retryView.setBackgroundResource(R.color.text_color_subtitle);

        Map<String, String> params = ApiUrlBuilder.buildParams();
        String payload = new JsonParser().toJson(formModel);

        // method 1: POST
        ApiRequest request = new ApiRequest(Request.Method.POST,
                ApiUrlBuilder.buildUrl(AppConfig.sendEdumailVerifyCodeUrl, params), payload,
                new EmailCodeResponseListener(this), new EmailCodeErrorListener(this), true);
        RequestQueueHelper.addToQueue(request, requestTag);
    }

    @Override
    public void onBackClick(View view) {
        // The current form goes back to the previous step, and then the base back handling runs.
        Intent intent = new Intent(context, UserAuthEmailActivity.class);
        intent.putExtra("user_info", formModel);
        startActivity(intent);
        super.onBackClick(view);
    }

    public void onCheckCodeClick(View view) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            String email = formModel.getEmail();
            String domain = email.substring(email.indexOf("@") + 1);
            intent.setData(Uri.parse("http://mail." + domain));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            MessageHelper.showShortToast(context, "系统版本不支持自动跳转,请手动去邮箱获取验证码");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_auth_email_code);
        context = this;

        // The form from the previous step must be present, because initViews reads its email right
        // away.
        formModel = getIntent().getParcelableExtra("user_info");

        initViews();
        // The first countdown uses the same steps as resendCode but does not request a new code.
        if (handler.hasMessages(0)) {
            handler.removeMessages(0);
        }
        countdown = 90;
        handler.sendEmptyMessageDelayed(0, 1000);
        retryView.setEnabled(false);
        retryView.setBackgroundResource(R.color.text_color_subtitle);
    }

    @Override
    protected void onDestroy() {
        // The pending tick is dropped so the handler does not run against a destroyed activity.
        handler.removeMessages(0);
        super.onDestroy();
    }

    public void onRetryCodeClick(View view) {
        resendCode();
    }

    public void onRightClick(View view) {
        String code = codeInput.getText().toString();

        // An empty code is rejected with a toast before any request is sent.
        if (TextUtils.isEmpty(code)) {
            MessageHelper.showShortToast(context, "验证码不能为空");
            return;
        }

        formModel.setCode(code);
        submitCode();
    }
}
