/*
 * Keeps the given class in a public final field; the constructor does nothing else.
 */
package unnamed;

/** Wraps a class object. */
public class BaseClassWrapper {
    public final Class<?> clazz;

    public BaseClassWrapper(Class<?> clazz) throws Throwable {
        this.clazz = clazz;
    }
}
