/*
 * Single mutable flag; hidden starts false until a caller sets it.
 */
package unnamed;

/** One fetched ref as ScopeNode records it; hidden entries are not kept for merging. */
public class ScopeItem {
    public boolean hidden;
}
