/*
 * Both equals and hashCode depend only on the runtime class, so equal objects share a hash; a
 * subclass object never equals a parent-class object.
 */
package unnamed;

/** Base of the ad records (AdPositionConfig): it holds no state of its own, so two records of one class are equal here. */
public class BaseRecord {
    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass();
    }

    @Override
    public int hashCode() {
        return getClass().getName().hashCode();
    }
}
