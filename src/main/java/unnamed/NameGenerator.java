package unnamed;

/**
 * Generates a name for the given description.
 */
public interface NameGenerator {
    String generate(String description);
}
