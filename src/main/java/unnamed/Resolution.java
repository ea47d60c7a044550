package unnamed;

/** What a NameResolver resolves a reference to. */
public interface Resolution {
}
