/*
 * Picks and builds the view holder for an ad from an integer style code, using one switch for feed
 * and interaction styles and another for banner and native styles. The two public create methods
 * pass filtering on to createFeedView and createBannerView. Those methods first ask hasNoAdData
 * whether the renderer has neither images nor a root view, and if so they return a fixed fallback
 * holder in place of the requested style. Otherwise the style code picks the class, and for style
 * 4 the image count decides as well. Every holder gets the caller's context and rootContainer; the
 * renderer is only read here and never passed on.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.style.NativeAdStyle29;

public class AdViewFactory {

    /**
     * Feed entry point. It always passes true for isFilterInvalid, so callers cannot switch off
     * the fallback check through this method.
     */
    public static CounterView createAdView(int style, Context context, ViewGroup rootContainer, AdRenderer<?> adRenderer) {
        // Each method in this class wraps its work in the same timing block and prints the elapsed
        // milliseconds only when the span exceeds a fixed threshold.
        long startTime = System.currentTimeMillis();
        CounterView result = createFeedView(style, context, rootContainer, adRenderer, true);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548727329L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append("ms)");
            System.out.println(sb.toString());
        }
        return result;
    }

    /**
     * Banner entry point. Like createAdView, it hard-wires filtering on and returns whatever
     * createBannerView builds.
     */
    public static AdView createBannerAdView(int style, Context context, ViewGroup rootContainer, AdRenderer<?> adRenderer) {
        long startTime = System.currentTimeMillis();
        AdView result = createBannerView(style, context, rootContainer, adRenderer, true);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548727329L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append("ms)");
            System.out.println(sb.toString());
        }
        return result;
    }

    /**
     * isFilterInvalid gates the hasNoAdData check. With false, or with a null adRenderer, the
     * style code alone decides, and the renderer is never read.
     */
    public static CounterView createFeedView(int style, Context context, ViewGroup rootContainer, AdRenderer<?> adRenderer, boolean isFilterInvalid) {
        long startTime = System.currentTimeMillis();
        CounterView result;
        // An ad without images and without a root view gets the fallback style
        if (isFilterInvalid && adRenderer != null && hasNoAdData(adRenderer)) {
            result = new AdStyle16View(context, rootContainer);
        } else {
            // Case order does not matter in a Java switch; only the matching value does. Example:
            // style 9 builds InteractionAdView3, while style 12 has no case and builds
            // InteractionStyle1View.
            switch (style) {
                case 8:
                    result = new InteractionAdStyle4View(context, rootContainer);
                    break;
                case 9:
                    result = new InteractionAdView3(context, rootContainer);
                    break;
                case 26:
                    result = new CountdownInteractionView(context, rootContainer);
                    break;
                case 33:
                    result = new NaiveInteractionAdLayout(context, rootContainer);
                    break;
                case 50:
                    result = new NewsAdStyle14Holder(context, rootContainer);
                    break;
                case 17:
                    result = new InteractionAdView4(context, rootContainer);
                    break;
                case 18:
                    result = new InteractionStyleEightView(context, rootContainer);
                    break;
                case 19:
                    result = new InteractionAdHolder(context, rootContainer);
                    break;
                case 25:
                    result = new InteractionAdView2(context, rootContainer);
                    break;
                case 6:
                    result = new NativeInteractionViewHolder(context, rootContainer);
                    break;
                case 7:
                    result = new InteractionAdViewHolder(context, rootContainer);
                    break;
                case 16:
                    // Style 16 builds the same class as the filtered fallback above, so for style
                    // 16 the filter makes no difference to the result.
                    result = new AdStyle16View(context, rootContainer);
                    break;
                case 20:
                    result = new InteractionAdView(context, rootContainer);
                    break;
                default:
                    result = new InteractionStyle1View(context, rootContainer);
                    break;
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548727329L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append("ms)");
            System.out.println(sb.toString());
        }
        return result;
    }

    public static AdView createBannerView(int style, Context context, ViewGroup rootContainer, AdRenderer<?> adRenderer, boolean isFilterInvalid) {
        long startTime = System.currentTimeMillis();
        AdView result;
        // An ad without images and without a root view gets the fallback style
        if (isFilterInvalid && adRenderer != null && hasNoAdData(adRenderer)) {
            // The banner fallback is the same class that style 15 builds in the switch below.
            result = new NoBannerNativeAdHolder(context, rootContainer);
        } else {
            switch (style) {
                case 56:
                    result = new NativeAdStyle28View(context, rootContainer);
                    break;
                case 3:
                    result = new NewsAdView2(context, rootContainer);
                    break;
                case 4:
                    // Several images switch to the multi-image layout
                    if (adRenderer == null || adRenderer.getImageUrls() == null || adRenderer.getImageUrls().size() <= 1) {
                        result = new NewsAdView2(context, rootContainer);
                    } else {
                        result = new NativeMultiImageAdView(context, rootContainer);
                    }
                    break;
                case 41:
                    result = new AdStyle19View(context, rootContainer);
                    break;
                case 48:
                    result = new NativeBannerViewHolder(context, rootContainer);
                    break;
                case 57:
                    result = new NativeAdStyle29(context, rootContainer);
                    break;
                case 11:
                    result = new AdStyle11View(context, rootContainer);
                    break;
                case 13:
                    result = new AdStyle13View(context, rootContainer);
                    break;
                case 44:
                    result = new NativeAdStyle22View(context, rootContainer);
                    break;
                case 46:
                    result = new NativeAdStyle24Layout(context, rootContainer);
                    break;
                case 47:
                    result = new NativeAdStyle25Holder(context, rootContainer);
                    break;
                case 14:
                    result = new AdStyle14View(context, rootContainer);
                    break;
                case 23:
                    // Styles 23 and 24 build the same MarqueeAdHolder and differ only in the third
                    // constructor argument, 2 versus 3.
                    result = new MarqueeAdHolder(context, rootContainer, 2);
                    break;
                case 15:
                    result = new NoBannerNativeAdHolder(context, rootContainer);
                    break;
                case 24:
                    result = new MarqueeAdHolder(context, rootContainer, 3);
                    break;
                case 21:
                    // Styles 21 and 22 share AdStyleCountView and differ only in the count passed:
                    // 3 for 21, 2 for 22.
                    result = new AdStyleCountView(context, rootContainer, 3);
                    break;
                case 22:
                    result = new AdStyleCountView(context, rootContainer, 2);
                    break;
                // Although default sits in the middle of the switch, it is taken only when no case
                // matches, and its break stops it from falling into case 40. Any unlisted code,
                // such as 2 or 60, gets NativeAdViewHolder.
                default:
                    result = new NativeAdViewHolder(context, rootContainer);
                    break;
                case 40:
                    result = new NativeAdCardView(context, rootContainer);
                    break;
                case 42:
                    result = new NewsSingleImgStyleView(context, rootContainer);
                    break;
                case 45:
                    result = new NewsAdView(context, rootContainer);
                    break;
                case 1:
                    result = new NativeAdView2(context, rootContainer);
                    break;
                case 49:
                    result = new NewsAdViewHolder(context, rootContainer);
                    break;
                case 35:
                    result = new NewsNativeAdHolder(context, rootContainer);
                    break;
                case 55:
                    result = new AdStyle55View(context, rootContainer);
                    break;
                case 43:
                    result = new NativeStyle21AdView(context, rootContainer);
                    break;
                case 10:
                    result = new NativeAdHolder(context, rootContainer);
                    break;
                case 34:
                    result = new AdStyle34View(context, rootContainer);
                    break;
                case 39:
                    result = new NativeAdView(context, rootContainer);
                    break;
                case 37:
                    result = new NativeAdStyle15Render(context, rootContainer);
                    break;
                case 38:
                    result = new NativeAdStyle16View(context, rootContainer);
                    break;
                case 36:
                    result = new NewsStyle14Banner(context, rootContainer);
                    break;
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548727329L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append("ms)");
            System.out.println(sb.toString());
        }
        return result;
    }

    /**
     * Callers must pass a non-null renderer; both factory methods check for null before calling.
     * getImageUrls is called up to twice, so it must return the same list on each call for the
     * null check to protect isEmpty.
     */
    private static boolean hasNoAdData(@NonNull AdRenderer<?> adRenderer) {
        long startTime = System.currentTimeMillis();
        // Both halves must hold for true. Example: an empty image list with a non-null root view
        // gives false, so the requested style is used; a null list together with a null root view
        // gives true and the fallback.
        boolean result = (adRenderer.getImageUrls() == null || adRenderer.getImageUrls().isEmpty()) && adRenderer.getAdRootView() == null;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548727329L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append("ms)");
            System.out.println(sb.toString());
        }
        return result;
    }
}
