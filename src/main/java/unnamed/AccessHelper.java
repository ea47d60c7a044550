/*
 * An empty class with no members; its only shown use is as a TimingWatcher constructor parameter
 * that is then ignored.
 */
package unnamed;

public class AccessHelper {
}
