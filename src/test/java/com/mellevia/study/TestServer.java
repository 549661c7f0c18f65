package com.mellevia.study;

import android.os.Looper;

import com.android.tools.ActivityStack;
import com.android.tools.DeviceHelper;
import com.android.tools.MD5Util;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mellevia.study.data.model.UserInfoModel;
import com.umeng.onlineconfig.OnlineConfigAgent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.Callable;

import stubserver.ApiServer;

/**
 * Starts a fresh replacement API server on a free loopback port for each test and points the
 * online-config setting (hostURL) at it; logs a demo account in; waits on the main looper for
 * answers that arrive from Volley's threads.
 */
public final class TestServer {
    public static final String TEACHER = "13800000001";
    public static final String STUDENT = "13800000002";
    public static final String PASSWORD = "123456";

    private static ApiServer server;
    public static String host;

    /** Extra settings are "key=value" lines of the online-config file (e.g. location.lat=...). */
    public static synchronized String start(String... settings) throws Exception {
        if (server != null) {
            server.stop();
        }
        freshProcess();
        server = ApiServer.start(0);
        host = "http://127.0.0.1:" + server.port();
        File file = File.createTempFile("onlineconfig", ".properties");
        file.deleteOnExit();
        try (FileWriter out = new FileWriter(file)) {
            out.write("hostURL=" + host + "\n");
            for (String setting : settings) {
                out.write(setting + "\n");
            }
        }
        System.setProperty("onlineconfig.file", file.getPath());
        OnlineConfigAgent.getInstance().updateOnlineConfig(RuntimeEnvironment.getApplication());
        return host;
    }

    /** Stops the server, so that the app's next requests fail as on a lost connection. */
    public static synchronized void stop() {
        server.stop();
        server = null;
    }

    /** Robolectric keeps the app's statics from test to test; a new process would start without them. */
    private static void freshProcess() throws Exception {
        AppApplication.userToken = "";
        AppApplication.isTryMode = false;
        AppApplication.userInfo = null;
        AppApplication.userModel = new UserInfoModel();
        AppApplication.serverTime = 0;
        Field daoSession = AppApplication.class.getDeclaredField("daoSession");
        daoSession.setAccessible(true);
        daoSession.set(null, null);
        ActivityStack.activityMap.clear();
    }

    /** Logs in through the login endpoint and stores the token as the app's login does. */
    public static String login(String phone) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(host + "/api/v1/login").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("act=" + phone + "&pwd=" + MD5Util.md5(PASSWORD).toLowerCase() + "&uuid="
                    + URLEncoder.encode("test-device", "UTF-8")).getBytes("UTF-8"));
        }
        JsonObject body = JsonParser.parseReader(new InputStreamReader(connection.getInputStream(), "UTF-8")).getAsJsonObject();
        String token = body.get("detail").getAsString();
        AppApplication.userToken = token;
        DeviceHelper.putStringPref(RuntimeEnvironment.getApplication(), "com.pingshifen.student.UserToken", token);
        return token;
    }

    /** Idles the main looper until the condition holds, at most ten seconds. */
    public static boolean await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    private TestServer() {
    }
}
