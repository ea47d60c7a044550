/*
 * Does its work only in the constructor, which passes a new com.alipay.sdk.m.g.b to
 * SdkValueProvider.
 */
package unnamed;

/** Collections to JSON values: the Alipay SDK's converter (com.alipay.sdk.m.g.b) as a ClassConverter for JsonConverter. */
public final class ObjectValueProvider extends SdkValueProvider {
    public ObjectValueProvider() {
        super(new com.alipay.sdk.m.g.b());
    }
}
