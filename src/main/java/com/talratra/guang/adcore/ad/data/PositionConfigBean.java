package com.talratra.guang.adcore.ad.data;

/** Server config of one ad position. */
public class PositionConfigBean {
}
