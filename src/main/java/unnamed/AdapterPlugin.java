/*
 * Seven factory methods, one per position type, each building a renderer for a slot; no method
 * exists for type 7. getName and supportsPositionAd describe the plugin itself.
 */
package unnamed;

import android.content.Context;

/** Part of the ad SDK config (EnvConfig): an ad network brought in as a plugin, which renders its ads per position type. */
public interface AdapterPlugin {
    String getName();

    boolean supportsPositionAd();

    AdRenderer2 createForType1(Context context, AdSlotInfo slot);

    AdRenderer2 createForType2(Context context, AdSlotInfo slot);

    AdRenderer2 createForType3(Context context, AdSlotInfo slot);

    AdRenderer2 createForType4(Context context, AdSlotInfo slot);

    AdRenderer2 createForType5(Context context, AdSlotInfo slot);

    AdRenderer2 createForType6(Context context, AdSlotInfo slot);

    AdRenderer2 createForType8(Context context, AdSlotInfo slot);
}
