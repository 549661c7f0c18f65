package com.android.tools;

// Stand-in for the app-update service's result: the newest version the API server offers.

public class CallbackResult {
    int version_code;
}
