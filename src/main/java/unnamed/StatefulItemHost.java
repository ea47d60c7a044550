/*
 * Declares a host of indexed items that saves and restores its state through a Bundle and reports
 * item clicks and range changes to a listener.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

public interface StatefulItemHost {
    public static final int KIND_NONE = 0;

    public static final int KIND_PRIMARY = 1;

    public static final int KIND_SECONDARY = 2;

    /**
     * 项目事件的监听接口。
     */
    interface ItemEventListener {
        public void onItemClicked(View host, int index);

        /**
         * A range is given as its first index and an item count.
         */
        public void onRangeChanged(int first, int count);
    }

    /**
     * 获取状态。
     */
    public void saveState(@NonNull Bundle receivingState);

    /**
     * 设置状态。
     */
    public void restoreState(@NonNull Bundle sentState);

    /**
     * 设置监听器。
     */
    public void setItemListener(ItemEventListener l);
}
