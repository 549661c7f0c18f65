/*
 * Shared date patterns plus two helpers: one converts density-independent pixels to device pixels,
 * the other formats epoch milliseconds as "yyyy-MM-dd HH:mm".
 */
package com.android.tools;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class DateFormats {
    private static long lastTime = 0L;
    public static DateFormat dottedDateFormat = new SimpleDateFormat("yyyy.MM.d");
    public static DateFormat chineseDateTimeFormat = new SimpleDateFormat("yyyy年MM月d日 HH:mm:ss");
    public static DateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static DateFormat dateTimeMinuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static DateFormat monthDayTimeFormat = new SimpleDateFormat("MM月dd日 HH:mm");
    public static DateFormat bracketedMonthDayFormat = new SimpleDateFormat("【MM月dd日】");
    public static DateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm");
    private static String[] imageSuffixes = {".jpeg", ".jpg", ".png", ".gif"};

    /**
     * Uses the display metrics of the given context, so the same dp value gives different results
     * on screens of different density.
     */
    public static int dpToPx(Context context, float dp) {
        Resources r = context.getResources();
        // The cast truncates, e.g. 10dp at density 1.5 gives 15 and
        // 1dp at 0.75 gives 0.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        return px;
    }

    /**
     * The long is boxed because DateFormat.format(Object) takes a Number as milliseconds since the
     * epoch. The output uses the default time zone and ends at minutes.
     */
    public static String formatDateTime(long date) {
        String timeText = dateTimeMinuteFormat.format(Long.valueOf(date));
        return timeText;
    }
}
