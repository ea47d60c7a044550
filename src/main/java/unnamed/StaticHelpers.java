package unnamed;

/**
 * Final with a private constructor, so it can be neither subclassed nor instantiated. It declares
 * no members.
 */
public final class StaticHelpers {
  private StaticHelpers() {
  // Cannot be instantiated
  }
}
