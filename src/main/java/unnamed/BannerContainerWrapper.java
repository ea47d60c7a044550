/*
 * Places a banner ad into a host ViewGroup: either the renderer's own root view, or an ImageView
 * built from the first image URL and loaded through Universal Image Loader. When a bitmap arrives,
 * fitBitmapToContainer sets the container height from the bitmap's aspect ratio. If the container
 * has no width yet, it defers that work to a one-shot layout listener. A root view instead gets a
 * global-layout listener that resizes the container (videoMode 0) or the inner media view
 * (videoMode 1). A failed load is retried once through requestLoad and counted in loadCount;
 * videoMode must be set before renderAd, while imageStyle is read later, at fit and layout time.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.talratra.guang.pack.view.RoundImageView;
import com.talratra.guang.pack.view.banner_render.ImageStyle;
import com.talratra.guang.pack.view.banner_render.VideoMode;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 横幅容器封装
 */
public class BannerContainerWrapper extends ProgressBarBase {

    /**
     * Style value under which tall bitmaps (width/height at most 0.8) keep the 16:9 default height
     * and portrait or square root views are forced into a 16:9 box; it is also the default of
     * imageStyle.
     */
    public static final int STYLE_SINGLE = 1;

    public static final String TAG = CipherUtil2.decrypt("");

    /**
     * URL of the current image, set by renderAd from the first entry of the renderer's list;
     * loadImage reads it on every attempt, including the retry.
     */
    private String imageUrl;

    /**
     * Read when the bitmap is fitted and when a root view is laid out, not at render time, so a
     * change made before those callbacks still applies.
     */
    @ImageStyle private int imageStyle = STYLE_SINGLE;

    /**
     * Chosen in renderAd for root views: 0 resizes the container by height, 1 resizes the inner
     * media view, and any other value adds the view without resizing.
     */
    @VideoMode private int videoMode = 0;

    /**
     * Set once a deferred layout listener is registered, so repeated fits while the container
     * width is still 0 add only one listener; nothing clears it.
     */
    private boolean pendingLayout = false;

    /**
     * Shared across deferred fits: only the listener callback that reads 0 here refits the bitmap,
     * so the deferred path refits at most once per wrapper.
     */
    private final AtomicInteger layoutCounter = new AtomicInteger(0);

    /**
     * Host that receives the ad view and whose height is rewritten; renderAd does nothing if it is
     * null.
     */
    public ViewGroup container;

    /**
     * Highest-priority shape in createImageView: when true the image is auto-circled and any
     * radius is ignored.
     */
    private boolean circle;

    /**
     * Only the four-corner constructor sets this; createImageView uses the per-corner radii only
     * when circle is false and cornerRadius is not positive.
     */
    private boolean customCorner;

    /**
     * Uniform corner radius; the default -1, or any value of 0 or less, means no uniform rounding.
     */
    private int cornerRadius;

    // 自定义左上角圆角
    private int cornerTopLeft;
    // 自定义右下角圆角
    private int cornerBottomRight;

    // 自定义右上角圆角
    private int cornerTopRight;

    // 自定义左下角圆角
    private int cornerBottomLeft;

    // 请求加载次数
    private int loadCount;

    /**
     * Plain rectangular image: no circle, radius -1.
     */
    public BannerContainerWrapper(ViewGroup viewGroup) {
        this(viewGroup, false);
    }

    /**
     * Radius is left at -1, so passing false yields a plain ImageView.
     */
    public BannerContainerWrapper(ViewGroup viewGroup, boolean isCircle) {
        this(viewGroup, isCircle, -1);
    }

    public BannerContainerWrapper(ViewGroup viewGroup, int cornerRadius) {
        this(viewGroup, false, cornerRadius);
    }

    /**
     * Common target of the other three constructors; customCorner stays false here, so the
     * per-corner branch of createImageView is off.
     */
    public BannerContainerWrapper(ViewGroup viewGroup, boolean isCircle, int cornerRadius) {
        this.container = viewGroup;
        this.circle = isCircle;
        this.cornerRadius = cornerRadius;
        this.loadCount = 0;
    }

