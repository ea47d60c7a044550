package unnamed;

/**
 * A reference to a field or a method, made of a tag, an owner, a name and a descriptor.
 */
public final class MemberHandle {
    private final int tag;
    private final String owner;
    private final String name;
    private final String descriptor;
    private final boolean isInterface;

    /**
     * Creates a new MemberHandle; it is marked as an interface member when the tag is 9.
     *
     * @param tag        the kind of this handle.
     * @param owner      the internal name of the field or method owner class.
     * @param name       the name of the field or method.
     * @param descriptor the descriptor of the field or method.
     */
    @Deprecated
    public MemberHandle(int tag, String owner, String name, String descriptor) {
        this(tag, owner, name, descriptor, tag == 9);
    }

    /*
     * @param isInterface true if the owner of the member is an interface.
     */
    public MemberHandle(int tag, String owner, String name, String descriptor,
                            boolean isInterface) {
        this.tag = tag;
        this.owner = owner;
        this.name = name;
        this.descriptor = descriptor;
        this.isInterface = isInterface;
    }

    /**
     * Returns the owner of this handle.
     *
     * @return the internal name of this handle owner class.
     */
    public String getOwner() {
        return owner;
    }

    /**
     * Returns the name of this handle field or method.
     *
     * @return the handle field or method name.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the descriptor of this handle field or method.
     *
     * @return the handle field or method descriptor.
     */
    public String getDescriptor() {
        return descriptor;
    }

    /**
     * Returns the kind of this handle.
     *
     * @return the handle tag.
     */
    public int getTag() {
        return tag;
    }

    /**
     * Returns whether or not the owner of this handle is an interface.
     *
     * @return {@code true} if the handle is an interface member.
     */
    public boolean isInterface() {
        return isInterface;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }

        if (!(object instanceof MemberHandle)) {
            return false;
        }

        MemberHandle handle = ((MemberHandle) object);
        return tag == handle.tag && isInterface == handle.isInterface &&
                owner.equals(handle.owner) && name.equals(handle.name) &&
                descriptor.equals(handle.descriptor);
    }

    @Override
    public int hashCode() {
        return tag + (isInterface ? 64 : 0) + owner.hashCode() * name.hashCode() * descriptor.hashCode();
    }

    @Override
    public String toString() {
        return owner + '.' + name + descriptor + " (" + tag + (isInterface ? " itf" : "") + ')';
    }
}
