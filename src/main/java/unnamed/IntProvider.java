/*
 * Abstract base whose one member, count, subclasses implement to return an int.
 */
package unnamed;

public abstract class IntProvider {
  public abstract int count();
}
