/*
 * isCached is a plain substring test: "ab" against "cab,d" gives true, and a null on either side
 * gives false.
 */
package unnamed;

/** Debug filter: a position the debug tools pick, and whether a source is filtered out for a list of positions. */
public class PositionFilter {
    public static String sAdPosition;

    public static boolean isCached(String source, String positions) {
        return source != null && positions != null && positions.contains(source);
    }
}
