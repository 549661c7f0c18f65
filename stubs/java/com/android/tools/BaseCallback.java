package com.android.tools;

// Stand-in for the cloud-storage upload SDK's callback: the outcome of an AuthRequest's upload, on
// the main thread.

public abstract class BaseCallback {
    public abstract void onSuccess(String url);

    public abstract void onProgress(String url, int current, int total);

    public abstract void onFailure(String url, UploadError error);
}
