/*
 * A single-method predicate that accepts or rejects a long time value.
 */
package unnamed;

public interface TimeFilter {

    public abstract boolean accept(long time);

}
