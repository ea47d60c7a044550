package unnamed;

/** Maps to JSON values: the Alipay SDK's converter (com.alipay.sdk.m.g.h) as a ClassConverter for JsonConverter. */
public final class MapValueProvider implements ClassConverter {
    private final com.alipay.sdk.m.g.h converter = new com.alipay.sdk.m.g.h();

    @Override
    public boolean supports(Class<?> clazz) {
        return converter.a(clazz);
    }

    @Override
    public Object convert(Object value) {
        return converter.a(value);
    }
}
