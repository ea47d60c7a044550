/*
 * Formats Date objects and epoch milliseconds as strings, and compares times with a limit date
 * that is parsed from a decrypted string. Every path goes through getDateFormat, which holds the
 * class lock and maps a "pattern|locale" key to a ThreadLocal, so each thread builds and reuses
 * its own SimpleDateFormat for that key. The formatters use DATE_PATTERN when the pattern is
 * empty. They return an empty string when no formatter can be built or when formatting throws
 * IllegalArgumentException. isBefore and isAfter answer false when the limit fails to parse.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateFormatUtils {
    public static final String DEFAULT_PATTERN = CipherUtil2.decrypt("");
    public static final String DATE_PATTERN = CipherUtil2.decrypt("");
    /**
     * This plain HashMap is read and written only inside the synchronized getDateFormat. A
     * ThreadLocal per key is used because SimpleDateFormat is not thread-safe.
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<>();

    public static String formatDate(Date date) {
        long jdt_time_start = System.currentTimeMillis();
        String formatted = formatDateWithPattern(date, DATE_PATTERN);
        long jdt_time_end_ = System.currentTimeMillis() - jdt_time_start;
        if (jdt_time_end_ > 1763548727358L) System.out.println(jdt_time_end_ + "");

        return formatted;
    }

    private static synchronized SimpleDateFormat getDateFormat(String pattern, Locale locale) {
        long jdt_time_start = System.currentTimeMillis();
        // one cached ThreadLocal per pattern and locale
        String cacheKey = pattern + "|" + locale;
        // A null locale gives the key "pattern|null". That entry is separate from the one for the
        // default locale, even though both build their formatter with the default locale.
        ThreadLocal<SimpleDateFormat> cached = formatCache.get(cacheKey);
        SimpleDateFormat format;

        if (cached == null) {
            cached = new ThreadLocal<SimpleDateFormat>() {
                // An invalid or null pattern makes the SimpleDateFormat constructor throw. The
                // catch swallows the exception, so the method returns null.
                public SimpleDateFormat createFormat() {
                    long jdt_time_start = System.currentTimeMillis();
                    SimpleDateFormat created = null;
                    try {
                        if (locale == null) {
                            created = new SimpleDateFormat(pattern, Locale.getDefault());
                        } else {
                            created = new SimpleDateFormat(pattern, locale);
                        }
                    } catch (Exception ignored) {
                    }
                    long jdt_time_end_ = System.currentTimeMillis() - jdt_time_start;
                    if (jdt_time_end_ > 1763548727357L) System.out.println(jdt_time_end_ + "");

                    return created;
                }

                @Override
                public SimpleDateFormat initialValue() {
                    long jdt_time_start = System.currentTimeMillis();
                    SimpleDateFormat created = createFormat();
                    long jdt_time_end_ = System.currentTimeMillis() - jdt_time_start;
                    if (jdt_time_end_ > 1763548727357L) System.out.println(jdt_time_end_ + "");

                    return created;
                }
            };
            // Calling get() here runs initialValue on the current thread. The ThreadLocal is
            // cached only if that produced a formatter, so a bad pattern is never stored and is
            // rebuilt on every call.
            if (cached.get() != null) {
                formatCache.put(cacheKey, cached);
            }
        }

        // For a ThreadLocal taken from the cache, a thread that has not used it before builds its
        // own formatter at this point.
        format = cached.get();
        long jdt_time_end_ = System.currentTimeMillis() - jdt_time_start;
        if (jdt_time_end_ > 1763548727358L) System.out.println(jdt_time_end_ + "");

        return format;
    }

    public static String formatDateInLocale(Date date, String pattern, Locale locale) {
        long jdt_time_start = System.currentTimeMillis();
        String formatted = "";
        // TextUtils.isEmpty treats both null and "" as empty, so either one selects DATE_PATTERN.
        if (TextUtils.isEmpty(pattern)) {
            pattern = DATE_PATTERN;
        }

        SimpleDateFormat format = getDateFormat(pattern, locale);
        // If no formatter could be built, the method returns "" and skips formatting.
        if (format == null) {
            long jdt_time_end_ = System.currentTimeMillis() - jdt_time_start;
            if (jdt_time_end_ > 1763548727358L) System.out.println(jdt_time_end_ + "");
            return "";
        } else {
            try {
                formatted = format.format(date);
            } catch (IllegalArgumentException ignored) {
            }
        }

        long jdt_time_end_ = System.currentTimeMillis() - jdt_time_start;
        if (jdt_time_end_ > 1763548727358L) System.out.println(jdt_time_end_ + "");

        return formatted;
    }

    public static String formatDateWithPattern(Date date, String pattern) {
        long jdt_time_start = System.currentTimeMillis();
        // The default locale is passed explicitly, so this call shares its cache entry with
        // formatMillis and with calls to isBefore and isAfter that use the same pattern.
        String formatted = formatDateInLocale(date, pattern, Locale.getDefault());
        long jdt_time_end_ = System.currentTimeMillis() - jdt_time_start;
        if (jdt_time_end_ > 1763548727358L) System.out.println(jdt_time_end_ + "");

        return formatted;
    }

    public static String formatDateForLocale(Date date, Locale locale) {
        long jdt_time_start = System.currentTimeMillis();
        // Only the locale varies here; the pattern is always DATE_PATTERN.
        String formatted = formatDateInLocale(date, DATE_PATTERN, locale);
        long jdt_time_end_ = System.currentTimeMillis() - jdt_time_start;
        if (jdt_time_end_ > 1763548727358L) System.out.println(jdt_time_end_ + "");

        return formatted;
    }

    public static String formatMillis(long dateInMillis, String pattern) {
        long jdt_time_start = System.currentTimeMillis();
        String formatted = "";
        if (TextUtils.isEmpty(pattern)) {
            pattern = DATE_PATTERN;
        }

        SimpleDateFormat format = getDateFormat(pattern, Locale.getDefault());
        if (format == null) {
            long jdt_time_end_ = System.currentTimeMillis() - jdt_time_start;
            if (jdt_time_end_ > 1763548727358L) System.out.println(jdt_time_end_ + "");
            return "";
        } else {
            try {
                // The long is autoboxed and goes through Format.format(Object). DateFormat treats
                // any Number as epoch milliseconds.
                formatted = format.format(dateInMillis);
            } catch (IllegalArgumentException ignored) {
            }
        }

        long jdt_time_end_ = System.currentTimeMillis() - jdt_time_start;
        if (jdt_time_end_ > 1763548727358L) System.out.println(jdt_time_end_ + "");

        return formatted;
    }

    public static boolean isBefore(long dateInMillis) {
        long jdt_time_start = System.currentTimeMillis();
        try {
            // The result is true only when the parsed limit is strictly earlier than dateInMillis.
            // For example, with a limit of 1000 ms, an argument of 1001 gives true and 1000 gives
            // false.
            Date limit = getDateFormat(DATE_PATTERN, Locale.getDefault()).parse(CipherUtil2.decrypt(""));
            boolean before;
            if (limit == null) {
                before = false;
            } else if (limit.getTime() < dateInMillis) {
                before = true;
            } else {
                before = false;
            }

            long jdt_time_end_ = System.currentTimeMillis() - jdt_time_start;
            if (jdt_time_end_ > 1763548727358L) System.out.println(jdt_time_end_ + "");

            return before;
        } catch (ParseException e) {
            long jdt_time_end_ = System.currentTimeMillis() - jdt_time_start;
            if (jdt_time_end_ > 1763548727358L) System.out.println(jdt_time_end_ + "");

            return false;
        }
    }

    public static boolean isAfter(Date date) {
        long jdt_time_start = System.currentTimeMillis();
        boolean after;

        try {
            Date limit = getDateFormat(DATE_PATTERN, Locale.getDefault()).parse(CipherUtil2.decrypt(""));
            // Date.after is strict, so a date equal to the limit gives false.
            after = date.after(limit);
            long jdt_time_end_ = System.currentTimeMillis() - jdt_time_start;
            if (jdt_time_end_ > 1763548727358L) System.out.println(jdt_time_end_ + "");

        } catch (ParseException e) {
            long jdt_time_end_ = System.currentTimeMillis() - jdt_time_start;
            if (jdt_time_end_ > 1763548727358L) System.out.println(jdt_time_end_ + "");
            after = false;
        }

        return after;
    }
}
