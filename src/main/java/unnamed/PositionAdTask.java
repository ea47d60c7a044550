/*
 * AdTask subclass that sets its key and tags at construction and builds an AdPositionLoader2 from
 * itself, the config, the source and biddingEnabled. setPositionConfig updates both its own field
 * and the loader.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public abstract class PositionAdTask extends AdTask {
    public final String key;
    public ReaderConfig source;

    public PositionAdTask(ReaderConfig source, PositionConfigBean positionConfig) {
        super(source, positionConfig);
        key = CipherUtil2.decrypt("") + keySuffix;
        tag = CipherUtil2.decrypt("");
        this.source = source;
        logTag = tag;
        positionLoader = new AdPositionLoader2(this, positionConfig, source, biddingEnabled);
    }


    @Override
    public boolean isEmpty() {
        // Treated as empty when there is no config or the config reports none.
        return positionConfig == null || positionConfig.isEmpty();
    }

    public void setTimeout(long timeout) {
        setLoadTimeout(timeout);
    }

    @Override
    public String getKey() {
        return key;
    }


    public PositionConfigBean positionConfig;

    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
        // The loader keeps its own reference, so it must be updated as well or it loads with the
        // old config.
        positionLoader.setPositionConfig(positionConfig);
    }


    @Override
    public void start() {

        super.start();

    }

}
