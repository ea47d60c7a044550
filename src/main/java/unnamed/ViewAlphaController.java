/*
 * Sets alpha on one weakly held view. An enabled clickable press gets pressedAlpha, a view that is
 * not enabled gets disabledAlpha, and any other state gets normalAlpha. The pressed and disabled
 * levels come from theme attributes or from the constructor, and the apply methods return early
 * once the view has been collected.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.qmuiteam.qmui.R;

import java.lang.ref.WeakReference;

public class ViewAlphaController {
    /**
     * Weak, so this controller does not keep the view alive.
     */
    private WeakReference<View> viewRef;
    private boolean alphaWhenClickable = true;
    private boolean useDisabledAlpha = true;
    private float normalAlpha = 1.0f;
    private float pressedAlpha = 0.5f;
    private float disabledAlpha = 0.5f;

    public ViewAlphaController(@NonNull View view) {
        viewRef = new WeakReference<>(view);
        pressedAlpha = com.qmuiteam.qmui.util.QMUIResHelper.getAttrFloatValue(view.getContext(), R.attr.qmui_alpha_pressed);
        disabledAlpha = com.qmuiteam.qmui.util.QMUIResHelper.getAttrFloatValue(view.getContext(), R.attr.qmui_alpha_disabled);
    }

    public ViewAlphaController(@NonNull View view, float pressedAlpha, float disabledAlpha) {
        viewRef = new WeakReference<>(view);
        this.pressedAlpha = pressedAlpha;
        this.disabledAlpha = disabledAlpha;
    }

    /**
     * With useDisabledAlpha false, the alpha is normalAlpha whatever enabled is. The enabled flag
     * is copied onto the held view only when who is a different view, so a view reporting its own
     * change is not set again.
     */
    public void applyState(View who, boolean enabled) {
        View attached = viewRef.get();
        if (attached == null) {
            return;
        }
        float alpha = normalAlpha;
        if (useDisabledAlpha) {
            if (enabled) {
                alpha = normalAlpha;
            } else {
                alpha = disabledAlpha;
            }
        }

        if (who != attached) {
            if (attached.isEnabled() != enabled) {
                attached.setEnabled(enabled);
            }
        }
        attached.setAlpha(alpha);
    }

    public void setUseDisabledAlpha(boolean useDisabledAlpha) {
        this.useDisabledAlpha = useDisabledAlpha;
        View attached = viewRef.get();
        if (attached != null) {
            applyState(attached, attached.isEnabled());
        }
    }

    /**
     * Reads who's enabled and clickable state but changes the held view's alpha. A disabled view
     * with useDisabledAlpha false keeps its current alpha.
     */
    public void updateAlphaForView(View who, boolean pressed) {
        View attached = viewRef.get();
        if (attached == null) {
            return;
        }
        if (who.isEnabled()) {
            float alpha = normalAlpha;
            if (alphaWhenClickable && pressed && who.isClickable()) {
                alpha = pressedAlpha;
            }
            attached.setAlpha(alpha);
        } else {
            if (useDisabledAlpha) {
                attached.setAlpha(disabledAlpha);
            }
        }
    }

    /**
     * Not applied at once; it takes effect on the next updateAlphaForView call.
     */
    public void setAlphaWhenClickable(boolean alphaWhenClickable) {
        this.alphaWhenClickable = alphaWhenClickable;
    }
}
