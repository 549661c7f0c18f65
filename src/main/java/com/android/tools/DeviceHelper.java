/*
 * Static helpers for device facts, stored settings and network state, with every preference kept
 * in one private SharedPreferences file. Display density and screen width are cached in two
 * places: in static fields for the life of the process, and in that preferences file. When nothing
 * is saved yet and getDensity or getScreenWidth is given an Activity, it measures the display and
 * saves height, width and the current density field. Later calls with any Context, including the
 * application context, can then read the saved values. The other methods query system services on
 * each call, and only getNetworkType keeps state, leaving its result in networkType.
 */
package com.android.tools;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.mellevia.study.AppApplication;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class DeviceHelper {
    private static final String TAG = DeviceHelper.class.getSimpleName();
    /**
     * Last result of getNetworkType: 0 for none, 1 for Wi-Fi, 2 or 3 for mobile. Each call of that
     * method overwrites it.
     */
    public static int networkType = 0;
    /**
     * A negative value means the density is not known yet. getDensity fills it from preferences or
     * from an Activity's display metrics and keeps it for the process.
     */
    private static float density = -1.0f;
    /**
     * Same rule as density: it stays negative until getScreenWidth loads or measures the width.
     */
    private static int cachedWidthPixels = -1;
    private static int cachedHeightPixels = -1;

    /**
     * Great-circle distance by the spherical law of cosines. Each input is turned from degrees to
     * radians by multiplying by π/180, the cosine of the central angle is computed, and its acos
     * is scaled by 6370000. Math.min caps the cosine at 1.0, so rounding for equal or nearly equal
     * points can't push it past 1 and make acos return NaN. Two equal points give 0.
     */
    public static double calculateDistance(double lat1, double lon1, double lat2, double lon2) {
        double Lat1r = (lat1 * 0.017453292519943295);
        double Lat2r = (lat2 * 0.017453292519943295);
        double Long1r = (lon1 * 0.017453292519943295);
        double Long2r = (0.017453292519943295 * lon2);
        return 6370000 * Math.acos(Math.min(1.0,
                Math.sin(Lat1r) * Math.sin(Lat2r) + Math.cos(Lat1r) * Math.cos(Lat2r) * Math.cos(Long2r - Long1r)));
    }

    /**
     * Returns 30 times the density, e.g. 60 at density 2.0. It passes the application context,
     * which can't measure the display, so it relies on a density cached or saved earlier;
     * otherwise getDensity returns -1.
     */
    public static float getScaledDefaultHeight() {
        return 30.0f * DeviceHelper.getDensity(AppApplication.getInstance());
    }

    /**
     * Lookup order is the static cache, then the saved preference, then the Activity's display
     * metrics. With a non-Activity context and nothing saved, density stays -1 and is returned,
     * and the next call tries again.
     */
    public static float getDensity(Context mContext) {
        if (density < 0.0f) {
            SharedPreferences deviceInfoPref = mContext.getSharedPreferences("com.pingshifen.student", 0);
            float tempDensity = deviceInfoPref.getFloat("com.pingshifen.student.DeviceDensity", -1.0f);
            if (tempDensity > 0.0f) {
                density = tempDensity;
            } else if (mContext instanceof Activity) {
                DisplayMetrics metrics = new DisplayMetrics();
                ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);
                density = metrics.density;
                // save density, height and width in Pref
                deviceInfoPref.edit().putFloat("com.pingshifen.student.DeviceDensity", density).apply();
                deviceInfoPref.edit().putInt("com.pingshifen.student.DeviceHeightPixel", metrics.heightPixels).apply();
                deviceInfoPref.edit().putInt("com.pingshifen.student.DeviceWidthPixel", metrics.widthPixels).apply();
            }
        }
        return density;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Uses reflection on the platform's internal dimen class to get the resource id stored in
     * status_bar_height, then resolves that id to pixels through this context's resources. If any
     * step throws, the exception is printed and the default of 38 pixels is returned.
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 38;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            // The instance is only there to satisfy Field.get; the value read from the field is
            // the resource id.
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * read SharedPreferences
     *
     * @param key, Preference key
     *             default value: -1
     */
    public static int getIntPref(Context context, String key) {
        // Mode 0 is Context.MODE_PRIVATE. Every preference helper here uses the same file, so a
        // key written by putIntPref is read back here, and -1 is returned when the key is missing.
        SharedPreferences defaultPref = context.getSharedPreferences("com.pingshifen.student", 0);
        int type = defaultPref.getInt(key, -1);
        return type;
    }

    /**
     * Builds an ID from three sources. ANDROID_ID's hash fills the high 64 bits of a UUID; in the
     * low 64 bits the device ID's hash is shifted above the SIM serial's hash. Appending "" turns
     * a null telephony value into the text "null" before hashing. If reading the telephony values
     * throws, for example without the phone-state permission, the Wi-Fi MAC address is used for
     * both. The result is the UUID's 32 hex digits with the dashes removed.
     */
    public static String getDeviceUuid(Context context) {
        String mImei = "";
        String mSimSerialNumber = "";
        try {
            TelephonyManager thiz = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);
            mImei = thiz.getDeviceId() + "";
            mSimSerialNumber = thiz.getSimSerialNumber() + "";
        } catch (Exception e) {
            mImei = DeviceHelper.getMacAddress(context);
            mSimSerialNumber = DeviceHelper.getMacAddress(context);
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID) + "";
        UUID deviceUuid = new UUID(androidId.hashCode(),
                ((long) mImei.hashCode() << 32) | mSimSerialNumber.hashCode());

        String deviceId = deviceUuid.toString().replace("-", "");
        return deviceId;
    }

    /**
     * read SharedPreferences
     *
     * @param key, key
     *             default value: ""
     */
    public static String getStringPref(Context context, String key) {
        SharedPreferences defaultPref = context.getSharedPreferences("com.pingshifen.student", 0);
        String type = defaultPref.getString(key, "");
        return type;
    }

    /**
     * Collects the BSSIDs from the latest Wi-Fi scan with the colons removed, so
     * "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff". Only when the scan gives nothing does it copy
     * AppApplication's cachedBssids instead. With neither source, it returns an empty list, never
     * null.
     */
    public static List<String> getWifiBssids(Context context) {
        List<String> bssidList = new ArrayList<String>();
        WifiManager wifiManager = (WifiManager) context.getSystemService(context.WIFI_SERVICE);
        if (wifiManager != null && wifiManager.getScanResults() != null && wifiManager.getScanResults().size() > 0) {
            for (ScanResult scanResult : wifiManager.getScanResults()) {
                bssidList.add(scanResult.BSSID.replace(":", ""));
            }
        }
        // fall back to the BSSIDs kept by the application
        if (bssidList.size() == 0 && AppApplication.getInstance().cachedBssids != null
                && AppApplication.getInstance().cachedBssids.size() > 0) {
            bssidList.addAll(AppApplication.getInstance().cachedBssids);
        }
        return bssidList;
    }

    /**
     * set first launch
     */
    public static void setFirstLaunchDone(Context context) {
        // Clears the flag that isFirstLaunch reads; until this runs, isFirstLaunch returns true.
        context.getSharedPreferences("com.pingshifen.student", 0).edit()
                .putBoolean("com.pingshifen.student.AppIsFirstLaunch", false).apply();
    }

    /**
     * write into SharedPreferences
     */
    public static void putIntPref(Context context, String key, int val) {
        context.getSharedPreferences("com.pingshifen.student", 0).edit()
                .putInt(key, val).apply();
    }

    /**
     * write into SharedPreferences
     */
    public static void putStringPref(Context context, String key, String val) {
        context.getSharedPreferences("com.pingshifen.student", 0).edit()
                .putString(key, val).apply();
    }

    /**
     * write into SharedPreferences
     */
    public static void putBooleanPref(Context context, String key, boolean val) {
        context.getSharedPreferences("com.pingshifen.student", 0).edit()
                .putBoolean(key, val).apply();
    }

    /**
     * copy text to ClipboardManager
     */
    public static void copyToClipboard(String Str) {
        // If the clipboard lookup or setText throws, the exception is caught and a failure toast
        // is shown instead of the success toast.
        try {
            ClipboardManager clip = (ClipboardManager) AppApplication.getInstance().getSystemService(AppApplication.CLIPBOARD_SERVICE);
            clip.setText(Str);
            MessageHelper.showLongToast(AppApplication.getInstance(), "已复制到剪切版");
        } catch (Exception e) {
            e.printStackTrace();
            MessageHelper.showLongToast(AppApplication.getInstance(), "复制失败");
        }
    }

    /**
     * check if this is the newly installed app
     */
    public static boolean isFirstLaunch(Context context) {
        // A missing flag counts as a first launch, so the default is true.
        SharedPreferences defaultPref = context.getSharedPreferences("com.pingshifen.student", 0);
        boolean type = defaultPref.getBoolean("com.pingshifen.student.AppIsFirstLaunch", true);
        return type;
    }

    /**
     * read SharedPreferences
     *
     * @param key, Preference key
     *             default value: false
     */
    public static boolean getBooleanPref(Context context, String key) {
        SharedPreferences defaultPref = context.getSharedPreferences("com.pingshifen.student", 0);
        boolean type = defaultPref.getBoolean(key, false);
        return type;
    }

    /**
     * Returns this package's installed versionCode, or -1 when the context is null or the package
     * can't be found.
     */
    public static int getVersionCode(Context mContext) {
        int versionCode = -1;
        if (mContext != null) {
            String pkName = mContext.getPackageName();
            try {
                versionCode = mContext.getPackageManager().getPackageInfo(
                        pkName, 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return versionCode;
    }

    /**
     * Reads the MAC address of the current Wi-Fi connection. getDeviceUuid falls back to this when
     * the telephony values can't be read.
     */
    public static String getMacAddress(Context context) {
        String mac = "";
        WifiManager wifi = (WifiManager) context.getSystemService(context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        mac = info.getMacAddress();
        return mac;
    }

    /**
     * Same scan as getWifiBssids but without the cached fallback, so the list can be empty.
     */
    public static List<String> getWifiBssidList(Context context) {
        List<String> bssidList = new ArrayList<String>();
        WifiManager wifiManager = (WifiManager) context.getSystemService(context.WIFI_SERVICE);
        if (wifiManager != null && wifiManager.getScanResults() != null && wifiManager.getScanResults().size() > 0) {
            for (ScanResult scanResult : wifiManager.getScanResults()) {
                bssidList.add(scanResult.BSSID.replace(":", ""));
            }
        }
        return bssidList;
    }

    /**
     * True only when there is an active network that is connected or still connecting; false when
     * there is no active network.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Mirrors getDensity: static cache first, then the saved width, then an Activity's display
     * metrics, which also saves height and width. With a non-Activity context and nothing saved,
     * it returns -1.
     */
    public static int getScreenWidth(Context context) {
        if (cachedWidthPixels < 0) {
            SharedPreferences deviceInfoPref = context.getSharedPreferences("com.pingshifen.student", 0);
            int tempWidth = deviceInfoPref.getInt("com.pingshifen.student.DeviceWidthPixel", -1);
            if (tempWidth > 0) {
                cachedWidthPixels = tempWidth;
            } else if (context instanceof Activity) {
                DisplayMetrics metrics = new DisplayMetrics();
                ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
                cachedWidthPixels = metrics.widthPixels;
                // save density, height and width in Pref
                deviceInfoPref.edit().putFloat("com.pingshifen.student.DeviceDensity", density).apply();
                deviceInfoPref.edit().putInt("com.pingshifen.student.DeviceHeightPixel", metrics.heightPixels).apply();
                deviceInfoPref.edit().putInt("com.pingshifen.student.DeviceWidthPixel", metrics.widthPixels).apply();
            }
        }
        return cachedWidthPixels;
    }

    /**
     * @param mContext - you can get this from getActivity() method.
     * @return If context is valid, this returns package version name, otherwise returns 1.0.0
     */
    public static String getVersionName(Context mContext) {
        String versionName = "1.0.0";
        if (mContext != null) {
            String pkName = mContext.getPackageName();
            try {
                versionName = mContext.getPackageManager().getPackageInfo(
                        pkName, 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return versionName;
    }

    /**
     * Returns the version code saved by an earlier call, or 0 if none was saved. Only when given
     * an Activity does it then overwrite that value with the current version code. A caller can
     * compare the result with getVersionCode, and after one Activity call, later calls return the
     * current code.
     */
    public static int getSavedVersionCode(Context context) {
        SharedPreferences deviceInfoPref = context.getSharedPreferences("com.pingshifen.student", 0);
        int versionCode = deviceInfoPref.getInt("com.pingshifen.student.DeviceVersionCode", 0);
        if (context instanceof Activity) {
            // save version code in Pref
            deviceInfoPref.edit().putInt("com.pingshifen.student.DeviceVersionCode", getVersionCode(context)).apply();
        }
        return versionCode;
    }

    /**
     * Maps the active network to a code and stores it in networkType. The code is 1 for Wi-Fi, 3
     * for mobile whose extra info is "cmnet" in any letter case, and 2 for any other non-empty
     * mobile extra info. It is 0 for no network, for a network that is neither Wi-Fi nor mobile,
     * and for mobile with empty extra info.
     */
    public static int getNetworkType(Context context) {
        // Reset first, so the early return for no network leaves 0 in the shared field.
        networkType = 0;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null) {
            return networkType;
        }
        int nType = info.getType();
        if (nType == ConnectivityManager.TYPE_WIFI) {
            networkType = 1;
        } else if (nType == ConnectivityManager.TYPE_MOBILE) {
            // current network
            String net = info.getExtraInfo();
            if (!TextUtils.isEmpty(net)) {
                if (net.toLowerCase().equals("cmnet")) {
                    networkType = 3;
                } else {
                    networkType = 2;
                }
            }
        }

        return networkType;
    }
}
