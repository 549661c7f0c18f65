package com.android.tools;

import android.support.annotation.Keep;
import java.io.Serializable;

/**
 * Generic response envelope with a status, a payload of type T in the field named detail, and a
 * server time, all exposed through getters only.
 */
public class ServerResponse<T> implements Serializable {

    @Keep
    public static final int SUCCESS       = 1;
    @Keep
    public static final int ERROR         = 0;
    /**
     * Starts at -1, which matches neither SUCCESS nor ERROR until a value is set.
     */
    private             int status        = -1;
    private             T   detail;
    private             int server_time;

    public int getStatus() {
        return status;
    }

    public T getData() {
        return detail;
    }

    public int getServerTime() {
        return server_time;
    }

}
