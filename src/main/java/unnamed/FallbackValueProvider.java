package unnamed;

/** Any other object, field by field, to JSON values: the Alipay SDK's converter (com.alipay.sdk.m.g.g) as a ClassConverter for JsonConverter. */
public final class FallbackValueProvider implements ClassConverter {
    private final com.alipay.sdk.m.g.g converter = new com.alipay.sdk.m.g.g();

    @Override
    public boolean supports(Class<?> clazz) {
        return converter.a(clazz);
    }

    @Override
    public Object convert(Object value) {
        return converter.a(value);
    }
}
