package com.umeng.onlineconfig;

// Stand-in for the online-config service's listener: told the parameters after each update.

import org.json.JSONObject;

public interface UmengOnlineConfigureListener {
    void onDataReceived(JSONObject data);
}
