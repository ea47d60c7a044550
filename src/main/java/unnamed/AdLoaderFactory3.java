/*
 * Picks an ad adapter and loader for one ad position and wires them together. loadAd finds a
 * registered AdapterPlugin whose name matches the helper's task name. It builds either a
 * PositionAdController or a PositionAdLoader3, then asks createLoaderPair for an AdSlotInfo and a
 * renderer chosen by position type. The loader is created first so that its listener and source
 * name can be copied into the slot. The renderer is bound to the loader only when the adapter
 * produced one. Each method times itself and prints the elapsed time only when it exceeds a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public class AdLoaderFactory3 {

    /**
     * Builds the slot description first and then asks the adapter for the renderer that matches
     * the position type, returning both so the caller can bind them together.
     */
    private static Pair<AdRenderer2, AdSlotInfo> createLoaderPair(Context context, AdapterPlugin adapterPlugin
        , PositionConfigBean.PositionConfigItem configItem, AdListener2 callback, AdContainer container
        , String positionName, String adSourceName) {
        long timecount = System.currentTimeMillis();
        int type = configItem.getAdPositionType();
        AdSlotInfo adSlotInfo = createAdInfo(configItem, callback, container, positionName, adSourceName);
        AdRenderer2 renderer = null;
        // Only types 1, 2, 3, 4, 5, 6 and 8 are dispatched; any other type leaves the renderer
        // null, which loadAd treats as this adapter being unable to serve the position.
        if (type == 6) {
            renderer = adapterPlugin.createForType6(context, adSlotInfo);
        } else if (type == 2) {
            renderer = adapterPlugin.createForType2(context, adSlotInfo);
        } else if (type == 1) {
            renderer = adapterPlugin.createForType1(context, adSlotInfo);
        } else if (type == 3) {
            renderer = adapterPlugin.createForType3(context, adSlotInfo);
        } else if (type == 4)
        {
            renderer = adapterPlugin.createForType4(context, adSlotInfo);
        } else if (type == 8) {
            renderer = adapterPlugin.createForType8(context, adSlotInfo);
        } else if (type == 5) {
            renderer = adapterPlugin.createForType5(context, adSlotInfo);
        }
        Pair pair = new Pair<>(renderer, adSlotInfo);
        long elapsed = System.currentTimeMillis() - timecount;
        // The elapsed time is printed only when it is above this fixed constant.
        if (elapsed > 1763548727210L) {
            System.out.println(elapsed + "ms)");
        }
        return pair;
    }

    /**
     * Copies the position's settings into a new AdSlotInfo, which the renderer receives and the
     * view contract later binds.
     */
    private static AdSlotInfo createAdInfo(PositionConfigBean.PositionConfigItem configItem, AdListener2 callback
        , AdContainer container, String positionName, String adSourceName) {
        long timecount = System.currentTimeMillis();
        AdSlotInfo adSlotInfo = new AdSlotInfo();
        adSlotInfo.setLabel(positionName);
        // The listener must also implement AdErrorCallback, or this cast throws
        // ClassCastException.
        adSlotInfo.setConfig((AdErrorCallback) callback);
        // A missing container gives the slot a null container view instead of failing.
        adSlotInfo.setContainer(container == null ? null : container.getContainerView());
        adSlotInfo.setSlotId(configItem.getAdId());
        // The same priority test that picks the controller type in loadAd also sets the slot's
        // enabled flag.
        adSlotInfo.setEnabled(isPriorityS(configItem));
        adSlotInfo.setPrice(configItem.getEcpmPrice());
        adSlotInfo.setToken(adSourceName);
        long elapsed = System.currentTimeMillis() - timecount;
        if (elapsed > 1763548727210L) {
            System.out.println(elapsed + "ms)");
        }
        return adSlotInfo;
    }


    /**
     * Returns the loader already bound to its renderer, or null when no adapter is registered or
     * none of the matching adapters yields a renderer.
     */
    public static AdLoader loadAd(Context context, BaseDownloadHelper params, PositionConfigBean.PositionConfigItem configItem
        , AdListener2 callback, AdContainer container, String positionName) {
        long timecount = System.currentTimeMillis();
        List<AdapterPlugin> adapters = MainSdk.getConfig().getSourceList();
        if (adapters != null && adapters.size() > 0) {
            for (AdapterPlugin apapterPlugin : adapters) {
                // Matching is by exact name; if a matching adapter yields no renderer, the loop
                // keeps looking at later adapters with the same name.
                if (apapterPlugin.getName().equals(params.getTaskName())) {
                    AdLoader loader;
                    AdViewContract adViewContract;
                    // The controller is used only when the position has priority value 0 and the
                    // adapter reports support for position ads; every other case uses
                    // PositionAdLoader3.
                    if (isPriorityS(configItem) && apapterPlugin.supportsPositionAd()) {
                        PositionAdController controller = new PositionAdController(context, params, configItem, callback, container, positionName);
                        loader = controller;
                        adViewContract = controller;
                    } else {
                        PositionAdLoader3 positionLoader = new PositionAdLoader3(context, params, configItem, callback, container, positionName);
                        loader = positionLoader;
                        adViewContract = positionLoader;
                    }

                    // The loader's own listener and source name go into the slot, so callbacks
                    // from the renderer reach this loader.
                    Pair<AdRenderer2, AdSlotInfo> pair = createLoaderPair(context, apapterPlugin, configItem
                        , loader.getAdListener(), container, positionName, loader.getSourceName());
                    AdRenderer2 renderer = pair.first;
                    AdSlotInfo adSlotInfo = pair.second;
                    // Binding is skipped for a null renderer, and the loader just built is then
                    // discarded.
                    if (renderer != null) {
                        adViewContract.bind(renderer, adSlotInfo);
                        long elapsed = System.currentTimeMillis() - timecount;
                        if (elapsed > 1763548727210L) {
                            System.out.println(elapsed + "ms)");
                        }
                        return loader;
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - timecount;
        if (elapsed > 1763548727210L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    /**
     * True only for a non-null item whose priority value is exactly 0; a null item counts as not
     * prioritized.
     */
    private static boolean isPriorityS(PositionConfigBean.PositionConfigItem item) {
        long timecount = System.currentTimeMillis();
        boolean result = item != null && item.getPriorityS() == 0;
        long elapsed = System.currentTimeMillis() - timecount;
        if (elapsed > 1763548727210L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }
}
