/*
 * Adds offset, size, state and selection callbacks, each given once for RefreshHeader items and
 * once for ConsumableStream tracks, to the refresh and load-more listeners.
 */
package unnamed;

public interface TrackListener extends RefreshListener, LoadMoreListener {
    void onItemOffsetChanged(RefreshHeader header, int n, int n2);

    void onItemSizeChanged(RefreshHeader header, int n, int n2);

    void onTrackSizeChanged(ConsumableStream stream, int n, int n2);

    void onTrackStateChanged(ConsumableStream stream, boolean b, float n, int n2, int n3, int n4);

    void onItemSelected(RefreshHeader header, boolean b);

    void onTrackSelected(ConsumableStream stream, boolean b);

    void onTrackOffsetChanged(ConsumableStream stream, int n, int n2);

    void onItemStateChanged(RefreshHeader header, boolean b, float n, int n2, int n3, int n4);
}
