package unnamed;

/**
 * Identifiable.
 */
public interface Identifiable {

    /**
     * Returns the Session associated with this object.
     */
    Session getSession();

    /** Returns unique id. */
    Object getUid();

}
