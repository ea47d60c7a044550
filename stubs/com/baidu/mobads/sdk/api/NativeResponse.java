// Stand-in for the Baidu Mobads SDK (not served): one native ad. The stand-in SDK never fills a request, so only a
// test makes one.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.List;

public interface NativeResponse {
    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImageUrl();

    List<String> getMultiPicUrls();

    String getBrandName();

    String getBaiduLogoUrl();

    String getVideoUrl();

    int getDuration();

    int getAdActionType();

    int getStyleType();

    String getPECPM();

    String getECPMLevel();

    void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                    AdInteractionListener listener);

    void recordImpression(View view);

    void biddingSuccess(LinkedHashMap<String, Object> info, BiddingListener listener);

    void biddingFail(LinkedHashMap<String, Object> info, BiddingListener listener);

    interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }
}
