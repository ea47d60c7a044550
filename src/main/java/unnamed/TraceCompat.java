/*
 * Forwards trace-section begin and end calls to android.os.Trace on API 18 and above, and does
 * nothing on older versions.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;

import android.os.Trace;

import androidx.annotation.RequiresApi;

/**
 * Exposes methods in {@link android.os.Trace} in a compatible manner.
 */
public final class TraceCompat {

    private TraceCompat() {
    }

    /**
     * @see android.os.Trace#beginSection
     */
    public static void beginSection(String sectionName) {
        // The Trace call sits in a separate @RequiresApi method, so older devices never execute
        // it.
        if (Util.SDK_INT >= 18) {
            beginSectionV18(sectionName);
        }
    }

    /**
     * @see android.os.Trace#endSection
     */
    public static void endSection() {
        // Must pair with an earlier beginSection on the same thread, as Trace requires.
        if (Util.SDK_INT >= 18) {
            endSectionV18();
        }
    }

    @RequiresApi(18)
    private static void beginSectionV18(String sectionName) {
        Trace.beginSection(sectionName);
    }

    @RequiresApi(18)
    private static void endSectionV18() {
        Trace.endSection();
    }

}
