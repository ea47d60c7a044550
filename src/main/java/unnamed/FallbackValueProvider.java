/*
 * Has only a constructor, which passes a new SDK converter instance up to SdkValueProvider.
 */
package unnamed;

/** Any other object, field by field, to JSON values: the Alipay SDK's converter (com.alipay.sdk.m.g.g) as a ClassConverter for JsonConverter. */
public final class FallbackValueProvider extends SdkValueProvider {
    public FallbackValueProvider() {
        super(new com.alipay.sdk.m.g.g());
    }
}
