/*
 * Holds no members and cannot be instantiated.
 */
package unnamed;

public final class NoInstances {
  private NoInstances() {}
}
