/*
 * Wraps one converter object; supports and convert each call its a method, passing the class or
 * value unchanged and returning the answer as is.
 */
package unnamed;

/** One of the Alipay SDK's JSON value converters as a ClassConverter for JsonConverter; the five providers name which. */
abstract class SdkValueProvider implements ClassConverter {
    private final com.alipay.sdk.m.g.j converter;

    SdkValueProvider(com.alipay.sdk.m.g.j converter) {
        this.converter = converter;
    }

    @Override
    public boolean supports(Class<?> clazz) {
        return converter.a(clazz);
    }

    @Override
    public Object convert(Object value) {
        return converter.a(value);
    }
}
