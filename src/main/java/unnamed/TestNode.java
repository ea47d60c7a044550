/*
 * Contract for a node in a test tree that links to its parent.
 */
package unnamed;

public interface TestNode {
    SubscriberMethod[] getAnnotations();

    boolean isIgnored();

    Class<?> getTestClass();

    TestNode getParent();
}
