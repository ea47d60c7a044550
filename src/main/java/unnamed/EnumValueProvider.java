/*
 * Has only a constructor, which passes a new SDK converter instance up to SdkValueProvider.
 */
package unnamed;

/** Arrays to JSON values: the Alipay SDK's converter (com.alipay.sdk.m.g.a) as a ClassConverter for JsonConverter. */
public final class EnumValueProvider extends SdkValueProvider {
    public EnumValueProvider() {
        super(new com.alipay.sdk.m.g.a());
    }
}
