package unnamed;

/** Collections to JSON values: the Alipay SDK's converter (com.alipay.sdk.m.g.b) as a ClassConverter for JsonConverter. */
public final class ObjectValueProvider implements ClassConverter {
    private final com.alipay.sdk.m.g.b converter = new com.alipay.sdk.m.g.b();

    @Override
    public boolean supports(Class<?> clazz) {
        return converter.a(clazz);
    }

    @Override
    public Object convert(Object value) {
        return converter.a(value);
    }
}
