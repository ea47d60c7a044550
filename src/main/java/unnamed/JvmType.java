/*
 * Wraps an ASM Type as a value with a slot size, with shared constants for common kinds. Equality
 * and hash code go by the wrapped descriptor. toString gives single-character names to EMPTY, NULL
 * and OBJECT, and the descriptor string for everything else.
 */
package unnamed;

import org.objectweb.asm.Type;

public class JvmType implements Sizeable {

    /**
     * Its null descriptor is handled separately in equals, hashCode, toString, getSize and
     * isReference.
     */
    public static final JvmType EMPTY = new JvmType(null);

    public static final JvmType INT = new JvmType(Type.INT_TYPE);

    public static final JvmType FLOAT = new JvmType(Type.FLOAT_TYPE);

    public static final JvmType LONG = new JvmType(Type.LONG_TYPE);

    public static final JvmType DOUBLE = new JvmType(Type.DOUBLE_TYPE);

    public static final JvmType OBJECT = new JvmType(Type.getObjectType("java/lang/Object"));

    /**
     * Wraps VOID_TYPE but prints as "A" and is not a reference type.
     */
    public static final JvmType NULL = new JvmType(Type.VOID_TYPE);

    private final Type descriptor;

    public JvmType(Type descriptor) {
        this.descriptor = descriptor;
    }

    public Type getDescriptor() {
        return descriptor;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        // Two null descriptors compare equal, so any JvmType built with null equals EMPTY.
        if (obj instanceof JvmType)
            return descriptor == null ? ((JvmType) obj).descriptor == null : descriptor
                    .equals(((JvmType) obj).descriptor);

        return false;
    }

    @Override
    public int getSize() {
/*long and double take two slots*/
        return (descriptor != Type.LONG_TYPE && descriptor != Type.DOUBLE_TYPE) ? 1 : 2;
    }

    @Override
    public int hashCode() {
        return descriptor == null ? 0 : descriptor.hashCode();
    }

    @Override
    public String toString() {
        // These checks are by identity, so a separately built JvmType around VOID_TYPE prints "V"
        // rather than "A".
        if (this == EMPTY)
            return ".";

        if (this == NULL)
            return "A";

        if (this == OBJECT)
            return "R";

        // For example, INT prints "I".
        return descriptor.getDescriptor();
    }

    public boolean isReference() {
        // In ASM, sort 9 is ARRAY and sort 10 is OBJECT; NULL, EMPTY and the primitives give
        // false.
        return descriptor != null
                && (descriptor.getSort() == 10 || descriptor.getSort() == 9);
    }
}
