package unnamed;

/** Arrays to JSON values: the Alipay SDK's converter (com.alipay.sdk.m.g.a) as a ClassConverter for JsonConverter. */
public final class EnumValueProvider implements ClassConverter {
    private final com.alipay.sdk.m.g.a converter = new com.alipay.sdk.m.g.a();

    @Override
    public boolean supports(Class<?> clazz) {
        return converter.a(clazz);
    }

    @Override
    public Object convert(Object value) {
        return converter.a(value);
    }
}
