// Stand-in for the maker's ad SDK view com.talratra.guang.pack.view.ObservableRemoveView, which no registry serves:
// an empty view that tells its listener when it is taken off the window (its parent removed it or went away).
package com.talratra.guang.pack.view;

import android.content.Context;
import android.view.View;

public class ObservableRemoveView extends View {
    private OnRemoveListener removeListener;

    public ObservableRemoveView(Context context) {
        super(context);
    }

    public void setRemoveListener(OnRemoveListener listener) {
        this.removeListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (removeListener != null) {
            removeListener.onRemove();
        }
    }

    public interface OnRemoveListener {
        void onRemove();
    }
}
