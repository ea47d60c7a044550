/*
 * Static helpers that return null for a null Context and otherwise delegate to a provider's
 * getInstance with the given source; defaultSource returns null.
 */
package unnamed;

import android.content.Context;

public class SourceFactory {

    public static ContentSource createContentSource(Context context, String source) {
        if (context == null) return null;
        return ContentSourceFactory.getInstance(context, source);
    }

    public static ReportClient createResourceSource(Context context, String defaultSource) {
        if (context == null) return null;
        return ReportClientProvider.getInstance(context, defaultSource);
    }

    public static String defaultSource() {
        return null;
    }
}
