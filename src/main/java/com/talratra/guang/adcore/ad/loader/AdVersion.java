/*
 * Each constant reports a target code and name that depend on nothing but the constant itself: the
 * code is fixed at 0 and the name is the declared identifier.
 */
package com.talratra.guang.adcore.ad.loader;

/**
 * The lowest adapter version the mediation takes for each ad network: a debug build checks a loaded adapter's
 * version against it. No file gives the numbers, so none is required (code 0) and the name is the network's.
 */
public enum AdVersion {
    CSJ, GDT, KuaiShou, MOBVISTA, BAIDU, Sigmob, Vloveplay, MUSTANG, CSJMediation, TopOn, Bingomobi, OPPO, VIVO, TANX, ZJ, METEOR;

    public int getTargetCode() {
        return 0;
    }

    public String getTargetName() {
        // name() returns the identifier exactly as declared, so mixed case such as KuaiShou or
        // CSJMediation is kept.
        return name();
    }
}
