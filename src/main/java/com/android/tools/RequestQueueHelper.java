package com.android.tools;

import com.android.volley.Request;
import com.mellevia.study.AppApplication;

public class RequestQueueHelper {

    public static void addToQueue(Request<?> request, Object tag) {
        // A null tag leaves the request untagged, so cancelAll cannot reach it.
        if (tag != null) {
            request.setTag(tag);
        }
        AppApplication.getInstance().getRequestQueue().add(request);
    }

    public static void cancelAll(Object tag) {
        AppApplication.getInstance().getRequestQueue().cancelAll(tag);
    }
}
