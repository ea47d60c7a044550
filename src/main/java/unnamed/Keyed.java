package unnamed;

/** Something that is looked up by its name (NamedFlag). */
public interface Keyed {
}
