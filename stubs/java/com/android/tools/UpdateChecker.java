package com.android.tools;

// Stand-in for the app-update service's check: it GETs AppConfig.hostUrl + "/api/v1/app_version"
// (envelope {"status":0,"detail":{"version_code":N,...}}) off the main thread and answers, on the
// main thread, 0 when that version is newer than the app's own versionCode, 1 when it is not, and
// -1 (with a null result) when the check fails.

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateChecker {
    public static void check(final Context context, final ResultCallback callback) {
        final String url = AppConfig.hostUrl + "/api/v1/app_version";
        new Thread() {
            @Override
            public void run() {
                int status = -1;
                CallbackResult result = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    JsonObject body = new Gson().fromJson(new InputStreamReader(connection.getInputStream(), "UTF-8"), JsonObject.class);
                    connection.disconnect();
                    if (body.get("status").getAsInt() == 0) {
                        result = new Gson().fromJson(body.get("detail"), CallbackResult.class);
                        int own = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                        status = result.version_code > own ? 0 : 1;
                    }
                } catch (Exception e) {
                    result = null;
                }
                final int answer = status;
                final CallbackResult answerResult = result;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(answer, answerResult);
                    }
                });
            }
        }.start();
    }
}
