package unnamed;

import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

/** CSJ's server-side bidding: sends a slot's bid token to the maker's bid server, answers with its response. */
public final class BiddingManager {
    private static final BiddingManager INSTANCE = new BiddingManager();

    public static BiddingManager getInstance() {
        return INSTANCE;
    }

    public void sendBidRequest(String token, String positionId, String codeId, long timeoutMs, int count, long cpmCents,
                               ResultCallback4<CSJS2SBiddingBean.Resp> callback) {
        CSJS2SBiddingBean.Req req = CSJS2SBiddingBean.Req.newBuilder()
                .setToken(TextHelper.orEmpty(token))
                .setPositionId(TextHelper.orEmpty(positionId))
                .setCodeId(TextHelper.orEmpty(codeId))
                .setTimeout((int) timeoutMs)
                .setAdCount(count)
                .setPrice(cpmCents)
                .build();
        // The maker's bid path is in no file: the request goes to the configured server's base URL.
        ((ProtoRequest) ProtoRequest.newBuilder(MainSdk.getApp(), CSJS2SBiddingBean.Resp.getDefaultInstance())
                .setPayload(req)
                .setUrl(DeviceReportBuilder.buildSignString(DeviceReportBuilder.getUserToken(), "", ""))
                .setMethod(1)
                .setListener(response -> callback.onSuccess(response))
                .setNestedBuilder(error -> callback.onFail(error.getMessage()))
                .build2())
                .execute();
    }
}
