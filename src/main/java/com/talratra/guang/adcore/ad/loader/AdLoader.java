package com.talratra.guang.adcore.ad.loader;

/** Base of every ad loader of the mediation: one network's ad for one position, its eCPM and its place in the waterfall chain. */
public abstract class AdLoader {
    public double ecpm;
    private AdLoader next;

    public double getEcpm() { return ecpm; }
    public AdLoader getNext() { return next; }
    public void setNext(AdLoader next) { this.next = next; }
}
