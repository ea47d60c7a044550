/*
 * Untyped get and set pair; no type is enforced on the value.
 */
package unnamed;

/** A holder carrying one tag value. */
public interface TaggedHolder {
    Object getValue();

    void setValue(Object value);
}
