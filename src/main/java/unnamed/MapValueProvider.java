/*
 * Only hands a fixed converter instance to SdkValueProvider's constructor; the behaviour lives
 * there.
 */
package unnamed;

/** Maps to JSON values: the Alipay SDK's converter (com.alipay.sdk.m.g.h) as a ClassConverter for JsonConverter. */
public final class MapValueProvider extends SdkValueProvider {
    public MapValueProvider() {
        super(new com.alipay.sdk.m.g.h());
    }
}
