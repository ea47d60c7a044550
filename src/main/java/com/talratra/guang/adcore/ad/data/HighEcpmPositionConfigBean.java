package com.talratra.guang.adcore.ad.data;

/** Server config of the high-eCPM positions; read from and cached as JSON. */
public class HighEcpmPositionConfigBean {

    /** One high-eCPM position entry. */
    public static class HighEcpmPositionConfigItem {
    }
}
