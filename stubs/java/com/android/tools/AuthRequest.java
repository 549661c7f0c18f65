package com.android.tools;

// Stand-in for the cloud-storage upload SDK's upload of one file: it stores the bytes on the API
// server by HTTP PUT to AppConfig.hostUrl + "/storage/" + bucket + "/" + key, off the main thread,
// then tells the callback, on the main thread, onSuccess with that URL (where the file is read
// back) or onFailure on an I/O error or a non-2xx answer.

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AuthRequest {
    private final String url;
    private BaseCallback callback;

    AuthRequest(String bucket, String key) {
        url = AppConfig.hostUrl + "/storage/" + bucket + "/" + key;
    }

    public void setCallback(BaseCallback callback) {
        this.callback = callback;
    }

    public String getUrl() {
        return url;
    }

    public void upload(String path, String mime) throws FileNotFoundException {
        put(new FileInputStream(path), mime);
    }

    public void upload(byte[] data, String mime) {
        put(new ByteArrayInputStream(data), mime);
    }

    private void put(final InputStream in, final String mime) {
        new Thread() {
            @Override
            public void run() {
                UploadError error = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("PUT");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", mime);
                    OutputStream out = connection.getOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                    out.close();
                    int code = connection.getResponseCode();
                    connection.disconnect();
                    if (code / 100 != 2) {
                        error = new UploadError("HTTP " + code);
                    }
                } catch (IOException e) {
                    error = new UploadError(e.toString());
                } finally {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
                final UploadError result = error;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null && result == null) {
                            callback.onSuccess(url);
                        } else if (callback != null) {
                            callback.onFailure(url, result);
                        }
                    }
                });
            }
        }.start();
    }
}
