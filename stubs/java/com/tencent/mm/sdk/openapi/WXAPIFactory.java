package com.tencent.mm.sdk.openapi;

// Stand-in for the WeChat SDK's factory. The WeChat app is not here: the API it makes records what
// the app registers and asks to share (tests read the lists below), and a share completes at once,
// so it broadcasts share_complete as the app's WeChat callback activity would after a share.

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {
    public static final List<String> registeredApps = new ArrayList<String>();
    public static final List<SendMessageToWX.Req> sentRequests = new ArrayList<SendMessageToWX.Req>();

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                registeredApps.add(id);
                return true;
            }

            @Override
            public boolean sendReq(SendMessageToWX.Req req) {
                sentRequests.add(req);
                context.sendBroadcast(new Intent("com.pingshifen.student.share_complete"));
                return true;
            }
        };
    }
}
