package unnamed;

public final class ThrowingRouter implements ServiceFactory {
    public static final ThrowingRouter INSTANCE = new ThrowingRouter();

    @Override
    public final ReceiveContext create(Object context, w12 options) {
        return ServiceFactory.reject(context, options);
    }
}
