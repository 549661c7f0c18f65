/*
 * Deletes the same three folders that CacheSizeTask measures, skipping the external cache when it
 * is null, then notifies the settings Handler.
 */
package com.android.tools;

import com.mellevia.study.activity.SettingActivity;

import java.io.File;

class ClearCacheRunnable implements Runnable {
    final ClearCacheDialogListener owner;
    ClearCacheRunnable(ClearCacheDialogListener owner){this.owner=owner;}
    @Override
    public void run() {
        FileUtil.deleteFile(MediaFileHelper.getOutputFile(1).getParentFile());
        FileUtil.deleteFile(SettingActivity.getContext(owner.activity).getCacheDir());
        File externalCache = SettingActivity.getContext(owner.activity).getExternalCacheDir();
        if (externalCache != null) {
            FileUtil.deleteFile(externalCache);
        }
        // SettingMessageHandler answers message 0 by running a new CacheSizeTask, so the shown
        // size is measured again after deletion.
        SettingActivity.getHandler(owner.activity).sendEmptyMessage(0);
    }
}
