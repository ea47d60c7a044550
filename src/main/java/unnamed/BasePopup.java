/*
 * Wraps a PopupWindow as a fluent base for popups. Setters configure the window and return the
 * subclass type T, and showAtLocation displays it against an attached anchor view. While the popup
 * is shown, it listens for the anchor detaching, which dismisses it. When a skin manager is set,
 * it also listens for skin changes that re-read the dim amount from a theme attribute. The one
 * dismiss listener installed in the constructor undoes these registrations, then calls
 * onPopupDismissed and the caller's listener.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.qmuiteam.qmui.skin.QMUISkinManager;

import java.lang.ref.WeakReference;

public abstract class BasePopup<T extends BasePopup> {
    public static final int UNSET = -1;
    /**
     * Sentinel for no dimming; showAtLocation skips applying the dim while dimAmount equals it.
     */
    public static final float DIM_AMOUNT_UNSET = -1f;
    public Context context;
    public WindowManager windowManager;
    public final PopupWindow popupWindow;
    private PopupWindow.OnDismissListener dismissListener;
    private QMUISkinManager skinManager;

    private float dimAmount = DIM_AMOUNT_UNSET;
    /**
     * Attribute id read as a float dim amount from the skin theme; 0 turns theme-driven dimming
     * off.
     */
    private int themeAttr = 0;

    /**
     * Held weakly so a shown popup does not keep its anchor alive; cleared on dismiss.
     */
    public WeakReference<View> anchorRef;
    private QMUISkinManager.OnSkinChangeListener skinListener = new QMUISkinManager.OnSkinChangeListener() {
        @Override
        public void onSkinChange(QMUISkinManager manager, int oldSkin, int newSkin) {
            // Only dimming from a theme attribute reacts to skin changes; otherwise neither the
            // dim nor onSkinChanged is refreshed.
            if (themeAttr != 0) {
                Resources.Theme skin = manager.getTheme(newSkin);
                dimAmount = com.qmuiteam.qmui.util.QMUIResHelper.getAttrFloatValue(skin, themeAttr);
                applyDimAmount(dimAmount);
                onSkinChanged(oldSkin, newSkin);
            }
        }
    };

    /**
     * Subclass hook, called after the dim amount has been reapplied for the new skin.
     */
    public void onSkinChanged(int oldSkin, int newSkin) {

    }

    private View.OnAttachStateChangeListener attachStateListener = new View.OnAttachStateChangeListener() {

        @Override
        public void onViewAttachedToWindow(View v) {

        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // A popup whose anchor has left its window is dismissed with it.
            dismiss();
        }
    };

    public BasePopup(Context context) {
        this.context = context;
        WindowManager systemService = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.windowManager = systemService;
        this.popupWindow = new PopupWindow(context);
        // Transparent but non-null background; getPopupView picks its view depth based on whether
        // a background is set.
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        this.popupWindow.setFocusable(true);
        this.popupWindow.setTouchable(true);
        this.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Runs on every dismissal, whatever caused it, so the anchor and skin
                // registrations made in showAtLocation are undone here.
                BasePopup.this.removeAnchorListener();
                BasePopup.this.anchorRef = null;
                if (BasePopup.this.skinManager != null) {
                    BasePopup.this.skinManager.unRegister(BasePopup.this.popupWindow);
                    BasePopup.this.skinManager.removeSkinChangeListener(skinListener);
                }
                // The subclass hook runs before the caller's listener.
                onPopupDismissed();
                if (BasePopup.this.dismissListener != null) {
                    BasePopup.this.dismissListener.onDismiss();
                }
            }
        });

        // Outside touches dismiss by default through touchListener.
        setOutsideTouchable(true);

    }

    public void onPopupDismissed() {

    }

    /**
     * Does nothing when no anchor was set or the anchor has been collected.
     */
    private void removeAnchorListener() {
        if (anchorRef != null) {
            View anchor = anchorRef.get();
            if (anchor != null) {
                anchor.removeOnAttachStateChangeListener(attachStateListener);
            }
        }
    }

    /**
     * Finds the window root view known to WindowManager, whose layout params carry the dim. The
     * depth depends on API level and background: with the default background, it is the content
     * view's grandparent on API 23 or later and its parent below that. Any exception, such as when
     * no content view is set, yields null.
     */
    public View getPopupView() {
        try {
            return (this.popupWindow.getBackground() == null ? Build.VERSION.SDK_INT >= 23 ? (View) this.popupWindow.getContentView().getParent() : this.popupWindow.getContentView() : Build.VERSION.SDK_INT >= 23 ? (View) this.popupWindow.getContentView().getParent().getParent() : (View) this.popupWindow.getContentView().getParent());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one.
     */
    public T setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
        return (T) this;
    }


    public T setTouchable(boolean touchable) {
        this.popupWindow.setTouchable(touchable);
        return (T) this;

    }

    /**
     * Enabling also installs touchListener so outside taps dismiss; disabling removes the
     * interceptor.
     */
    public T setOutsideTouchable(boolean touchable) {
        this.popupWindow.setOutsideTouchable(touchable);
        if (touchable) {
            this.popupWindow.setTouchInterceptor(this.touchListener);
        } else {
            this.popupWindow.setTouchInterceptor((View.OnTouchListener) null);
        }
        return (T) this;

    }

    private View.OnTouchListener touchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Action 4 is MotionEvent.ACTION_OUTSIDE, a touch outside the popup window.
            if (event.getAction() == 4) {
                popupWindow.dismiss();
                return true;
            }

            return false;
        }
    };

    /**
     * Does nothing if the anchor is not attached to a window. Gravity 0 means no gravity, so x and
     * y are placed from the top-left.
     */
    public void showAtLocation(@NonNull View anchor, int x, int y) {

        if (!ViewCompat.isAttachedToWindow(anchor)) {
            return;
        }

        // Clears the listener on an earlier anchor before tracking the new one, so showing again
        // leaves no stale listener.
        removeAnchorListener();

        anchor.addOnAttachStateChangeListener(attachStateListener);
        anchorRef = new WeakReference<View>(anchor);

        popupWindow.showAtLocation(anchor, 0, x, y);

        // A theme attribute here overrides any value given to setDimAmount. If the manager has no
        // current theme, the anchor context's theme is used.
        if (this.skinManager != null) {
            this.skinManager.register(this.popupWindow);
            this.skinManager.addSkinChangeListener(this.skinListener);
            if (this.themeAttr != 0) {
                Resources.Theme skin = this.skinManager.getCurrentTheme();
                if (skin == null) {
                    skin = anchor.getContext().getTheme();
                }
                this.dimAmount = com.qmuiteam.qmui.util.QMUIResHelper.getAttrFloatValue(skin, this.themeAttr);
            }
        }

        // The dim is applied after showing because getPopupView needs the window's views to exist.
        if (this.dimAmount != DIM_AMOUNT_UNSET) {
            applyDimAmount(this.dimAmount);
        }

    }

    /**
     * Sets flag 2 (FLAG_DIM_BEHIND) and the amount on the live window params, lets subclasses
     * adjust them, then pushes them with updateViewLayout; skipped if the view is not found.
     */
    private void applyDimAmount(float dimAmount) {
        View popupView = this.getPopupView();
        if (popupView != null) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) popupView.getLayoutParams();
            lp.flags |= 2;
            lp.dimAmount = dimAmount;
            onLayoutParamsUpdate(lp);
            windowManager.updateViewLayout(popupView, lp);
        }
    }

    /**
     * Receives the params just before they are applied; subclasses may change them in place.
     */
    public void onLayoutParamsUpdate(WindowManager.LayoutParams lp) {

    }

    public T setSkinManager(@Nullable QMUISkinManager skinManager) {
        this.skinManager = skinManager;
        return (T) this;
    }

    public QMUISkinManager getSkinManager() {
        return this.skinManager;
    }

    /**
     * A nonzero value makes dimAmount come from this attribute, but showAtLocation reads it only
     * when a skin manager is set.
     */
    public T setThemeAttr(int themeAttr) {
        this.themeAttr = themeAttr;
        return (T) this;
    }

    public T setFocusable(boolean focusable) {
        this.popupWindow.setFocusable(focusable);
        return (T) this;
    }

    /**
     * Takes effect at the next showAtLocation; a popup already showing is not updated.
     */
    public T setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return (T) this;
    }

    /**
     * Final, so every dismissal goes through PopupWindow and the constructor's dismiss listener.
     */
    public final void dismiss() {
        this.popupWindow.dismiss();
    }

}
