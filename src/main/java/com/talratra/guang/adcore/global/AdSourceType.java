/*
 * Eight constants; ERROR is declared first, so it has ordinal 0.
 */
package com.talratra.guang.adcore.global;

/** Ad format of a position or loader. */
public enum AdSourceType {
    ERROR, SPLASH, FEED, BANNER, INTERACTION, REWARD_VIDEO, FULL_VIDEO, OTHER
}
