package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** A position config already at hand (a bottom pool's entry): the request takes it instead of asking the server. */
public class ConfigResultHolder {
    private final PositionConfigBean result;

    public ConfigResultHolder(PositionConfigBean result) {
        this.result = result;
    }

    public PositionConfigBean getResult() {
        return result;
    }
}
