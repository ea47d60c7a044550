package com.bytedance.sdk.openadsdk.plugin.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ad config that the Builder makes, read back through its getters. */
@RunWith(RobolectricTestRunner.class)
public class AdConfig2Test {
    @Test
    public void viewSizeSetOnTheBuilderReadsBack() {
        AdConfig2 config = new AdConfig2.Builder()
                .setViewSize(new ViewSize.Builder().setWidth(320).setHeight(50).build())
                .build();
        assertEquals(320, config.getViewSize().getWidth(), 0);
        assertEquals(50, config.getViewSize().getHeight(), 0);
    }
}
