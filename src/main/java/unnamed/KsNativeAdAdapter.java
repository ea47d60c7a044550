/*
 * Adapts a KsNativeAd, held in the inherited adSource field, to the AdRenderer contract. Its
 * getters read the title, images, texts, icon, label and a muted video view from the ad.
 * renderViews registers click views so that the ad's click and show events reach handleClick and
 * reportExposure. bindViews delegates to renderViews only when a reflective lookup on AdRenderer
 * fails. Every method wraps its body in the same elapsed-time check, which prints only when the
 * gap exceeds a large constant.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.talratra.guang.adsource.kuaishousource.R;

import java.util.ArrayList;
import java.util.List;

public class KsNativeAdAdapter extends AdRenderer<KsNativeAd> {
    public KsNativeAdAdapter(KsNativeAd ksNativeAd, AdListener2 adListener) {
        super(ksNativeAd, adListener);
    }

    @Override
    public String getAdDescription() {
        // The description text comes from CipherUtil2 rather than from the ad itself.
        long start = System.currentTimeMillis(); // 毫秒
String text = CipherUtil2.decrypt("");
start = System.currentTimeMillis() - start;
if (start > 1763548706673L) {
System.out.println(start + "");
}
return text;

    }

    @Override
    public String getAdTitle() {
        long start = System.currentTimeMillis(); // 毫秒
String appName = adSource.getAppName();
start = System.currentTimeMillis() - start;
if (start > 1763548706671L) {
System.out.println(start + "");
}
return appName;

    }

    @Override
    public List<String> getImageUrls() {
        long start = System.currentTimeMillis(); // 毫秒
// Builds the URL list once and caches it in the inherited imageUrls field, so later calls return
// the same list even if the ad's images change; a null image list leaves an empty list cached.
if (null == imageUrls) {
            imageUrls = new ArrayList<>();
            List<KsImage> ksImages = adSource.getImageList();
            if (ksImages != null)
                for (KsImage ksImage : ksImages) {
                    // URLs are added in the order the ad returns them, without de-duplication, and
                    // a null URL is kept.
                    imageUrls.add(ksImage.getImageUrl());
                }
        }
List<String> urls = imageUrls;
start = System.currentTimeMillis() - start;
if (start > 1763548706671L) {
System.out.println(start + "");
}
return urls;

    }

    @Override
    public boolean isVideoAd() {
        long start = System.currentTimeMillis(); // 毫秒
// Only interaction type 1 counts as video; any other value returns false.
boolean isVideo = adSource.getInteractionType() == 1;
start = System.currentTimeMillis() - start;
if (start > 1763548706671L) {
System.out.println(start + "");
}
return isVideo;

    }

    @Override
    public void renderViews(@NonNull ViewGroup adContainer, @NonNull final List<View> clickViews) {
        long start = System.currentTimeMillis(); // 毫秒
// Registration is skipped entirely when the ad or the click list is missing or the list is empty,
// so no click or show callback gets wired.
if (adSource != null && clickViews != null && clickViews.size() > 0) {
            ViewGroup ycClickableContainer = adContainer;
            // Without a container, the first click view is used if it is itself a ViewGroup;
            // otherwise its parent is cast to one. If it has no parent, the container stays null
            // and is passed on as null.
            if (ycClickableContainer == null) {
                View clickView = clickViews.get(0);
                if (clickView instanceof ViewGroup) {
                    ycClickableContainer = (ViewGroup) clickView;
                } else if (clickView.getParent() != null) {
                    ycClickableContainer = (ViewGroup) clickView.getParent();
                }
            }
            adSource.registerViewForInteraction(ycClickableContainer, clickViews, new KsNativeAd.AdInteractionListener() {
                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    long start = System.currentTimeMillis(); // 毫秒
start = System.currentTimeMillis() - start;
if (start > 1763548706666L) {
System.out.println(start + "");
}
                    // Returns false for every download dialog request and does nothing else.
                    return false;
                }

                @Override
                public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                    long start = System.currentTimeMillis(); // 毫秒
// Each click event is forwarded through handleClick; the view and ad arguments are not used.
handleClick();
start = System.currentTimeMillis() - start;
if (start > 1763548706661L) {
System.out.println(start + "");
}

                }

                @Override
                public void onAdShow(KsNativeAd ksNativeAd) {
                    long start = System.currentTimeMillis(); // 毫秒
// The ad's show event is what triggers the exposure report, so exposure depends on renderViews
// having run.
reportExposure();
start = System.currentTimeMillis() - start;
if (start > 1763548706666L) {
System.out.println(start + "");
}

                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                    long start = System.currentTimeMillis(); // 毫秒
start = System.currentTimeMillis() - start;
if (start > 1763548706667L) {
System.out.println(start + "");
}
                }

                @Override
                public void onDownloadTipsDialogShow() {
                    long start = System.currentTimeMillis(); // 毫秒
start = System.currentTimeMillis() - start;
if (start > 1763548706667L) {
System.out.println(start + "");
}
                }
            });
        }
start = System.currentTimeMillis() - start;
if (start > 1763548706670L) {
System.out.println(start + "");
}
    }

    @Override
    public void bindViews(@NonNull ViewGroup adContainer, @NonNull View clickableView) {
        long start = System.currentTimeMillis(); // 毫秒
// getDeclaredMethod looks only at methods declared on AdRenderer itself, not inherited ones; the
// fallback below runs only when the lookup throws.
boolean findMethod = false;
        try {
            AdRenderer.class.getDeclaredMethod(CipherUtil2.decrypt(""), ViewGroup.class, List.class);
            findMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!findMethod) {
            LogHelper.warn(null, CipherUtil2.decrypt(""));
            // Wraps the single clickable view in a list so that the renderViews path can be
            // reused.
            List<View> clickables = new ArrayList<>();
            clickables.add(clickableView);
            renderViews(adContainer, clickables);
        }
start = System.currentTimeMillis() - start;
if (start > 1763548706670L) {
System.out.println(start + "");
}
    }

    @Override
    public void release() {
        long start = System.currentTimeMillis(); // 毫秒
// No cleanup is done beyond the timing check.
start = System.currentTimeMillis() - start;
if (start > 1763548706670L) {
System.out.println(start + "");
}
    }

    public KsNativeAd getNativeAd() {
        long start = System.currentTimeMillis(); // 毫秒
KsNativeAd nativeAd = adSource;
start = System.currentTimeMillis() - start;
if (start > 1763548706673L) {
System.out.println(start + "");
}
return nativeAd;

    }

    @Override
    public int getAdLogoRes() {
        long start = System.currentTimeMillis(); // 毫秒
// The logo comes from a fixed drawable resource of this module, not from the ad.
int logoRes = R.drawable.ygsdk_kuaishou_ad_tag;
start = System.currentTimeMillis() - start;
if (start > 1763548706670L) {
System.out.println(start + "");
}
return logoRes;

    }

    @Override
    public String getAdButtonText() {
        long start = System.currentTimeMillis(); // 毫秒
String appIconUrl = adSource.getAppIconUrl();
start = System.currentTimeMillis() - start;
if (start > 1763548706671L) {
System.out.println(start + "");
}
return appIconUrl;

    }

    @Override
    public String getAdIconUrl() {
        long start = System.currentTimeMillis(); // 毫秒
String source = adSource.getAdSource();
start = System.currentTimeMillis() - start;
if (start > 1763548706672L) {
System.out.println(start + "");
}
return source;

    }

    @Override
    public View getAdRootView() {
        long start = System.currentTimeMillis(); // 毫秒
        // A fresh play config with video sound disabled is built on each call, and the view is
        // requested with the application object from MainSdk.
        KSAdVideoPlayConfigImpl config = new KSAdVideoPlayConfigImpl();
        config.setVideoSoundEnable(false);
View videoView = adSource.getVideoView(MainSdk.getApp(), config);
start = System.currentTimeMillis() - start;
if (start > 1763548706673L) {
System.out.println(start + "");
}
return videoView;

    }

    @Override
    public String getAdDescriptionText() {
        long start = System.currentTimeMillis(); // 毫秒
String description = adSource.getAdDescription();
start = System.currentTimeMillis() - start;
if (start > 1763548706671L) {
System.out.println(start + "");
}
return description;

    }

    @Override
    public String getAdLabel() {
        long start = System.currentTimeMillis(); // 毫秒
        String text = adSource.getActionDescription();
        // TextUtils.isEmpty treats null and an empty string alike, so either one falls back to the
        // CipherUtil2 text.
        if (TextUtils.isEmpty(text)) {
            text = CipherUtil2.decrypt("");
        }
start = System.currentTimeMillis() - start;
if (start > 1763548706671L) {
System.out.println(start + "");
}
return text;

    }
}
