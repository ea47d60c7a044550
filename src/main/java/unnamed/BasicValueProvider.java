package unnamed;

/** Simple values (strings, numbers, booleans) to JSON values: the Alipay SDK's converter (com.alipay.sdk.m.g.l) as a ClassConverter for JsonConverter. */
public final class BasicValueProvider implements ClassConverter {
    private final com.alipay.sdk.m.g.l converter = new com.alipay.sdk.m.g.l();

    @Override
    public boolean supports(Class<?> clazz) {
        return converter.a(clazz);
    }

    @Override
    public Object convert(Object value) {
        return converter.a(value);
    }
}
