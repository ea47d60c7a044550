package com.talratra.guang.pack.view.banner_render;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** How a banner lays out a video ad's view; 0 fits the height to the view once laid out. */
@Retention(RetentionPolicy.SOURCE)
public @interface VideoMode {
}
