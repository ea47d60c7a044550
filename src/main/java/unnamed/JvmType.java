package unnamed;

public class JvmType implements Sizeable {

    public static final JvmType EMPTY = new JvmType(null);

    public static final JvmType INT = new JvmType(HashUtils3.INT_TYPE);

    public static final JvmType FLOAT = new JvmType(HashUtils3.FLOAT_TYPE);

    public static final JvmType LONG = new JvmType(HashUtils3.LONG_TYPE);

    public static final JvmType DOUBLE = new JvmType(HashUtils3.DOUBLE_TYPE);

    public static final JvmType OBJECT = new JvmType(HashUtils3.getObjectType("java/lang/Object"));

    public static final JvmType NULL = new JvmType(HashUtils3.NULL_TYPE);

    private final HashUtils3 descriptor;

    public JvmType(HashUtils3 descriptor) {
        this.descriptor = descriptor;
    }

    public HashUtils3 getDescriptor() {
        return descriptor;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof JvmType)
            return descriptor == null ? ((JvmType) obj).descriptor == null : descriptor
                    .equals(((JvmType) obj).descriptor);

        return false;
    }

    @Override
    public int getSize() {
/*long and double take two slots*/
        return (descriptor != HashUtils3.LONG_TYPE && descriptor != HashUtils3.DOUBLE_TYPE) ? 1 : 2;
    }

    @Override
    public int hashCode() {
        return descriptor == null ? 0 : descriptor.hashCode();
    }

    @Override
    public String toString() {
        if (this == EMPTY)
            return ".";

        if (this == NULL)
            return "A";

        if (this == OBJECT)
            return "R";

        return descriptor.getDescriptor();
    }

    public boolean isReference() {
        return descriptor != null
                && (descriptor.getSort() == 10 || descriptor.getSort() == 9);
    }
}
