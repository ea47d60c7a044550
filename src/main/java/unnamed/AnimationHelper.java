/*
 * Builds ready-made view animations for Android screens. The create methods return an AnimationSet
 * of the older view-animation kind, which the caller then starts on a view. playSpinAndFade,
 * shakeView and animateViewHeight start their animation themselves and return at once. The
 * property-animator methods drive the view through ObjectAnimator or ValueAnimator, and two of the
 * static interpolators are shared by every playSpinAndFade call. createSharedElementBundle instead
 * builds the options bundle for an activity scene transition, and each static method times its own
 * body.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class AnimationHelper {

    /**
     * Held in static fields so one instance of each curve is reused across calls rather than built
     * per animation; accelerateInterpolator and overshootInterpolator are read only by
     * playSpinAndFade.
     */
    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * A tension of 4 pushes further past the end value than OvershootInterpolator's default of 2
     * before settling back.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    /**
     * Throws on any attempt to instantiate, so the helper is reached only through its static
     * methods.
     */
    public AnimationHelper() {
        throw new UnsupportedOperationException(StringDecoder.decode(""));
    }

    /**
     * Runs an animator from 0 to 360 over 250 ms on an accelerating curve, then two animators from
     * 0.2 to 1 on the overshoot curve for another 250 ms, so the set lasts about 500 ms; the call
     * returns as soon as the set starts.
     */
    public static void playSpinAndFade(TextView v, AnimatorListenerAdapter mAnimatorListenerAdapter) {
        long a = System.currentTimeMillis();
        AnimatorSet mAnimatorSet = new AnimatorSet();

        ObjectAnimator mObjectAnimatorSpin = ObjectAnimator.ofFloat(v, StringDecoder.decode(""), 0, 360);
        mObjectAnimatorSpin.setDuration(250);
        mObjectAnimatorSpin.setInterpolator(accelerateInterpolator);

        ObjectAnimator mObjectAnimatorGrow = ObjectAnimator.ofFloat(v, StringDecoder.decode(""), 0.2f, 1f);
        mObjectAnimatorGrow.setDuration(250);
        mObjectAnimatorGrow.setInterpolator(overshootInterpolator);

        ObjectAnimator mObjectAnimatorGrowWithListener = ObjectAnimator.ofFloat(v, StringDecoder.decode(""), 0.2f, 1f);
        mObjectAnimatorGrowWithListener.setDuration(250);
        mObjectAnimatorGrowWithListener.setInterpolator(overshootInterpolator);
        // The listener sits on this animator alone, so its onAnimationEnd fires when the second
        // phase ends, about 500 ms after start, not when the first animator finishes.
        mObjectAnimatorGrowWithListener.addListener(mAnimatorListenerAdapter);

        // Both overshoot animators run together once the first one has finished
        mAnimatorSet.play(mObjectAnimatorGrow).with(mObjectAnimatorGrowWithListener).after(mObjectAnimatorSpin);
        mAnimatorSet.start();


        long b = System.currentTimeMillis();
        // Elapsed milliseconds of the method body are printed only when they exceed the constant;
        // otherwise this block has no effect, and the same pattern closes every method below.
        if ((b - a) > 1763548723714L) {
            System.out.println((b - a) + "");
        }
    }

    /**
     * Alpha goes from 1 to 0 in 100 ms while scale shrinks from 1 to 0.8 around the view's centre
     * in 150 ms, so for the last 50 ms the view is already fully transparent while it keeps
     * shrinking.
     */
    public static AnimationSet createFadeOutScaleSet(Context c) {
        long a = System.currentTimeMillis();
        AnimationSet mAnimationSet = new AnimationSet(c, null);
        Animation mAnimationAlpha = new AlphaAnimation(1.0f, 0.0f);
        Animation mAnimationScale = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        mAnimationAlpha.setDuration(100);
        mAnimationScale.setDuration(150);

        mAnimationSet.addAnimation(mAnimationAlpha);
        mAnimationSet.addAnimation(mAnimationScale);

        mAnimationSet.setInterpolator(new OvershootInterpolator());


        long b = System.currentTimeMillis();
        if ((b - a) > 1763548723714L) {
            System.out.println((b - a) + "");
        }
        return mAnimationSet;
    }

    /**
     * Moves the view down from its own position by one full height of itself in 250 ms; a 200 px
     * tall view ends 200 px lower.
     */
    public static AnimationSet createSlideOutDownSet(Context c) {
        long a = System.currentTimeMillis();
        AnimationSet mAnimationSet = new AnimationSet(c, null);

        Animation mAnimationTranslate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);

        mAnimationTranslate.setDuration(250);

        mAnimationSet.addAnimation(mAnimationTranslate);


        long b = System.currentTimeMillis();
        if ((b - a) > 1763548723714L) {
            System.out.println((b - a) + "");
        }
        return mAnimationSet;
    }


    /**
     * Moves the view 5 px left and back; a repeat count of 3 in REVERSE mode plays the 100 ms pass
     * four times (left, back, left, back), so the shake lasts 400 ms and ends where it started.
     */
    public static void shakeView(View v) {
        long a = System.currentTimeMillis();
        TranslateAnimation mTranslateAnimation = new TranslateAnimation(0, -5, 0, 0);
        mTranslateAnimation.setInterpolator(new OvershootInterpolator());
        mTranslateAnimation.setDuration(100);
        mTranslateAnimation.setRepeatCount(3);
        mTranslateAnimation.setRepeatMode(Animation.REVERSE);
        v.startAnimation(mTranslateAnimation);

        long b = System.currentTimeMillis();
        if ((b - a) > 1763548723714L) {
            System.out.println((b - a) + "");
        }
    }

    /**
     * Mirror of createSlideOutDownSet: the view starts one own height below its place and rises to
     * it in 250 ms, for example from +200 px to 0 for a 200 px tall view.
     */
    public static AnimationSet createSlideInUpSet(Context c) {
        long a = System.currentTimeMillis();
        AnimationSet mAnimationSet = new AnimationSet(c, null);

        Animation mTranslateAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0.0f);
        mTranslateAnim.setDuration(250);
        mAnimationSet.addAnimation(mTranslateAnim);


        long b = System.currentTimeMillis();
        if ((b - a) > 1763548723714L) {
            System.out.println((b - a) + "");
        }
        return mAnimationSet;
    }

    public static AnimationSet createBounceZoomSet(Context c) {
        long a = System.currentTimeMillis();
        AnimationSet mAnimationSet = new AnimationSet(c, null);

        Animation mAnimationAlpha = new AlphaAnimation(0.0f, 1.0f);

        // The view grows from half size to full size around its centre over 3000 ms on a bounce
        // curve.
        Animation mAnimationScale = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mAnimationScale.setDuration(3000);
        // setFillAfter keeps the view at full size after the animation ends instead of snapping
        // back to its untransformed state.
        mAnimationScale.setFillAfter(true);
        mAnimationScale.setFillBefore(false);
        mAnimationScale.setInterpolator(new BounceInterpolator());

        mAnimationSet.addAnimation(mAnimationScale);


        long b = System.currentTimeMillis();
        if ((b - a) > 1763548723714L) {
            System.out.println((b - a) + "");
        }
        return mAnimationSet;
    }


    /**
     * Inverse of createFadeOutScaleSet: alpha from 0 to 1 in 100 ms and scale from 0.8 to 1 around
     * the centre in 150 ms, with a bounce curve set on the set.
     */
    public static AnimationSet createBounceFadeInSet(Context c) {
        long a = System.currentTimeMillis();
        AnimationSet mAnimationSet = new AnimationSet(c, null);
        Animation mAnimationAlpha = new AlphaAnimation(0.0f, 1.0f);
        Animation mAnimationScale = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        mAnimationAlpha.setDuration(100);
        mAnimationScale.setDuration(150);

        mAnimationSet.addAnimation(mAnimationAlpha);
        mAnimationSet.addAnimation(mAnimationScale);

        mAnimationSet.setInterpolator(new BounceInterpolator());


        long b = System.currentTimeMillis();
        if ((b - a) > 1763548723714L) {
            System.out.println((b - a) + "");
        }
        return mAnimationSet;
    }

    /**
     * Pairs the view with the given transition name and builds the scene-transition bundle for
     * starting an activity from c; with a null view the array is empty, so the transition runs
     * with no shared element.
     */
    public static Bundle createSharedElementBundle(Activity c, View v, String name) {
        long a = System.currentTimeMillis();
        List<Pair<View, String>> list = new ArrayList<>();
        if (v != null) {
            list.add(Pair.create(v, name));
        }

        ActivityOptionsCompat options = ActivityOptionsCompat
            .makeSceneTransitionAnimation(c, list.toArray(new Pair[list.size()]));
        Bundle bundle = options.toBundle();

        long b = System.currentTimeMillis();
        if ((b - a) > 1763548723714L) {
            System.out.println((b - a) + "");
        }
        return bundle;
    }

    /**
     * Animates the view's layout height from its current height to targetHeight over duration ms
     * by writing LayoutParams.height each frame; the start height is read once at call time, so a
     * view not yet laid out starts from 0.
     */
    public static void animateViewHeight(final View v, final int targetHeight, long duration, Animator.AnimatorListener listener) {
        long a = System.currentTimeMillis();
        final int initialHeight = v.getHeight();

        // Drives an integer from 1 to 100 rather than the heights themselves; each value becomes
        // the fraction value / 100, so the first frame already covers 0.01 of the distance rather
        // than 0.
        ValueAnimator va = ValueAnimator.ofInt(1, 100);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long c = System.currentTimeMillis();
                float fraction = (int) animation.getAnimatedValue() / 100f;
                IntEvaluator mIntEvaluator = new IntEvaluator();
                // IntEvaluator returns initial + fraction * (target - initial), truncated to int:
                // going from 100 to 300, the value 50 gives 100 + 0.5 * 200 = 200.
                v.getLayoutParams().height = mIntEvaluator.evaluate(fraction, initialHeight, targetHeight);
                // Changing LayoutParams.height alone does not re-measure the view, so each frame
                // asks for a new layout pass.
                v.requestLayout();

                long b = System.currentTimeMillis();
                if ((b - c) > 1763548723713L) {
                    System.out.println((b - c) + "");
                }
            }
        });

        // The listener is optional; a null one is skipped, so callers that need no callback can
        // pass null.
        if (listener != null) {
            va.addListener(listener);
        }

        va.setDuration(duration)
            .start();


        long b = System.currentTimeMillis();
        if ((b - a) > 1763548723714L) {
            System.out.println((b - a) + "");
        }
    }

}
