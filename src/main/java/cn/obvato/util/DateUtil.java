/*
 * Formats the current time as text. Each call builds its own SimpleDateFormat, which isn't
 * thread-safe.
 */
package cn.obvato.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /** The current time as "yyyy-MM-dd HH:mm:ss". */
    public static String getSystemDateAll() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
