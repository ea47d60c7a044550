// Stand-in for com.d.lib.slidelayout.SlideLayout (third-party swipe-to-reveal row, not served by any registry):
// a horizontal row whose trailing children show only while it is open.
package com.d.lib.slidelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SlideLayout extends LinearLayout {
    private boolean open;
    private OnStateChangeListener listener;

    /** Told when the user opens or closes a row (this stand-in has no swipe, so it is only kept). */
    public abstract static class OnStateChangeListener {
        public void onStateChanged(SlideLayout layout, boolean open) {}
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) { this.listener = listener; }

    public SlideLayout(Context context) { this(context, null); }

    public SlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public boolean isOpen() { return open; }

    /** Opens or closes the row; the first child always shows, the rest only while open. */
    public void setOpen(boolean open, boolean withAnim) {
        this.open = open;
        for (int i = 1; i < getChildCount(); i++) getChildAt(i).setVisibility(open ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOpen(open, false);
    }
}
