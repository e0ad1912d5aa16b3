/*
 * Defers to the platform's isToday check; passing a null date throws NullPointerException.
 */
package app.utils;

import java.util.Date;

public final class DateUtils {
    /**
     * True when the date falls on the current day in the default time zone.
     */
    public static boolean isToday(Date date) {
        return android.text.format.DateUtils.isToday(date.getTime());
    }
}
