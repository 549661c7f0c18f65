/*
 * Measures the app's cache on a background thread and shows the total on the settings screen. It
 * sums three folders: the one holding MediaFileHelper.getOutputFile(1), the internal cache and,
 * when it exists, the external cache. The result is handed to the activity's Handler as a
 * CacheSizeUpdateRunnable.
 */
package com.android.tools;

import android.os.AsyncTask;

import com.mellevia.study.activity.SettingActivity;

import java.io.File;

public class CacheSizeTask extends AsyncTask<Void, Integer, Void> {
    final SettingActivity activity;

    public CacheSizeTask(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            long totalFileSize = FileUtil.getFileSize(MediaFileHelper.getOutputFile(1).getParentFile());
            File internalFolder = SettingActivity.getContext(activity).getCacheDir();
            totalFileSize += FileUtil.getFileSize(internalFolder);
            File externalCache = SettingActivity.getContext(activity).getExternalCacheDir();
            // getExternalCacheDir returns null when shared storage is not available, so that
            // folder is skipped and not counted.
            if (externalCache != null) {
                totalFileSize += FileUtil.getFileSize(externalCache);
            }
            // Float division by 1024 twice turns bytes into megabytes, e.g. 5,242,880 bytes gives
            // 5.0.
            final float theSize = totalFileSize / 1024f / 1024f;
            // Posted instead of set directly because doInBackground runs off the main thread.
            SettingActivity.getHandler(activity).post(new CacheSizeUpdateRunnable(this, theSize));
        } catch (Exception e) {
            // On any failure nothing is posted, so the size label keeps its earlier text.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }
}
