package com.mellevia.study.activity;

import com.android.volley.Request;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.android.tools.AppConfig;
import com.android.tools.LoginInputTextWatcher;
import com.android.tools.LoginInputTouchListener;
import com.android.tools.LoginSecondInputTextWatcher;
import com.android.tools.LoginSecondInputTouchListener;
import com.android.tools.LoginResponseListener;
import com.android.tools.LoginErrorListener;
import com.android.tools.ApiUrlBuilder;
import com.android.tools.ApiRequest;
import com.android.tools.RequestQueueHelper;
import com.android.tools.ProgressDialogHelper;
import com.android.tools.MD5Util;
import com.android.tools.DeviceHelper;
import com.pingshifen.student.R;

import java.util.Map;

public class LoginActivity extends BaseActivity {

    /**
     * Runtime class name, used as the Volley tag for the login request and exposed by getTag.
     */
    private final String tag = getClass().getName();

    private Context context;

    /**
     * All three icons are fetched once in initViews and reach the listeners only through the
     * accessors.
     */
    private Drawable accountIcon;
    private Drawable passwordIcon;
    private Drawable clearIcon;

    private EditText accountInput;
    private EditText passwordInput;

    private void initViews() {
        accountIcon = getResources().getDrawable(R.mipmap.account);
        passwordIcon = getResources().getDrawable(R.mipmap.password);
        clearIcon = getResources().getDrawable(R.mipmap.clear);

        setTitle(R.string.login);

        accountInput = findViewById(R.id.input_account);
        // Each input has its own watcher and touch-listener pair: the first pair serves the
        // account field and the Second pair serves the password field.
        accountInput.addTextChangedListener(new LoginInputTextWatcher(this));
        accountInput.setOnTouchListener(new LoginInputTouchListener(this));

        passwordInput = findViewById(R.id.input_password);
        passwordInput.addTextChangedListener(new LoginSecondInputTextWatcher(this));
        passwordInput.setOnTouchListener(new LoginSecondInputTouchListener(this));
    }

    /**
     * Shows the loading dialog before building the request, so it is already visible while the
     * POST is queued.
     */
    private void login(String account, String password, String uuid) {
        ProgressDialogHelper.showLoadingWithMessage(context, R.string.dialog_login_ing);

        Map<String, String> params = ApiUrlBuilder.commonParams();
        params.put("act", account);
        // The password is sent only as its MD5 digest, lowercased so the value has one case
        // whatever MD5Util returns.
        params.put("pwd", MD5Util.md5(password).toLowerCase());
        params.put("uuid", uuid);

        ApiRequest request = new ApiRequest(Request.Method.POST, AppConfig.loginUrl,
                params, new LoginResponseListener(this), new LoginErrorListener(this), true);
        RequestQueueHelper.addToQueue(request, tag);
    }

    @Override
    public void onBackClick(View view) {
        // Opens the not-logged-in screen first, then lets super handle the back click.
        startActivity(new Intent(context, NoLoginActivity.class));
        super.onBackClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Assigned before initViews and before any click can reach login, which needs it for the
        // loading dialog.
        context = this;
        initViews();
    }

    public void onForgotClick(View view) {
        startActivity(new Intent(context, ForgotActivity.class));
        // Finishing here means back on the forgot screen does not return to this login form.
        finish();
    }

    public void onLoginClick(View view) {
        String account = accountInput.getText().toString();
        String password = passwordInput.getText().toString();
        // The UUID comes from DeviceHelper on every click and is sent with the credentials.
        String uuid = DeviceHelper.getDeviceUuid(context);

        login(account, password, uuid);
    }

    // Accessors used by the listener classes.
    public static Context getContext(LoginActivity activity) {
        return activity.context;
    }

    public static Drawable getAccountIcon(LoginActivity activity) {
        return activity.accountIcon;
    }

    public static EditText getAccountInput(LoginActivity activity) {
        return activity.accountInput;
    }

    public static Drawable getClearIcon(LoginActivity activity) {
        return activity.clearIcon;
    }

    public static Drawable getPasswordIcon(LoginActivity activity) {
        return activity.passwordIcon;
    }

    public static EditText getPasswordInput(LoginActivity activity) {
        return activity.passwordInput;
    }

    /**
     * Exposes the tag that login queues its request under.
     */
    public static String getTag(LoginActivity activity) {
        return activity.tag;
    }
}
