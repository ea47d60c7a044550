package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public abstract class PositionAdTask extends AdTask {
    public final String key;
    public ReaderConfig source;

    public PositionAdTask(ReaderConfig source, PositionConfigBean positionConfig) {
        super(source, positionConfig);
        key = CipherUtil2.decrypt("") + baseKey;
        tag = CipherUtil2.decrypt("");
        this.source = source;
        logger.setTag(tag);
        loader = new AdPositionLoader2(this, positionConfig, source, getTimer());
    }


    @Override
    public boolean isEmpty() {
        return positionConfig == null || positionConfig.isEmpty();
    }

    public void setTimeout(long timeout) {
        timer.setTimeout(timeout);
    }

    @Override
    public String getKey() {
        return key;
    }


    public PositionConfigBean positionConfig;

    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
        loader.setPositionConfig(positionConfig);
    }


    @Override
    public void start() {

        super.start();

    }

}
