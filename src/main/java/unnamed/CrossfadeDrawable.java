/*
 * Draws one drawable, optionally with a second stacked on top, and fades or tints between them by
 * a shared fraction from 0 to 1. Both children are mutated, given the same bounds and drawn in
 * order, primary first. When a secondary exists the fraction sets complementary alphas; without
 * one it only drives the primary's tint. Child invalidation and scheduling requests are passed up
 * to whatever callback hosts this drawable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.graphics.ColorUtils;

public class CrossfadeDrawable extends Drawable implements Drawable.Callback {
    public static final int NO_COLOR = -1;
    @NonNull
    private Drawable primary;
    @Nullable
    private Drawable secondary;
    /**
     * Current fade position, kept in 0..1 by setFadeProgress and reused whenever children are
     * swapped so the new ones pick up the same alpha.
     */
    private float fraction = 0f;
    /**
     * When false, setFadeProgress and setPrimaryDrawable leave the primary's tint alone;
     * setDualTint and setPrimaryTint do not check it.
     */
    private boolean tintEnabled = true;

    public CrossfadeDrawable(@NonNull Drawable primaryDrawable, @Nullable Drawable secondaryDrawable) {
        this(primaryDrawable, secondaryDrawable, true);
    }

    public CrossfadeDrawable(@NonNull Drawable primaryDrawable, @Nullable Drawable secondaryDrawable, boolean tintPrimary) {
        // mutate gives each child its own state, so alpha and tint changes made here do not carry
        // over to other users of the same drawable.
        this.primary = primaryDrawable.mutate();
        this.primary.setCallback(this);
        if (secondaryDrawable != null) {
            this.secondary = secondaryDrawable.mutate();
            this.secondary.setCallback(this);
        }

        // Starts fully on the primary: primary opaque, secondary transparent, both sized to the
        // primary's intrinsic size until onBoundsChange sets new bounds.
        this.primary.setAlpha(255);
        int width = this.primary.getIntrinsicWidth();
        int height = this.primary.getIntrinsicHeight();
        this.primary.setBounds(0, 0, width, height);
        if (this.secondary != null) {
            this.secondary.setAlpha(0);
            this.secondary.setBounds(0, 0, width, height);
        }

        this.tintEnabled = tintPrimary;
    }

    public boolean hasSecondary() {
        return this.secondary != null;
    }

    public void setSecondaryDrawable(@NonNull Drawable secondaryDrawable) {
        // Carries the current fade to the new secondary, e.g. fraction 0.5 gives alpha 127; the
        // old one is detached first so it no longer invalidates this drawable.
        int alpha = (int)(255 * this.fraction);
        if (this.secondary != null) {
            this.secondary.setCallback(null);
        }

        this.secondary = secondaryDrawable.mutate();
        this.secondary.setCallback(this);
        this.secondary.setAlpha(alpha);
        this.secondary.setBounds(this.getBounds());
        this.invalidateSelf();
    }

    public void draw(@NonNull Canvas canvas) {
        this.primary.draw(canvas);
        if (this.secondary != null) {
            this.secondary.draw(canvas);
        }

    }

    /**
     * Reported size follows the primary only; the secondary is still drawn within the shared
     * bounds.
     */
    public int getIntrinsicHeight() {
        return this.primary.getIntrinsicHeight();
    }

    public int getIntrinsicWidth() {
        return this.primary.getIntrinsicWidth();
    }

    /**
     * This and the two scheduling methods forward to this drawable's own callback, so a child's
     * redraw or animation frame reaches the hosting view.
     */
    public void invalidateDrawable(@NonNull Drawable drawable) {
        Drawable.Callback callback = this.getCallback();
        if (callback != null) {
            callback.invalidateDrawable(drawable);
        }

    }

    public void onBoundsChange(Rect bounds) {
        this.primary.setBounds(bounds);
        if (this.secondary != null) {
            this.secondary.setBounds(bounds);
        }

    }

    public void scheduleDrawable(@NonNull Drawable drawable, @NonNull Runnable runnable, long time) {
        Drawable.Callback callback = this.getCallback();
        if (callback != null) {
            callback.scheduleDrawable(drawable, runnable, time);
        }

    }

    public void unscheduleDrawable(@NonNull Drawable drawable, @NonNull Runnable runnable) {
        Drawable.Callback callback = this.getCallback();
        if (callback != null) {
            callback.unscheduleDrawable(drawable, runnable);
        }

    }

    public void setAlpha(int alpha) {
    }

    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    /**
     * -3 is PixelFormat.TRANSLUCENT, so callers treat the result as possibly partly transparent.
     */
    public int getOpacity() {
        return -3;
    }

    /**
     * Drops any secondary, so later fades only tint; with tinting on, the colour is blended from
     * from to to at the current fraction.
     */
    public void setPrimaryDrawable(@NonNull Drawable primaryDrawable, int from, int to) {
        this.primary.setCallback(this);
        this.primary = primaryDrawable.mutate();
        this.primary.setCallback(this);
        if (this.secondary != null) {
            this.secondary.setCallback(null);
            this.secondary = null;
        }

        if (this.tintEnabled) {
            DrawableCompat.setTint(this.primary, ColorUtils.blendARGB(from, to, this.fraction));
        }

        this.invalidateSelf();
    }

    /**
     * With one child the primary gets the colour between from and to at the current fraction, e.g.
     * 0.25 gives a colour a quarter of the way to to; with two, each keeps its own end colour and
     * the alpha fade does the mixing.
     */
    public void setDualTint(int from, int to) {
        if (this.secondary == null) {
            DrawableCompat.setTint(this.primary, ColorUtils.blendARGB(from, to, this.fraction));
        } else {
            DrawableCompat.setTint(this.primary, from);
            DrawableCompat.setTint(this.secondary, to);
        }

        this.invalidateSelf();
    }

    public void setFadeProgress(float fraction, int color) {
        // Out-of-range input is clamped, so 1.4 acts as 1.
        this.fraction = CommonUtils.clampFloat(fraction, 0.0F, 1.0F);
        if (this.secondary == null) {
            if (this.tintEnabled) {
                DrawableCompat.setTint(this.primary, color);
            }
        } else {
            // Alphas always add to 255: fraction 0.25 gives the primary (int)191.25 = 191 and the
            // secondary 64.
            int alpha = (int)(255.0F * (1.0F - this.fraction));
            this.primary.setAlpha(alpha);
            this.secondary.setAlpha(255 - alpha);
        }

        this.invalidateSelf();
    }

    public void replaceDrawables(@NonNull Drawable primaryDrawable, @NonNull Drawable secondaryDrawable) {
        // The new pair takes the current fade split, so swapping mid-fade does not jump; at
        // fraction 0 the new primary is opaque and the secondary hidden.
        int alpha = (int)(255.0F * (1.0F - this.fraction));
        this.primary.setCallback(null);
        this.primary = primaryDrawable.mutate();
        this.primary.setCallback(this);
        this.primary.setAlpha(alpha);
        if (this.secondary != null) {
            this.secondary.setCallback(null);
        }

        this.secondary = secondaryDrawable.mutate();
        this.secondary.setCallback(this);
        this.secondary.setAlpha(255 - alpha);
        this.invalidateSelf();
    }

    /**
     * Only the primary is swapped, at the current fade alpha; the secondary and its alpha are
     * kept.
     */
    public void replacePrimaryDrawable(@NonNull Drawable primaryDrawable) {
        int alpha = (int)(255.0F * (1.0F - this.fraction));
        this.primary.setCallback(null);
        this.primary = primaryDrawable.mutate();
        this.primary.setCallback(this);
        this.primary.setAlpha(alpha);
        this.invalidateSelf();
    }

    public void setPrimaryTint(int color) {
        DrawableCompat.setTint(this.primary, color);
        this.invalidateSelf();
    }

    /**
     * Does nothing when there is no secondary, not even an invalidate.
     */
    public void setSecondaryTint(int color) {
        if (this.secondary != null) {
            DrawableCompat.setTint(this.secondary, color);
            this.invalidateSelf();
        }
    }
}
