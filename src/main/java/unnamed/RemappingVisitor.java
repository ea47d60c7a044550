/*
 * Passes each visited name through the remapper before handing it to the delegate. Array arguments
 * are copied into new arrays of the same length and order, so the caller's arrays are not
 * modified.
 */
package unnamed;

import org.objectweb.asm.commons.Remapper;

/**
 * Delegating visitor that maps the names it receives through a {@link Remapper}.
 */
public class RemappingVisitor extends DelegatingVisitor {
    /**
     * Public and final, so it is fixed at construction and readable by callers and subclasses.
     */
    public final Remapper remapper;

    /**
     * Constructs a new {@link RemappingVisitor} object.
     *
     * @param cv     the visitor to delegate to.
     * @param mapper the name mapper.
     */
    public RemappingVisitor(DelegatingVisitor cv,
                            Remapper mapper) {
        // 458752 is the API version handed to the delegate
        this(458752, cv, mapper);
    }

    /**
     * Takes an explicit API version and passes it with the delegate to the superclass.
     */
    public RemappingVisitor(int api, DelegatingVisitor cv,
                               Remapper mapper) {
        super(api, cv);
        this.remapper = mapper;
    }

    @Override
    public void visitModuleName(String name) {
        super.visitModuleName(remapper.mapType(name));
    }

    @Override
    public void visitAttribute(String name) {
        super.visitAttribute(remapper.mapPackageName(name));
    }

    @Override
    public void visitLocalVar(String signature, int typeRef, String... typePaths) {
        String[] newPaths;
        // A null array stays null rather than becoming an empty array.
        if (typePaths != null) {
            newPaths = new String[typePaths.length];
            for (int i = 0; i < typePaths.length; i++) {
                newPaths[i] = remapper.mapModuleName(typePaths[i]);
            }
        } else {
            newPaths = null;
        }
        super.visitLocalVar(
                remapper.mapPackageName(signature),
                typeRef,
                newPaths);
    }

    @Override
    public void visitAnnotationRef(
            String signature,
            int parameterIndex,
            String... typePaths) {
        String[] newPaths;
        // A null array stays null, the same as in visitLocalVar.
        if (typePaths != null) {
            newPaths = new String[typePaths.length];
            for (int i = 0; i < typePaths.length; i++) {
                newPaths[i] = remapper.mapModuleName(typePaths[i]);
            }
        } else {
            newPaths = null;
        }
        super.visitAnnotationRef(
                remapper.mapPackageName(signature),
                parameterIndex,
                newPaths);
    }

    @Override
    public void visitTypeRef(
            String varName,
            int varType,
            String varSignature) {
        super.visitTypeRef(
                remapper.mapModuleName(varName),
                varType,
                varSignature);
    }

    @Override
    public void visitSource(String file) {
        super.visitSource(remapper.mapType(file));
    }

    @Override
    public void visitNestMembers(String nestHost, String... nestMembers) {
        // No null check: a null member array throws NullPointerException when its length is read,
        // before anything reaches the delegate.
        String[] newMembers = new String[nestMembers.length];
        for (int i = 0; i < nestMembers.length; i++) {
            newMembers[i] = remapper.mapType(nestMembers[i]);
        }
        super.visitNestMembers(remapper.mapType(nestHost), newMembers);
    }
}
