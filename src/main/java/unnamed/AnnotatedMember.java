/*
 * Subclasses supply the name, modifiers, type and declaring class; the base adds only the
 * shadowing test built on hasSameName.
 */
package unnamed;

import java.util.List;

/** A field or method of a test class, with its annotations (as JUnit's FrameworkMember). */
public abstract class AnnotatedMember<T extends AnnotatedMember<T>> implements AnnotatedElement {
    public abstract Class<?> getDeclaringClass();

    public abstract boolean hasSameName(T other);

    public abstract String getName3();

    public abstract int getModifiers();

    public abstract Class<?> getType();

    /** True when a member already collected from a subclass hides this one. */
    public boolean isShadowedBy(List<T> members) {
        // Linear scan where the first same-named member decides, so an empty list never shadows.
        for (T each : members) {
            if (hasSameName(each)) {
                return true;
            }
        }
        return false;
    }
}
