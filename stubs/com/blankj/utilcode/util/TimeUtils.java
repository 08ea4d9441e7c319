// Stands in for blankj's AndroidUtilCode class TimeUtils.
package com.blankj.utilcode.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class TimeUtils {

    /**
     * Tells a "yyyy-MM-dd HH:mm:ss" time relative to now: 刚刚, N分钟前, 今天 HH:mm, 昨天 HH:mm;
     * an earlier, future or unreadable time is returned as it is.
     */
    public static String getFriendlyTimeSpanByNow(String time) {
        long millis;
        try {
            millis = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time).getTime();
        } catch (Exception e) {
            return time;
        }
        long span = System.currentTimeMillis() - millis;
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long dayStart = today.getTimeInMillis();
        if (span < 0) {
            return time;
        } else if (span < 60 * 1000) {
            return "刚刚";
        } else if (span < 60 * 60 * 1000) {
            return span / (60 * 1000) + "分钟前";
        } else if (millis >= dayStart) {
            return String.format(Locale.getDefault(), "今天 %tR", millis);
        } else if (millis >= dayStart - 24 * 60 * 60 * 1000) {
            return String.format(Locale.getDefault(), "昨天 %tR", millis);
        }
        return time;
    }
}
