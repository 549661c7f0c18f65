package com.android.tools;

// Stand-in for the cloud-storage upload SDK's entry point: it names the uploads (AuthRequest) of
// files to a bucket of the API server's storage.

import android.content.Context;

public class UploadManager {
    public UploadManager(Context context) {
    }

    public String getBucket(String name) {
        return name;
    }

    public AuthRequest createUploadTask(String bucket, String key) {
        return new AuthRequest(bucket, key);
    }
}
