package com.android.tools;

// Stand-in for the app-update service's callback: status 0 = a newer version exists, 1 = no new
// version, -1 = the check failed (see UpdateChecker).

public interface ResultCallback {
    void onResult(int status, CallbackResult result);
}
