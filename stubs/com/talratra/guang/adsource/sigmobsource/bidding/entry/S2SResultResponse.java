// Stand-in for the maker's ad SDK bean com.talratra.guang.adsource.sigmobsource.bidding.entry.S2SResultResponse,
// which no registry serves: the Sigmob server-to-server bid answer as SigmobBiddingAdapter reads it (bid id, the
// no-bid reason, and each seat's bids with price and win/loss notice URLs).
package com.talratra.guang.adsource.sigmobsource.bidding.entry;

import java.util.List;

public class S2SResultResponse {
    public String bidid;
    public String nbr;
    public List<Seatbid> seatbid;

    public static class Seatbid {
        public List<Bid> bid;

        public static class Bid {
            public String price;
            public String nurl;
            public String lurl;
        }
    }
}
