/*
 * Builds file locations for captured media in a "MyAnswers" folder under the public Pictures
 * directory, named by type and timestamp. It also makes image file names from the device id and
 * the current time in milliseconds.
 */
package com.android.tools;

import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.mellevia.study.AppApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MediaFileHelper {
    public static Uri getOutputUri(int type) {
        File file = getOutputFile(type);
        // Returns null whenever getOutputFile does, so callers must check before using the Uri.
        return file == null ? null : Uri.fromFile(file);
    }

    public static File getOutputFile(int type) {
        // A "removed" storage state shows a short toast (duration 0 is Toast.LENGTH_SHORT) and
        // yields null.
        if ("removed".equals(Environment.getExternalStorageState())) {
            Toast.makeText(AppApplication.getAppContext(), "oh,no, SD卡不存在", 0).show();
            return null;
        }
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyAnswers");
        // mkdirs runs only when the folder is missing; if it fails, the path is logged and null is
        // returned.
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            Logger.info("MyAnswers", "创建图片存储路径目录失败");
            Logger.info("MyAnswers", "mediaStorageDir : " + mediaStorageDir.getPath());
            return null;
        }
        return new File(buildMediaPath(mediaStorageDir, type));
    }

    public static String createImageFileName() {
        String imgFileName = "ANDROID" + DeviceHelper.getDeviceUuid(AppApplication.getAppContext()) + System.currentTimeMillis() + ".jpg";
        return imgFileName;
    }

    private static String buildMediaPath(File dir, int type) {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String path = dir.getPath() + File.separator;
        // Type 1 gives IMG_ plus a yyyyMMdd_HHmmss timestamp with .jpg, and type 2 gives VIDEO_
        // plus the timestamp with .mp4, both inside dir. Any other type returns null.
        if (type == 1) {
            return path + "IMG_" + timeStamp + ".jpg";
        } else if (type == 2) {
            return path + "VIDEO_" + timeStamp + ".mp4";
        } else {
            return null;
        }
    }
}
