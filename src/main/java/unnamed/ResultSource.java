package unnamed;

/** The source a result callback belongs to. */
public interface ResultSource {
}
