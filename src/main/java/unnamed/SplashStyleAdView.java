/*
 * Lays out a splash-style native ad and runs a three-second countdown ring around the close button
 * that clicks the button when it finishes. setNativeDate looks up the ring, close button and
 * background view in rootContainer and builds the animator, then calls showOtherLayoutAndStart.
 * That method reveals the secondary layout and posts scaleBackgroundAndStart, so the root's
 * measured size is known before the blurred background is shown or hidden and the animator starts.
 * applyImageStyle separately installs a callback that blurs each fitted ad bitmap into the
 * background view. cancelAnimator stops the countdown without triggering the close.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.CircleProgressView2;

import java.io.PrintStream;
import java.util.concurrent.TimeUnit;

public class SplashStyleAdView extends NativeAdHolder2 {

    /**
     * 关闭按钮倒计时动画
     */
    private ValueAnimator animator;
    /**
     * Ring around the close button whose progress follows the animator's 0-to-1 value.
     */
    private CircleProgressView2 closeProgressView;
    private ImageView backgroundImageView;
    /**
     * Target of the automatic performClick when the countdown ends.
     */
    private View closeButton;

    /**
     * Gives the anonymous animator listener the ring field; null until setNativeDate has run.
     */
    public static CircleProgressView2 accessCloseProgressView(SplashStyleAdView splashStyleAdView) {
        long currentTimeMillis = System.currentTimeMillis();
        CircleProgressView2 circleProgressView2 = splashStyleAdView.closeProgressView;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548727344L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + "");
        }
        return circleProgressView2;
    }

    /**
     * Used by the image-style callback in applyImageStyle; it returns null if that callback fires
     * before setNativeDate assigns the field.
     */
    public static ImageView accessBackgroundImageView(SplashStyleAdView splashStyleAdView) {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = splashStyleAdView.backgroundImageView;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548727344L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + "");
        }
        return imageView;
    }

    /**
     * Used by onAnimationEnd to click the close button.
     */
    public static View accessCloseButton(SplashStyleAdView splashStyleAdView) {
        long currentTimeMillis = System.currentTimeMillis();
        View view = splashStyleAdView.closeButton;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548727344L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + "");
        }
        return view;
    }

    public void showOtherLayoutAndStart() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup bannerContainer = getBannerContainer();
        // Visibility 0 is View.VISIBLE, so the secondary layout is shown before the posted start
        // runs.
        rootContainer.findViewById(R.id.sceneadsdk_splash_ad_layout_other).setVisibility(0);
        // 等布局测量完成后再判断背景显示并启动动画
        bannerContainer.post(new Runnable() {
            @Override
            public void run() {
                long currentTimeMillis = System.currentTimeMillis();
                SplashStyleAdView.this.scaleBackgroundAndStart();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1763548727343L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis2 + "");
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548727344L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Returns null on both branches, so this holder supplies no separate image view.
     */
    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1763548727344L) {
            return null;
        }
        PrintStream printStream = System.out;
        printStream.println(currentTimeMillis2 + "");
        return null;
    }

    /**
     * Listeners are removed before cancel because ValueAnimator.cancel also delivers
     * onAnimationEnd, which would otherwise click the close button; nulling the field makes a
     * later scaleBackgroundAndStart start nothing.
     */
    public void cancelAnimator() {
        long currentTimeMillis = System.currentTimeMillis();
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.removeAllUpdateListeners();
            this.animator.removeAllListeners();
            this.animator.cancel();
            this.animator = null;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548727344L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Returns a new ARGB_8888 bitmap of the same size holding a radius-5 blur of the input, with a
     * solid colour from Color.parseColor painted over it by drawColor. The input is left
     * unchanged. Any exception, including a null bitmap or an unparseable colour, yields null, and
     * the finally block destroys the RenderScript context on every path.
     */
    public Bitmap blurBitmap(Context context, Bitmap bitmap) {
        long currentTimeMillis = System.currentTimeMillis();
        RenderScript renderScript = null;
        Bitmap createBitmap;
        try {
            createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            // The application context is used so the RenderScript context does not hold on to the
            // caller's context.
            renderScript = RenderScript.create(context.getApplicationContext());
            Allocation createFromBitmap = Allocation.createFromBitmap(renderScript, bitmap);
            Allocation createFromBitmap2 = Allocation.createFromBitmap(renderScript, createBitmap);
            ScriptIntrinsicBlur create2 = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            create2.setRadius(5.0f);
            create2.setInput(createFromBitmap);
            // The blur reads the input allocation and writes the output allocation; copyTo then
            // moves the result into createBitmap.
            create2.forEach(createFromBitmap2);
            createFromBitmap2.copyTo(createBitmap);
            new Canvas(createBitmap).drawColor(Color.parseColor(StringDecoder.decode("")));
        } catch (Exception unused) {
            return null;
        } finally {
            if (renderScript != null) {
                renderScript.destroy();
            }
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1763548727344L) {
                PrintStream printStream2 = System.out;
                printStream2.println(currentTimeMillis3 + "");
            }
        }
        return createBitmap;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) rootContainer.findViewById(R.id.fl_ad_img);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548727344L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + "");
        }
        return viewGroup;
    }

    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = this.closeButton;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548727344L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + "");
        }
        return view;
    }

    @Override
    public ImageView getMainImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootContainer.findViewById(R.id.ad_icon);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548727344L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + "");
        }
        return imageView;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) rootContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548727344L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + "");
        }
        return textView;
    }

    @Override
    public TextView getActionButton() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) rootContainer.findViewById(R.id.default_btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548727344L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + "");
        }
        return textView;
    }

    @Override
    public int getLayoutResId() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = R.layout.yg_sdk_splash_style_layout_1;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548727344L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + "");
        }
        return i;
    }

    @Override
    @NonNull
    public View getActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        View findViewById = rootContainer.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548727344L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + "");
        }
        return findViewById;
    }

    @Override
    public TextView getInfoView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) rootContainer.findViewById(R.id.ad_subtitle);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548727344L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + "");
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootContainer.findViewById(R.id.ad_tag);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548727344L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + "");
        }
        return imageView;
    }

    public SplashStyleAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public void applyImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        BannerContainerWrapper imageStyleHelper = new BannerContainerWrapper(getBannerContainer()) {
            @Override
            public void fitBitmapToContainer(Bitmap bitmap, ImageView imageView) {
                long currentTimeMillis2 = System.currentTimeMillis();
                super.fitBitmapToContainer(bitmap, imageView);
                Bitmap blurBitmap = SplashStyleAdView.this.blurBitmap(imageView.getContext(), bitmap);
                if (blurBitmap != null) {
                    SplashStyleAdView.accessBackgroundImageView(SplashStyleAdView.this).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    SplashStyleAdView.accessBackgroundImageView(SplashStyleAdView.this).setImageBitmap(blurBitmap);
                } else {
                    ViewUtils.hide(SplashStyleAdView.accessBackgroundImageView(SplashStyleAdView.this));
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1763548727342L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis3 + "");
                }
            }
        };
        imageStyleHelper.setImageStyle(1);
        setCallback(imageStyleHelper);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548727344L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Must run after layout, which is why it is posted, because it reads measured sizes.
     */
    public void scaleBackgroundAndStart() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.rootContainer != null) {
            // 高宽比超过 16:9 时显示模糊背景
            if ((this.rootContainer.getMeasuredHeight() * 1.0f) / this.rootContainer.getMeasuredWidth() > 1.7777778f) {
                ViewUtils.show(this.backgroundImageView);
            } else {
                ViewUtils.hide(this.backgroundImageView);
            }
        }
        // Starts the countdown only if setNativeDate built an animator and cancelAnimator has not
        // cleared it.
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.start();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548727344L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public void setNativeDate(AdRenderer<?> adContent) {
        long currentTimeMillis = System.currentTimeMillis();
        this.closeProgressView = (CircleProgressView2) this.rootContainer.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        this.closeButton = this.rootContainer.findViewById(R.id.close_btn);
        this.backgroundImageView = (ImageView) this.rootContainer.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);
        Context context = this.closeProgressView.getContext();
        // The ring's stroke width in pixels, also used below to inset the close button.
        float dimensionPixelOffset = context.getResources().getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);
        this.closeProgressView.setProcessColor(ContextCompat.getColor(context, R.color.yg_sdk_splash_style_close_progress_color));
        this.closeProgressView.setProcessWidth(dimensionPixelOffset);
        ViewGroup.LayoutParams layoutParams = this.closeButton.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            // Half the stroke width goes on every side, e.g. a 6 px stroke gives a 3 px margin all
            // round; margins change only when the button's layout params support them.
            int i = (int) (dimensionPixelOffset / 2.0f);
            marginLayoutParams.setMargins(i, i, i, i);
            this.closeButton.setLayoutParams(layoutParams);
        }
        // Animates 0 to 1, so each update is the fraction of the countdown elapsed.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        this.animator = ofFloat;
        ofFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                long currentTimeMillis2 = System.currentTimeMillis();
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // The ring's progress tracks that fraction directly: 0.5 at 1.5 s of the 3 s run.
                SplashStyleAdView.accessCloseProgressView(SplashStyleAdView.this).updateProcess(floatValue);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1763548727343L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis3 + "");
                }
            }
        });
        this.animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
                long currentTimeMillis2 = System.currentTimeMillis();
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1763548727343L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis3 + "");
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                long currentTimeMillis2 = System.currentTimeMillis();
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1763548727343L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis3 + "");
                }
            }

            @Override
            public void onAnimationStart(Animator animator) {
                long currentTimeMillis2 = System.currentTimeMillis();
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1763548727343L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis3 + "");
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // 倒计时结束后自动点击关闭按钮
                SplashStyleAdView.accessCloseButton(SplashStyleAdView.this).performClick();
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1763548727343L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis3 + "");
                }
            }
        });
        // Three seconds, computed as TimeUnit.SECONDS.toMillis(3) = 3000 ms.
        this.animator.setDuration(TimeUnit.SECONDS.toMillis(3L));
        super.setNativeDate(adContent);
        this.closeProgressView.setAnimator(this.animator);
        showOtherLayoutAndStart();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548727344L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + "");
        }
    }
}
