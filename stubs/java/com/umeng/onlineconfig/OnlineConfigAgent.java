package com.umeng.onlineconfig;

// Stand-in for the online-config service. Its parameters come from a java.util.Properties file:
// the file named by the system property "onlineconfig.file", or else the app's asset
// "onlineconfig.properties"; with neither, it has no parameters and every key answers null.
// Key "hostURL" points the app at its API server.

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.Properties;

public class OnlineConfigAgent {
    private static final OnlineConfigAgent instance = new OnlineConfigAgent();
    private Properties params;
    private UmengOnlineConfigureListener listener;

    public static OnlineConfigAgent getInstance() {
        return instance;
    }

    public void setOnlineConfigListener(UmengOnlineConfigureListener listener) {
        this.listener = listener;
    }

    public String getConfigParams(Context context, String key) {
        if (params == null) {
            params = load(context);
        }
        return params.getProperty(key);
    }

    /** Reloads the settings file and tells the listener the parameters. */
    public void updateOnlineConfig(Context context) {
        params = load(context);
        if (listener != null) {
            listener.onDataReceived(new JSONObject((Map) params));
        }
    }

    private static Properties load(Context context) {
        Properties p = new Properties();
        String path = System.getProperty("onlineconfig.file");
        try {
            InputStream in = path != null && new File(path).isFile() ? new FileInputStream(path)
                    : context.getAssets().open("onlineconfig.properties");
            try {
                p.load(new InputStreamReader(in, "UTF-8"));
            } finally {
                in.close();
            }
        } catch (Exception e) {
            // no settings file: no parameters
        }
        return p;
    }
}
