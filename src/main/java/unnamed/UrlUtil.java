/*
 * Trims surrounding whitespace from a URL and turns null into an empty string, so callers never
 * get null back.
 */
package unnamed;

/** URL helpers for the sign-in pages. */
public final class UrlUtil {
    private UrlUtil() {
    }

    /** The URL without surrounding blanks ("" for none). */
    public static String normalizeUrl(String url) {
        return url == null ? "" : url.trim();
    }
}
