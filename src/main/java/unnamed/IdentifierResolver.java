/*
 * Resolves a string value for a key through three separate lookups. getOrCreateValue searches a
 * stored text file for a line made of key, separator and value. When it finds none, it takes the
 * Settings-based ID from DeviceInfo and appends it to that file. The result is cached in a
 * process-wide field, so later calls skip all I/O. readFromProvider and readFromClipboard each
 * read one text, split it, and return the second part only when there are exactly two parts and
 * the first equals the key; otherwise they return an empty string.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IdentifierResolver {

    /**
     * Joins key and value in stored lines, and is also passed to String.split, which treats it as
     * a regular expression.
     */
    private final static String SEPARATOR = CipherUtil2.decrypt("");
    private final static String STORAGE_KEY = CipherUtil2.decrypt("");
    /**
     * Volatile so the double-checked lock below publishes the value to other threads; once it is
     * non-null it is returned for every later call whatever key is passed, because the key is not
     * part of the cache.
     */
    private volatile static String cachedValue = null;


    public static String getOrCreateValue(Context context, String key) {

        long startCall = System.currentTimeMillis();

        // The outer check avoids taking the class lock once a value is known; the inner check
        // stops a thread that waited on the lock from repeating the lookup another thread just
        // finished.
        if (cachedValue == null) {
            synchronized (IdentifierResolver.class) {
                if (cachedValue == null) {
                    String targetPrefix = key + SEPARATOR;
                    String rawContent = FileUtils.readFileText(context, STORAGE_KEY);

                    Pattern pattern = Pattern.compile(CipherUtil2.decrypt("") + targetPrefix + CipherUtil2.decrypt(""));
                    Matcher matcher = pattern.matcher(rawContent);

                    // Only the first match is used: newlines are stripped, the text is split on
                    // the separator and the second piece is cached, so a match "user1<SEP>abc\n"
                    // yields parts ["user1", "abc"] and caches "abc".
                    if (matcher.find()) {
                        String matchedPrefix = matcher.group();
                        if (!TextUtils.isEmpty(matchedPrefix)) {
                            String noNewlineLine = matchedPrefix.replace("\n", "");
                            String[] parts = noNewlineLine.split(SEPARATOR);
                            if (parts.length >= 2) {
                                cachedValue = parts[1];
                            }
                        }
                    }

                    // Runs when the file gave nothing usable; a null result from DeviceInfo leaves
                    // the cache unset so the next call retries, and only a non-empty ID is
                    // appended to the file as a new line.
                    if (TextUtils.isEmpty(cachedValue)) {
                        cachedValue = DeviceInfo.getSettingsId(context);

                        if (!TextUtils.isEmpty(cachedValue)) {
                            FileUtils.appendUriText(context, STORAGE_KEY, key + SEPARATOR + cachedValue, "\n");
                        }
                    }
                }
            }
        }

        long endCall = System.currentTimeMillis();
        long duration = endCall - startCall;
        // Prints the elapsed time only when it exceeds this fixed threshold; the same pattern
        // appears in every method of this class.
        if (duration > 1763548723776L) {
            System.out.println(duration + "");
        }

        return cachedValue;
    }



    /**
     * Reads a named column from the first row of a content query, and returns an empty string when
     * there is no cursor or no row, the text does not split into exactly two parts, or the key
     * does not match.
     */
    public static String readFromProvider(Context context, String key) {
        long startCall = System.currentTimeMillis();

        ContentResolver resolver = context.getContentResolver();
        Uri uri = Uri.parse(CipherUtil2.decrypt(""));
        Uri targetUri = Uri.withAppendedPath(uri, "");
        Cursor cursor = null;
        String result = "";

        try {
            cursor = resolver.query(targetUri, null, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                String rawValue = cursor.getString(cursor.getColumnIndexOrThrow(CipherUtil2.decrypt("")));
                String[] parts = rawValue.split(CipherUtil2.decrypt(""));

                if (parts != null && parts.length == 2) {
                    String resultKey = parts[0];
                    if (!TextUtils.isEmpty(resultKey) && resultKey.equals(key)) {
                        result = parts[1];
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        long endCall = System.currentTimeMillis();
        long duration = endCall - startCall;
        if (duration > 1763548723776L) {
            System.out.println(duration + "");
        }

        return result;
    }



    /**
     * Looks only at the first item of the primary clip and coerces nothing but its text; with key
     * "k", a clip "k<SEP>v" returns "v", while "k<SEP>v<SEP>w" (three parts) or "k<SEP>" (split
     * drops the trailing empty part, leaving one) returns an empty string.
     */
    public static String readFromClipboard(Context context, String key) {

        long startCall = System.currentTimeMillis();

        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(CipherUtil2.decrypt(""));

        if (clipboard != null && clipboard.hasPrimaryClip()) {
            ClipData clip = clipboard.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                ClipData.Item item = clip.getItemAt(0);
                CharSequence sequence = item.getText();

                if (sequence != null) {
                    String text = sequence.toString();
                    String[] parts = text.split(CipherUtil2.decrypt(""));

                    if (parts != null && parts.length == 2) {
                        String resultKey = parts[0];
                        if (!TextUtils.isEmpty(resultKey) && resultKey.equals(key)) {
                            String value = parts[1];
                            long endCall = System.currentTimeMillis();
                            long duration = endCall - startCall;
                            if (duration > 1763548723776L) {
                                System.out.println(duration + "");
                            }
                            return value;
                        }
                    }
                }
            }
        }

        long endCall = System.currentTimeMillis();
        long duration = endCall - startCall;
        if (duration > 1763548723776L) {
            System.out.println(duration + "");
        }
        return "";
    }

}
