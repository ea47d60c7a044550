/*
 * Declares the operations a refresh layout offers for its header, footer, content view, state and
 * spinner animation; the setters return the layout so calls can be chained.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshLayoutApi {

    RefreshLayoutApi setPrimaryColorId(int primaryColorId);

    RefreshLayoutApi setState(@NonNull RefreshState state);

    RefreshLayoutApi setRefreshHeader(@NonNull RefreshWidget header, boolean fixedHeight);

    @NonNull
    NetResponse getRefreshFooter();

    RefreshLayoutApi setRefreshFooter(@NonNull RefreshWidget footer, boolean fixedHeight);

    RefreshLayoutApi setFooterHeight(@NonNull RefreshWidget footer, int height);

    @NonNull
    RefreshContentView getRefreshContent();

    RefreshLayoutApi setRefreshContent(@NonNull RefreshWidget content);

    RefreshLayoutApi finishRefresh(int delayed, boolean success);

    RefreshLayoutApi setEnableRefresh(boolean enabled);

    /**
     * Returns the animator that drives the spinner toward nextSpinner.
     */
    ValueAnimator animateSpinner(int nextSpinner);

    RefreshLayoutApi resetNoMoreData();

}
