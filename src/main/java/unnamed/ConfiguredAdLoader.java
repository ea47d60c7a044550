/*
 * Ad loader that reports the ERROR source type and shows nothing: showAd only runs its timing
 * check, while onFinishCommitted logs the position id, records an error message built from
 * position id, source id and platform, and then calls loadNext. The constructor fills sourceId
 * from the config's task name and substitutes a DefaultPolicy when no config is given, which
 * getSource then returns.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 以 {@link PositionConfigBean} 配置项构建的广告加载器，来源类型为 {@link AdSourceType#ERROR}。
 */
public class ConfiguredAdLoader extends AdLoader {

    /**
     * Task name of the supplied config, or an empty string when none was passed.
     */
    public String sourceId;
    /**
     * 广告平台
     */
    public String adPlatform;
    /**
     * Never null after construction, although the superclass receives the original, possibly null,
     * config.
     */
    public BaseDownloadHelper config;

    public ConfiguredAdLoader(Context appContext, BaseDownloadHelper config, PositionConfigBean.PositionConfigItem item, AdListener2 listener, AdContainer container, String description) {
        super(appContext, config, item, listener, container, description);
        this.sourceId = config != null ? config.getTaskName() : "";
        // item must be non-null because its platform is read here.
        this.adPlatform = item.getAdPlatform();
        if (config == null) {
            this.config = new DefaultPolicy();
        } else {
            this.config = config;
        }
    }

    @Override
    public void onFinishCommitted() {
        long startTime = System.currentTimeMillis();

        String prefix = CipherUtil2.decrypt("");
        LogHelper.info(null, prefix + positionId);

        String message = CipherUtil2.decrypt("") + positionId
                + CipherUtil2.decrypt("") + sourceId
                + CipherUtil2.decrypt("") + adPlatform
                + CipherUtil2.decrypt("");
        // The error is recorded before loadNext moves on to the next loader.
        recordError(message);

        loadNext();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727106L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public BaseDownloadHelper getSource() {
        long startTime = System.currentTimeMillis();

        // Returns the field, so a loader built without config yields its DefaultPolicy rather than
        // null.
        BaseDownloadHelper c = this.config;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727106L) {
            System.out.println(elapsed + "");
        }
        return c;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727106L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();

        // Always ERROR, whatever the config or item.
        AdSourceType sourceType = AdSourceType.ERROR;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727106L) {
            System.out.println(elapsed + "");
        }
        return sourceType;
    }
}
