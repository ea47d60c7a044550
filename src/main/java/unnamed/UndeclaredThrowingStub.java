package unnamed;

public final class UndeclaredThrowingStub implements RepositoryResolver {

    public static final UndeclaredThrowingStub INSTANCE = new UndeclaredThrowingStub();

    @Override
    public final Repository open(Object req, String name) {
        try {
            RepositoryResolver.openDefault(req, name);
            throw null;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Throws the given throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