    /**
     *  圆角自定义
     * @param viewGroup 容器
     * @param cornerTopLeft 左上角
     * @param cornerTopRight 右上角
     * @param cornerBottomLeft 左下角
     * @param cornerBottomRight 右下角
     */
    public BannerContainerWrapper(ViewGroup viewGroup,  int cornerTopLeft,  int cornerTopRight, int cornerBottomLeft, int cornerBottomRight) {
        this.container = viewGroup;
        this.circle = false;
        this.customCorner = true;
        // Set to -1 so createImageView skips the uniform-radius branch and reaches the per-corner
        // one.
        this.cornerRadius = -1;
        this.cornerTopLeft = cornerTopLeft;
        this.cornerBottomRight = cornerBottomRight;
        this.cornerTopRight = cornerTopRight;
        this.cornerBottomLeft = cornerBottomLeft;
        this.loadCount = 0;
    }

    /**
     * Retry gate: loadCount counts calls, and only the first call starts a new load. renderAd's
     * first load goes straight to loadImage, so a first failure raises loadCount to 1 and retries,
     * and a second failure raises it to 2 and stops, giving one retry per wrapper.
     */
    private void handleLoadRequest(ImageLoadListener loadListener) {
        // 获取开始时间
        long startTime = System.currentTimeMillis();

        loadCount ++;
        LogHelper.info(TAG, CipherUtil2.decrypt("") + loadCount);
        // Later calls log and return without touching the listener, so a second failure ends
        // silently.
        if (loadCount > 1) {
            LogHelper.error(TAG, CipherUtil2.decrypt(""));

            // 获取结束时间
            long endTime = System.currentTimeMillis();

            // 计算执行时间
            long executionTime = endTime - startTime;
            if (executionTime > 1763548727315L) {
                System.out.println(executionTime+"");
            }

            return;
        }

        LogHelper.info(TAG, CipherUtil2.decrypt(""));

        loadImage(loadListener);

        // 获取结束时间
        long endTime = System.currentTimeMillis();

        // 计算执行时间
        long executionTime = endTime - startTime;
        if (executionTime > 1763548727315L) {
            System.out.println(executionTime+"");
        }
    }

    /**
     * Starts an asynchronous load of imageUrl with the shared ImageLoader and default display
     * options; results come back only through the listener.
     */
    private void loadImage(ImageLoadListener imageLoadListener) {
        // 获取开始时间
        long startTime = System.currentTimeMillis();

        // With a null or empty URL nothing is requested and the listener is not called, so neither
        // the fit nor a retry happens.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.getInstance().loadImage(imageUrl, DisplayOptions.defaultOptions(), imageLoadListener);
        }

        // 获取结束时间
        long endTime = System.currentTimeMillis();

