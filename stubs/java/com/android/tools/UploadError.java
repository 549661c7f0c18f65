package com.android.tools;

// Stand-in for the cloud-storage upload SDK's error: why an upload failed.

public class UploadError extends Exception {
    UploadError(String message) {
        super(message);
    }
}
