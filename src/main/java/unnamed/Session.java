package unnamed;

/** The session an Identifiable belongs to. */
public interface Session {
}
