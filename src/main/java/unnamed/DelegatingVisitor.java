/*
 * Forwards each visit call to an optional delegate, so subclasses override only the calls they
 * change and chain the rest. A null delegate makes every call a no-op.
 */
package unnamed;

public abstract class DelegatingVisitor {
    public final int api;
    /**
     * May be null. Reassigning it after construction redirects all later forwarding.
     */
    public DelegatingVisitor delegate;

    public void visitAttribute(String type) {
        if (this.delegate != null) {
            this.delegate.visitAttribute(type);
        }

    }

    public DelegatingVisitor(int api) {
        this(api, null);
    }

    public void visitEnd() {
        if (this.delegate != null) {
            this.delegate.visitEnd();
        }

    }

    public void visitNestMembers(String type, String... members) {
        if (this.delegate != null) {
            this.delegate.visitNestMembers(type, members);
        }

    }

    public void visitTypeRef(String fieldType, int target_type, String isFinal) {
        if (this.delegate != null) {
            this.delegate.visitTypeRef(fieldType, target_type, isFinal);
        }

    }

    public void visitSource(String type) {
        if (this.delegate != null) {
            this.delegate.visitSource(type);
        }

    }

    public void visitModuleName(String path) {
        if (this.delegate != null) {
            this.delegate.visitModuleName(path);
        }

    }

    public void visitAnnotationRef(String fieldType, int target_type, String... isFinal) {
        if (this.delegate != null) {
            this.delegate.visitAnnotationRef(fieldType, target_type, isFinal);
        }

    }

    /**
     * Accepts only the two api values tested here and throws before any field is set, so no
     * instance holds another value. For example, api 0 throws with the message "Unsupported api
     * 0".
     */
    public DelegatingVisitor(int api, DelegatingVisitor type) {
        if (api != 458752 && api != 393216) {
            throw new IllegalArgumentException("Unsupported api " + api);
        } else {
            this.api = api;
            this.delegate = type;
        }
    }

    public void visitLocalVar(String fieldType, int target_type, String... isFinal) {
        if (this.delegate != null) {
            this.delegate.visitLocalVar(fieldType, target_type, isFinal);
        }

    }
}
