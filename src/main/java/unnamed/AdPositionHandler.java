/*
 * Handles one ad position on top of AbstractAdLoader, leaving the real loading and showing to the
 * superclass. It reports itself as never filled and never able to load, yet cacheable. loadAd
 * logs, then dispatches the loader under this handler's tag. When a loader is already pending, it
 * also adds a trace, bind and after-load step. showAd only hands a loader to super.showAd once
 * that loader reports ready.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdPositionHandler extends AbstractAdLoader {
    public AdPositionHandler(ReaderConfig config, PositionConfigBean positionConfig) {
        super(config, positionConfig);
        // The prefix joins the tag, the config label and the position id, and starts the log lines
        // this handler writes.
        this.logPrefix = CipherUtil2.decrypt("") + tag + CipherUtil2.decrypt("") + config.getLabel() + CipherUtil2.decrypt("") + positionId + CipherUtil2.decrypt("");
    }

    @Override
    public boolean isFilled() {
            // Always false, so any fill check sees this position as empty.
            long __start = System.currentTimeMillis();
                boolean __ret = false;
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1763548727082L) System.out.println(__cost + "");
        return __ret;
}

    @Override
    public boolean canLoad(AdLoader loader) {
            // Refuses every loader, whatever is passed in.
            long __start = System.currentTimeMillis();
                boolean __ret = false;
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1763548727082L) System.out.println(__cost + "");
        return __ret;
}

    @Override
    public void loadAd(AdLoader loader) {
            long __start = System.currentTimeMillis();
                LogHelper.infoMaybeSave(logTag, logPrefix + CipherUtil2.decrypt(""), valid);
        // With no pending loader the new one is only dispatched. Otherwise it is bound with false,
        // dispatched and then passed to afterLoad, in that order.
        if (pendingLoader == null) {
            dispatch(tag, loader);
        } else {
            trace.append(CipherUtil2.decrypt(""));
            bindLoader(loader, false);
            dispatch(tag, loader);
            afterLoad(loader);
        }
        // The superclass load runs after the dispatch on both branches.
        super.loadAd(loader);
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1763548727082L) System.out.println(__cost + "");
        return ;
}

    @Override
    public void onActivityResult(Activity activity, int requestCode) {
            long __start = System.currentTimeMillis();
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1763548727082L) System.out.println(__cost + "");
        return ;
}

    @Override
    public boolean isCacheable() {
            long __start = System.currentTimeMillis();
                // Always true, unlike isFilled and canLoad.
                boolean __ret = true;
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1763548727082L) System.out.println(__cost + "");
        return __ret;
}

    @Override
    public void showAd(AdLoader loader) {
            long __start = System.currentTimeMillis();
                // A loader that is not ready is logged and dropped here, so super.showAd only ever
                // receives ready loaders.
                if (!loader.isReady()) {
            LogHelper.info(logTag, logPrefix + loader + CipherUtil2.decrypt(""));
            long __cost = System.currentTimeMillis() - __start;
            if (__cost > 1763548727082L) System.out.println(__cost + "");
            return;
        }
        super.showAd(loader);
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1763548727082L) System.out.println(__cost + "");
        return ;
}
}
