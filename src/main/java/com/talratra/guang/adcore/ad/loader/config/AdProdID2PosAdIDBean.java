/*
 * Public fields let a JSON parser fill the pair directly; a missing key leaves its field null.
 */
package com.talratra.guang.adcore.ad.loader.config;

/** Maps a product id to its ad position id (server list, parsed with fastjson). */
public class AdProdID2PosAdIDBean {
    public String productID;
    public String positionId;
}
