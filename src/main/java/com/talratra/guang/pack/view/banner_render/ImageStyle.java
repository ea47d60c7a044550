package com.talratra.guang.pack.view.banner_render;

import androidx.annotation.IntDef;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** How a banner shows its images: 1 single image (BannerContainerWrapper.STYLE_SINGLE). */
@IntDef({1})
@Retention(RetentionPolicy.SOURCE)
public @interface ImageStyle {
}
