/*
 * Collects the old password and a twice-typed new password, checks them, and posts a change
 * request. Each of the three inputs gets its own text watcher and touch listener built from this
 * activity, and the static accessors expose the private views, clear icon and context to any
 * holder of the instance. When the finish button is pressed, the text is validated. Both passwords
 * are then MD5-hashed into the shared AppApplication.userModel, and that whole model is serialized
 * as the JSON body of a POST whose outcome goes to the response and error listeners.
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
import com.android.tools.ApiRequest;
import com.android.tools.ApiUrlBuilder;
import com.android.tools.ChangePasswordConfirmTouchListener;
import com.android.tools.ChangePasswordConfirmWatcher;
import com.android.tools.ChangePasswordErrorListener;
import com.android.tools.ChangePasswordNewTouchListener;
import com.android.tools.ChangePasswordNewWatcher;
import com.android.tools.ChangePasswordOldTouchListener;
import com.android.tools.ChangePasswordOldWatcher;
import com.android.tools.ChangePasswordResponseListener;
import com.android.tools.JsonParser;
import com.android.tools.MD5Util;
import com.android.tools.MessageHelper;
import com.android.tools.ProgressDialogHelper;
import com.android.tools.RequestQueueHelper;
import com.mellevia.study.AppApplication;
import com.pingshifen.student.R;

public class ChangePasswordActivity extends BaseActivity {

    private Context context;
    private Drawable clearIcon;
    private EditText oldPasswordInput;
    private EditText passwordInput;
    private EditText confirmInput;

    /**
     * Uses the runtime class name, so every request this screen queues carries the same tag; a
     * subclass would get its own name here.
     */
    private final String requestTag = this.getClass().getName();

    public static Context getContext(ChangePasswordActivity activity) {
        return activity.context;
    }

    public static Drawable getClearIcon(ChangePasswordActivity activity) {
        return activity.clearIcon;
    }

    public static EditText getOldPasswordInput(ChangePasswordActivity activity) {
        return activity.oldPasswordInput;
    }

    /**
     * Must run after setContentView in onCreate, because findViewById only finds views of the
     * inflated layout.
     */
    private void initViews() {
        clearIcon = this.getResources().getDrawable(R.mipmap.clear);

        setTitle(R.string.setting_change_password);
        setRightButtonText(R.string.finish);

        oldPasswordInput = findViewById(R.id.input_old_password);
        oldPasswordInput.addTextChangedListener(new ChangePasswordOldWatcher(this));
        oldPasswordInput.setOnTouchListener(new ChangePasswordOldTouchListener(this));

        passwordInput = findViewById(R.id.input_password);
        passwordInput.addTextChangedListener(new ChangePasswordNewWatcher(this));
        passwordInput.setOnTouchListener(new ChangePasswordNewTouchListener(this));

        confirmInput = findViewById(R.id.input_confirm);
        confirmInput.addTextChangedListener(new ChangePasswordConfirmWatcher(this));
        confirmInput.setOnTouchListener(new ChangePasswordConfirmTouchListener(this));
    }

    public static EditText getPasswordInput(ChangePasswordActivity activity) {
        return activity.passwordInput;
    }

    private void requestChangePassword(int type) {
        ProgressDialogHelper.showLoadingWithMessage(context, R.string.dialog_set_ing);

        // The type is appended as text to the update URL, so a type of 30 gives the base URL
        // followed by "30".
        String url = ApiUrlBuilder.buildUrl(AppConfig.updateUserInfoUrl + type, ApiUrlBuilder.commonParams());

        // The body is the whole shared user model, so any other fields it holds are sent along
        // with the two hashed passwords set in onRightClick.
        String body = new JsonParser().toJson(AppApplication.userModel);

        ApiRequest request = new ApiRequest(Request.Method.POST, url, body,
                new ChangePasswordResponseListener(this, type), new ChangePasswordErrorListener(this), true);

        RequestQueueHelper.addToQueue(request, requestTag);
    }

    public static EditText getConfirmInput(ChangePasswordActivity activity) {
        return activity.confirmInput;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_password);

        // Set before initViews so the static getContext accessor already returns this activity
        // while the listeners are built; before onCreate it returns null.
        context = this;

        initViews();
    }

    @Override
    public void onRightClick(View v) {
        String oldPassword = oldPasswordInput.getText().toString();
        String newPassword = passwordInput.getText().toString();
        String newConfirm = confirmInput.getText().toString();

        // Checks run in order and only the first failure is shown. Emptiness is tested before
        // hashing because the digest of an empty string is never empty.
        if (TextUtils.isEmpty(oldPassword)) {
            MessageHelper.showShortToast(context, "原始密码不能为空");
        } else if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(newConfirm)) {
            MessageHelper.showShortToast(context, "密码不能为空");
        } else if (!newPassword.equals(newConfirm)) {
            MessageHelper.showShortToast(context, "密码不一致,请重新检查密码");
        } else {
            // Both passwords are hashed and lower-cased so the request carries hex digests rather
            // than the typed text; a mismatched confirmation never reaches this point.
            oldPassword = MD5Util.md5(oldPassword).toLowerCase();
            newPassword = MD5Util.md5(newPassword).toLowerCase();

            // These setters change the application-wide user model, and the values stay there
            // after the request is queued.
            AppApplication.userModel.setPassword(oldPassword);
            AppApplication.userModel.setNewPassword(newPassword);

            requestChangePassword(30);
        }
    }
}
