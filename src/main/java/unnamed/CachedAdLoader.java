/*
 * Ad manager that tags itself by device variant, ad type, revision and level, reports that it can
 * neither load nor fall back, does nothing on show, and keeps only loaders that are ready.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class CachedAdLoader extends AbstractAdManager {

    public CachedAdLoader(ReaderConfig params) {
        super(params);

	String prefix = StringDecoder.decrypt("");
	String suffix;
	// The device checks run in order and the first match sets the suffix; only the fourth check
	// also replaces the prefix, and if none match the suffix stays empty.
	if (DeviceChecker.isDeviceVariant1()) {
		suffix = StringDecoder.decrypt("");
	} else if (DeviceChecker.isDeviceVariant2()) {
		suffix = StringDecoder.decrypt("");
	} else if (DeviceChecker.isDeviceVariant3()) {
		suffix = StringDecoder.decrypt("");
	} else if (DeviceChecker.isDeviceVariant4()) {
		suffix = StringDecoder.decrypt("");
		prefix = StringDecoder.decrypt("");
	} else {
		suffix = "";
	}

	// adType and level are inherited fields, read here after the parent constructor has run.
	this.tag = prefix + StringDecoder.decrypt("") + adType + StringDecoder.decrypt("") + params.getRevision() + StringDecoder.decrypt("") + level + StringDecoder.decrypt("") + suffix + StringDecoder.decrypt("");
    }

    @Override
    public boolean canLoad() {
        long t=System.currentTimeMillis();
	long t1 = System.currentTimeMillis(); long t2 = t1 - t; if(t2 > 1763548727089L) {System.out.println(t2 + "");}
	return false;
    }


    @Override
    public boolean tryFallback(AdLoader loader) {
        long t=System.currentTimeMillis();
	long t1 = System.currentTimeMillis(); long t2 = t1 - t; if(t2 > 1763548727089L) {System.out.println(t2 + "");}
	return false;
    }

    @Override
    public void requestNextAd(AdLoader loader) {
        long t=System.currentTimeMillis();
	LogHelper.infoLevel(logTag, tag + StringDecoder.decrypt(""), 2);
	// Without a pending loader the callback is only notified; otherwise the given loader is marked
	// not ready, the callback is notified and the loader is removed, all before the parent's
	// handling runs.
	if (pendingLoader == null) {
	    if (callback != null) callback.onAdLoaded();
	} else {
	    trace.append(StringDecoder.decrypt(""));
	    loader.setReady(false);
	    if (callback != null) callback.onAdLoaded();
	    remove(loader);
	}
	super.requestNextAd(loader);
	long t1 = System.currentTimeMillis(); long t2 = t1 - t; if(t2 > 1763548727089L) {System.out.println(t2 + "");}
    }

    @Override
    public void show(Activity activity, int position) {
        long t=System.currentTimeMillis();
	long t1 = System.currentTimeMillis(); long t2 = t1 - t; if(t2 > 1763548727089L) {System.out.println(t2 + "");}
    }

    @Override
    public void addLoader(AdLoader loader) {
        long t=System.currentTimeMillis();
	// A loader that is not ready is logged and dropped here, so only ready loaders reach the
	// parent.
	if (!loader.isReady()) {
            LogHelper.info(logTag, tag + loader + StringDecoder.decrypt(""));
	    long t1 = System.currentTimeMillis(); long t2 = t1 - t; if(t2 > 1763548727089L) {System.out.println(t2 + "");}
	    return;
	}
        super.addLoader(loader);
	long t1 = System.currentTimeMillis(); long t2 = t1 - t; if(t2 > 1763548727089L) {System.out.println(t2 + "");}
    }
}
