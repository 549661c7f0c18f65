/*
 * Application singleton that keeps the app-wide login and user state in static fields. At startup
 * it builds the shared Volley queue, image loader, upload manager, location client and online
 * config, and registers the push alias. getInstance and getAppContext return it only after
 * onCreate has run. The database session opens lazily on first request, and a Handler clears the
 * cached Wi-Fi BSSIDs some minutes after they were last stored.
 */
package com.mellevia.study;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.android.tools.AppConfig;
import com.android.tools.CacheClearHandler;
import com.android.tools.DaoMaster;
import com.android.tools.DaoSession;
import com.android.tools.DevOpenHelper;
import com.android.tools.DeviceHelper;
import com.android.tools.LocationListener;
import com.android.tools.OnlineConfigListener;
import com.android.tools.TagAliasListener;
import com.android.tools.UploadManager;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.baidu.location.LocationClient;
import com.mellevia.study.data.model.UserInfoModel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.onlineconfig.OnlineConfigAgent;

import cn.jpush.android.api.JPushInterface;

import java.util.List;

public class AppApplication extends Application {

    /**
     * Set in onCreate; null before it runs.
     */
    private static AppApplication instance;
    private static DaoSession daoSession;

    // Sent as W-AUTH-TOKEN by ApiRequest.
    public static String userToken = "";
    public static boolean isTryMode = false;
    public static UserInfoModel userInfo;
    // Body of the change-password request.
    public static UserInfoModel userModel = new UserInfoModel();
    // Unix seconds, from the last response that carried server_time.
    public static int serverTime;

    public DisplayImageOptions displayOptions;
    public UploadManager uploadManager;
    public LocationClient locationClient;
    // BSSIDs seen last; cleared clearWifiTime minutes after they were stored.
    public List<String> cachedBssids;

    /**
     * The one Volley queue for the app, handed out by getRequestQueue.
     */
    private RequestQueue requestQueue;
    private Handler handler;

    public static AppApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    /**
     * Opens the database on the first call and reuses the session after. The helper gets the
     * application context, so no activity is held by it.
     */
    public static DaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            DevOpenHelper helper = new DevOpenHelper(context.getApplicationContext(), "study-db", null);
            daoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
        }
        return daoSession;
    }

    public static boolean isLogin() {
        // A null or empty token means logged out, so clearing userToken logs the user out.
        return !TextUtils.isEmpty(userToken);
    }

    public static boolean isTestAccount() {
        // True only while the token is the trial-student token from AppConfig.
        return AppConfig.tryTokenStudent.equals(userToken);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Messages sent to this handler, such as the what-100 message from updateWifiBssids, are
        // handled by CacheClearHandler.
        handler = new Handler(new CacheClearHandler(this));
        requestQueue = Volley.newRequestQueue(this);

        displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(displayOptions).build());

        uploadManager = new UploadManager(this);

        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(new LocationListener(this));

        // The listener is set before updateOnlineConfig, so a fetched config reaches it.
        OnlineConfigAgent.getInstance().setOnlineConfigListener(new OnlineConfigListener(this));
        OnlineConfigAgent.getInstance().updateOnlineConfig(this);

        // The server knows a device by the uuid sent at login and registration.
        JPushInterface.setAlias(this, DeviceHelper.getDeviceUuid(this), new TagAliasListener(this));
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    /**
     * An empty list keeps the BSSIDs stored before, so a sign-in right after Wi-Fi drops still has
     * them.
     */
    public void updateWifiBssids(List<String> bssids) {
        if (bssids != null && bssids.size() > 0) {
            cachedBssids = bssids;
            handler.removeMessages(100);
            // Removing first leaves one pending clear, so storing a new list restarts the timer.
            // With clearWifiTime 5, the clear comes 5 × 60 × 1000 = 300000 ms later, and the L
            // suffix makes the product a long.
            handler.sendEmptyMessageDelayed(100, AppConfig.clearWifiTime * 60 * 1000L);
        }
    }
}
