/*
 * Each provider makes its own Alipay SDK converter object in the constructor and passes it to
 * SdkValueProvider.
 */
package unnamed;

/** Simple values (strings, numbers, booleans) to JSON values: the Alipay SDK's converter (com.alipay.sdk.m.g.l) as a ClassConverter for JsonConverter. */
public final class BasicValueProvider extends SdkValueProvider {
    public BasicValueProvider() {
        super(new com.alipay.sdk.m.g.l());
    }
}
