/*
 * Implements every TrackListener callback as an empty method, so item, track, refresh and load
 * events are all accepted and ignored.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The class is not final, so a subclass can override just the callbacks it needs and inherit
 * no-ops for the rest.
 */
public class NoOpRefreshListener implements TrackListener {
    @Override
    public void onItemSizeChanged(RefreshHeader header, int previousSize, int currentSize) {
    }

    /**
     * Gets the previous and current RefreshState from the smartrefresh layout library and ignores
     * both.
     */
    @Override
    public void onStateChanged(@NonNull NetResponse player, @NonNull RefreshState previous, @NonNull RefreshState current) {
    }

    @Override
    public void onItemOffsetChanged(RefreshHeader header, int previousOffset, int currentOffset) {
    }

    @Override
    public void onTrackSizeChanged(ConsumableStream stream, int previousSize, int currentSize) {
    }

    @Override
    public void onTrackStateChanged(ConsumableStream stream, boolean isSelected, float speed, int amplitude, int totalDuration, int keepAliveDuration) {
    }

    @Override
    public void onItemSelected(RefreshHeader header, boolean isSelected) {
    }

    @Override
    public void onTrackSelected(ConsumableStream stream, boolean isSelected) {
    }

    @Override
    public void onRefreshStarted(@NonNull NetResponse player) {
    }

    @Override
    public void onTrackOffsetChanged(ConsumableStream stream, int previousOffset, int currentOffset) {
    }

    @Override
    public void onItemStateChanged(RefreshHeader view, boolean playWhenReady, float speed, int repeatMode, int totalDuration, int keepAliveDuration) {
    }

    @Override
    public void onLoadStarted(@NonNull NetResponse player) {
    }
}
