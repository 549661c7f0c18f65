/*
 * Shown when no user is logged in: opening it clears the in-memory token, try mode and the saved
 * token preference, then offers login, registration and, only when AppConfig.tryNow is set, a
 * trial entry.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.tools.AppConfig;
import com.android.tools.DeviceHelper;
import com.mellevia.study.AppApplication;
import com.pingshifen.student.R;

/**
 * 未登录页.
 */
public class NoLoginActivity extends BaseActivity
{
    private final String className = getClass().getName();

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nologin);

        context = this;
        AppApplication.userToken = "";
        AppApplication.isTryMode = false;
        // Clears the persisted copy as well as the in-memory field.
        DeviceHelper.putStringPref(context, "com.pingshifen.student.UserToken", "");

        if (AppConfig.tryNow)
        {
            findViewById(R.id.btn_try_now).setVisibility(View.VISIBLE);
        }
        else
        {
            findViewById(R.id.btn_try_now).setVisibility(View.GONE);
        }
    }

    public void onLoginPageClick(View v)
    {
        startActivity(new Intent(context, LoginActivity.class));
        // Each navigation calls finish, so back does not return to this page.
        finish();
    }

    public void onRegisterPageClick(View v)
    {
        startActivity(new Intent(context, RegisterActivity.class));
        finish();
    }

    public void onTryNowClick(View v)
    {
        // Trial mode uses the fixed token from AppConfig instead of a login and is not written to
        // preferences.
        AppApplication.userToken = AppConfig.tryTokenStudent;
        AppApplication.isTryMode = true;

        startActivity(new Intent(context, MainStudentActivity.class));
        finish();
    }
}