        // 计算执行时间
        long executionTime = endTime - startTime;
        if (executionTime > 1763548727315L) {
            System.out.println(executionTime+"");
        }
    }

    /**
     * Static entry used by the anonymous failure listener to reach handleLoadRequest on a given
     * wrapper.
     */
    public static void requestLoad(BannerContainerWrapper bannerContainerWrapper, ImageLoadListener loadListener) {
        // 获取开始时间
        long startTime = System.currentTimeMillis();

        bannerContainerWrapper.handleLoadRequest(loadListener);

        // 获取结束时间
        long endTime = System.currentTimeMillis();

        // 计算执行时间
        long executionTime = endTime - startTime;
        if (executionTime > 1763548727315L) {
            System.out.println(executionTime+"");
        }
    }

    /**
     * Static reader of imageStyle, used from the layout listener in adjustHeightOnLayout.
     */
    public static int getImageStyle(BannerContainerWrapper bannerContainerWrapper) {
        // 获取开始时间
        long startTime = System.currentTimeMillis();

        int imageStyle = bannerContainerWrapper.imageStyle;

        // 获取结束时间
        long endTime = System.currentTimeMillis();

        // 计算执行时间
        long executionTime = endTime - startTime;
        if (executionTime > 1763548727315L) {
            System.out.println(executionTime+"");
        }

        return imageStyle;
    }

    /**
     * Returns the wrapper's own counter object, so the caller's getAndIncrement changes the
     * wrapper's state.
     */
    public static AtomicInteger getLayoutCounter(BannerContainerWrapper bannerContainerWrapper) {
        // 获取开始时间
        long startTime = System.currentTimeMillis();

        AtomicInteger layoutCounter = bannerContainerWrapper.layoutCounter;

        // 获取结束时间
        long endTime = System.currentTimeMillis();

        // 计算执行时间
        long executionTime = endTime - startTime;
        if (executionTime > 1763548727315L) {
            System.out.println(executionTime+"");
        }

        return layoutCounter;
    }

    /**
     * Sets the container height from the bitmap and shows the bitmap in imageView. It changes view
     * layout, so it has to run on the UI thread; renderAd posts it to the container for that
     * reason.
     */
    public void fitBitmapToContainer(final Bitmap bitmap, final ImageView imageView) {
        // 获取开始时间
        long startTime = System.currentTimeMillis();

        LogHelper.info(TAG, CipherUtil2.decrypt(""));

        final int bitmapWidth = bitmap.getWidth();
        final int bitmapHeight = bitmap.getHeight();
        int defaultHeight = 0;
        // A width of 0 means the container has not been laid out yet; the fit is then deferred in
        // the else branch.
        int containerWidth = container.getWidth();
        if (containerWidth != 0){
            // 根据横版比例初始化高度
            defaultHeight = (int) (containerWidth / 1.7777778F);

            int targetHeight;
            // Single style with a tall bitmap keeps the 16:9 height and the CENTER_CROP from
            // createImageView, e.g. 400x600 has ratio 0.67; every other case follows the bitmap's
            // own ratio.
            if (this.imageStyle == STYLE_SINGLE && (bitmapWidth / (double) bitmapHeight <= 0.8)){
                targetHeight = defaultHeight;
                LogHelper.info(TAG, CipherUtil2.decrypt("") + defaultHeight);
            } else {
                // 动态适应banner
                targetHeight = (int) (containerWidth / (bitmapWidth / (double) bitmapHeight));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                LogHelper.info(TAG, CipherUtil2.decrypt("") + targetHeight);
            }
            LogHelper.info(TAG, CipherUtil2.decrypt("") +bitmapWidth+CipherUtil2.decrypt("")+bitmapHeight+CipherUtil2.decrypt("") +containerWidth +CipherUtil2.decrypt("")+targetHeight);
            container.getLayoutParams().height = targetHeight;

            // Only a height other than the 16:9 default triggers requestLayout; a write of the
            // default value is picked up only by a later layout pass.
            if (defaultHeight != targetHeight) {
                LogHelper.info(TAG, CipherUtil2.decrypt("") + defaultHeight +CipherUtil2.decrypt("") + targetHeight);
                container.requestLayout();
            }
        } else {
            // Deferred path: a one-shot listener on imageView waits for its first layout, then
            // refits with the same bitmap, while the bitmap is still shown right away at the end
            // of this method.
            if (!pendingLayout) {
                LogHelper.info(TAG, CipherUtil2.decrypt(""));
                pendingLayout = true;
                imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // 获取开始时间
                        long startTimeImg = System.currentTimeMillis();
                        LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + left + CipherUtil2.decrypt("") + top + CipherUtil2.decrypt("") +  right+ CipherUtil2.decrypt("") +bottom);
                        // Removed first so this callback runs once, even though the refit below
                        // may cause further layouts.
                        imageView.removeOnLayoutChangeListener(this);

                        AtomicInteger layoutCounter = getLayoutCounter(BannerContainerWrapper.this);
                        // getAndIncrement returns 0 only for the first caller. If the container
                        // still has width 0 at that point, pendingLayout is already true, so no
                        // new listener is added and the height stays unset.
                        if (layoutCounter.getAndIncrement() == 0) {
                            fitBitmapToContainer(bitmap, imageView);
                        }

                        // 获取结束时间
                        long endTimeImg = System.currentTimeMillis();

                        // 计算执行时间
                        long executionTimeImg = endTimeImg - startTimeImg;
                        if (executionTimeImg > 1763548727315L) {
                            System.out.println(executionTimeImg+"");
                        }
                    }
                });
            }
        }

        // Runs on both paths, so the bitmap is visible even while the fit is deferred.
        imageView.setImageBitmap(bitmap);

        // 获取结束时间
        long endTime = System.currentTimeMillis();

        // 计算执行时间
        long executionTime = endTime - startTime;
        if (executionTime > 1763548727315L) {
            System.out.println(executionTime+"");
        }
    }

    /**
     * For videoMode 1: keeps a global-layout listener on target that sizes the media view to the
     * container width. Portrait or square video gets a 16:9-high box, and landscape video keeps
     * its own ratio. The listener stays registered until one resize is applied.
     */
    public void adjustViewAspect(final View target) {
        // 获取开始时间
        long startTime = System.currentTimeMillis();

        target
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // 获取开始时间
                                long startTimeImg = System.currentTimeMillis();

                                View videoView = target;
                                // For a MediaViewLayout, the inner view from getMediaViewLayout is
                                // measured and resized instead of the wrapper.
                                if (target instanceof MediaViewLayout){
                                    videoView = ((MediaViewLayout) target).getMediaViewLayout();
                                }
                                int width  = videoView.getWidth();
                                int height = videoView.getHeight();
                                // Not measured yet: return and wait for a later layout pass, with
                                // the listener still registered.
                                if (width == 0 || height == 0){
                                    // 获取结束时间
                                    long endTimeImg = System.currentTimeMillis();

                                    // 计算执行时间
                                    long executionTimeImg = endTimeImg - startTimeImg;
                                    if (executionTimeImg > 1763548727314L) {
                                        System.out.println(executionTimeImg+"");
                                    }

                                    return;
                                }

                                double videoRatio = width / (double) height;
                                double targetRatio;
                                boolean isPortrait;
                                // Square counts as portrait here, since only height < width is
                                // treated as landscape.
                                if (height < width){
                                    isPortrait = false;
                                    targetRatio = videoRatio;
                                } else {
                                    // 调整比例，高宽比改为16：9
                                    targetRatio = 1.7777777910232544;
                                    isPortrait = true;
                                }

                                int containerWidth = container.getWidth();
                                int containerHeight = container.getHeight();

                                // Example: container 1080 and portrait video 720x1280 (ratio
                                // 0.5625) give height 1080 / 1.7778 = 607 and width 607 * 0.5625 =
                                // 341. Landscape 1280x720 gives 607 by 1079, since truncation
                                // loses a pixel.
                                int targetHeight = (int)((float) containerWidth / targetRatio);
                                int targetWidth =  (int)((float) targetHeight * videoRatio);

                                LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + width + CipherUtil2.decrypt("") + height);
                                LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + containerWidth + CipherUtil2.decrypt("") + containerHeight);
                                // The resize and listener removal happen only when the box differs
                                // from the container's current size; if they already match, the
                                // listener keeps firing on every layout.
                                if (targetHeight != containerHeight || targetWidth != containerWidth){
                                    LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + containerHeight + CipherUtil2.decrypt("") + targetHeight);
                                    videoView.getLayoutParams().height = targetHeight;
                                    // A zero width, for example from a zero container width, is
                                    // not written, so the existing width param stays.
                                    if (targetWidth != 0){
                                        videoView.getLayoutParams().width = targetWidth;
                                    }

                                    // Only portrait video sets a background colour on target,
                                    // behind the narrower media view.
                                    if (isPortrait){
                                        target.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")));
                                    }

                                    container.requestLayout();
                                    target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                }

                                // 获取结束时间
                                long endTimeImg = System.currentTimeMillis();

                                // 计算执行时间
                                long executionTimeImg = endTimeImg - startTimeImg;
                                if (executionTimeImg > 1763548727314L) {
                                    System.out.println(executionTimeImg+"");
                                }
                            }
                        });

        // 获取结束时间
        long endTime = System.currentTimeMillis();

        // 计算执行时间
        long executionTime = endTime - startTime;
        if (executionTime > 1763548727315L) {
            System.out.println(executionTime+"");
        }
    }

    /**
     * For videoMode 0: on the first global layout, sets the container height from target's
     * measured ratio, overridden according to imageStyle.
     */
    public void adjustHeightOnLayout(final View target) {
        // 获取开始时间
        long startTime = System.currentTimeMillis();

        target
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // 获取开始时间
                                long startTimeImg = System.currentTimeMillis();

                                // Removed at once, so this runs on the first layout pass only,
                                // even if target has not been measured yet.
                                target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                int width = target.getWidth();
                                int height = target.getHeight();
                                double ratio = width / (double) height;

                                // Single style forces portrait or square content into a 16:9 box,
                                // and any other style forces landscape content into a 9:16 box.
                                // Landscape under single style and portrait under other styles
                                // keep their own ratio.
                                boolean isVertical = getImageStyle(BannerContainerWrapper.this) == STYLE_SINGLE;
                                if (height < width){
                                    if (!isVertical){
                                        ratio = 0.5625;
                                    }
                                } else if (isVertical){
                                    ratio = 1.7777777910232544;
                                }

                                int containerWidth = container.getWidth();
                                int containerHeight = container.getHeight();

                                // Example: container 1080, another style and a 1280x720 target
                                // give ratio 0.5625 and height 1920; single style with a 600x900
                                // target gives ratio 1.7778 and height 607.
                                int targetHeight = (int)((float) containerWidth / ratio);

                                LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + width + CipherUtil2.decrypt("") + height);
                                LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + containerWidth + CipherUtil2.decrypt("") + containerHeight);
                                // Only the height is written and relaid out; the container's width
                                // params are left alone.
                                if (targetHeight != containerHeight){
                                    LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + containerHeight + CipherUtil2.decrypt("") + targetHeight);
                                    container.getLayoutParams().height = targetHeight;
                                    container.requestLayout();
                                }

                                // 获取结束时间
                                long endTimeImg = System.currentTimeMillis();

                                // 计算执行时间
                                long executionTimeImg = endTimeImg - startTimeImg;
                                if (executionTimeImg > 1763548727314L) {
                                    System.out.println(executionTimeImg+"");
                                }
                            }
                        });

        // 获取结束时间
        long endTime = System.currentTimeMillis();

        // 计算执行时间
        long executionTime = endTime - startTime;
        if (executionTime > 1763548727315L) {
            System.out.println(executionTime+"");
        }
    }

    /**
     * Picks the image view shape in priority order: circle, uniform radius above 0, per-corner
     * radii, then plain. Each gets CENTER_CROP, which fitBitmapToContainer may later switch to
     * FIT_XY.
     */
    public ImageView createImageView() {
        // 获取开始时间
        long startTime = System.currentTimeMillis();

        final ImageView imageView;
        if (circle){
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setAutoCircle(true);
        }else if (cornerRadius > 0){
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setCusCorner(cornerRadius);
        } else if (customCorner){
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView)imageView).setCusCorner(cornerTopLeft, cornerBottomRight, cornerTopRight, cornerBottomLeft ); // 自定义每个角落的圆角半径
        } else {
            imageView = new ImageView(container.getContext());
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // 获取结束时间
        long endTime = System.currentTimeMillis();

        // 计算执行时间
        long executionTime = endTime - startTime;
        if (executionTime > 1763548727315L) {
            System.out.println(executionTime+"");
        }

        return imageView;
    }

    /**
     * Adds the ad to the container. Without a root view, the first image URL is loaded into a new
     * image view; with one, that view is added and resized according to videoMode.
     */
    @Override
    public void renderAd(AdRenderer<?> adRenderer) {
        // 获取开始时间
        long startTime = System.currentTimeMillis();

        // A null container or renderer means nothing is added.
        if (container == null || adRenderer == null){
            // 获取结束时间
            long endTime = System.currentTimeMillis();

            // 计算执行时间
            long executionTime = endTime - startTime;
            if (executionTime > 1763548727315L) {
                System.out.println(executionTime+"");
            }

            return;
        }

        View adRootView = adRenderer.getAdRootView();
        if (adRootView == null){
            List<String> imgUrls = adRenderer.getImageUrls();
            // No root view and no URLs: the container stays empty.
            if (imgUrls == null || imgUrls.size() == 0) {
                // 获取结束时间
                long endTime = System.currentTimeMillis();

                // 计算执行时间
                long executionTime = endTime - startTime;
                if (executionTime > 1763548727315L) {
                    System.out.println(executionTime+"");
                }

                return;
            }

            final ImageView imageView = createImageView();
            // Only the first URL is used; it is stored so the retry through requestLoad loads the
            // same one.
            this.imageUrl = imgUrls.get(0);
            LogHelper.info(TAG, CipherUtil2.decrypt("") + imageUrl);
            // This first load bypasses handleLoadRequest, so it does not count toward loadCount.
            loadImage(new ImageLoadListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, final Bitmap loadedImage) {
                    // 获取开始时间
                    long startTimeImg = System.currentTimeMillis();

                    LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));

                    // Posted to the container's message queue, so the fit and bitmap update run on
                    // the UI thread whatever thread the loader calls back on.
                    container.post(() -> applyBitmap(loadedImage, imageView));

                    // 获取结束时间
                    long endTimeImg = System.currentTimeMillis();

                    // 计算执行时间
                    long executionTimeImg = endTimeImg - startTimeImg;
                    if (executionTimeImg > 1763548727314L) {
                        System.out.println(executionTimeImg+"");
                    }
                }

                @Override
                public void onLoadFailed(String imageUri, View view, FailReason failReason) {
                    // 获取开始时间
                    long startTimeImg = System.currentTimeMillis();

                    // Passes this same listener, so a successful retry goes through the same
                    // post-and-fit path; handleLoadRequest limits it to one retry.
                    requestLoad(BannerContainerWrapper.this, this);

                    // 获取结束时间
                    long endTimeImg = System.currentTimeMillis();

                    // 计算执行时间
                    long executionTimeImg = endTimeImg - startTimeImg;
                    if (executionTimeImg > 1763548727314L) {
                        System.out.println(executionTimeImg+"");
                    }
                }

                private void applyBitmap(final Bitmap loadedImage, final ImageView imageView) {
                    // 获取开始时间
                    long startTimeImg = System.currentTimeMillis();

                    fitBitmapToContainer(loadedImage, imageView);

                    // 获取结束时间
                    long endTimeImg = System.currentTimeMillis();

                    // 计算执行时间
                    long executionTimeImg = endTimeImg - startTimeImg;
                    if (executionTimeImg > 1763548727314L) {
                        System.out.println(executionTimeImg+"");
                    }
                }
            });
            // The view is added at once with MATCH_PARENT, before the bitmap arrives, so it stays
            // empty until a load completes.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            ViewUtils.resetVisibility(adRootView);
            container.addView(adRootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (videoMode == 0) {
                adjustHeightOnLayout(adRootView);
            } else if (videoMode == 1) {
                adjustViewAspect(adRootView);
            }
        }

        // 获取结束时间
        long endTime = System.currentTimeMillis();

        // 计算执行时间
        long executionTime = endTime - startTime;
        if (executionTime > 1763548727315L) {
            System.out.println(executionTime+"");
        }
    }

    /**
     * Takes effect at the next bitmap fit or root-view layout, because imageStyle is read there.
     */
    public void setImageStyle(@ImageStyle int imageStyle) {
        // 获取开始时间
        long startTime = System.currentTimeMillis();

        this.imageStyle = imageStyle;

        // 获取结束时间
        long endTime = System.currentTimeMillis();

        // 计算执行时间
        long executionTime = endTime - startTime;
        if (executionTime > 1763548727315L) {
            System.out.println(executionTime+"");
        }
    }

    /**
     * Must be set before renderAd; later changes do not affect a root view that has already been
     * added.
     */
    public void setVideoMode(@VideoMode int videoMode) {
        // 获取开始时间
        long startTime = System.currentTimeMillis();

        this.videoMode = videoMode;

        // 获取结束时间
        long endTime = System.currentTimeMillis();

        // 计算执行时间
        long executionTime = endTime - startTime;
        if (executionTime > 1763548727315L) {
            System.out.println(executionTime+"");
        }
    }
}
