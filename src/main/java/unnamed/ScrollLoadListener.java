/*
 * Pauses and resumes an ImageLoader as an AbsListView's scroll state changes, then forwards every
 * scroll callback to an optional delegate. Reaching idle always resumes the loader, while touch
 * scrolling and flinging pause it only when their matching flag is true.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.widget.AbsListView;

/**
 * Tells the loader about scroll state changes, then passes them on to the delegate.
 *
 */

public class ScrollLoadListener implements AbsListView.OnScrollListener {
    private final boolean loadOnTouch;
    private final boolean loadOnFling;
    private final AbsListView.OnScrollListener delegate;
    private ImageLoader loader;

    public ScrollLoadListener(ImageLoader loader, boolean loadOnTouch, boolean loadOnFling) {

        // Without a delegate, scroll events only drive the loader.
        this(loader, loadOnTouch, loadOnFling, null);
    }

    public ScrollLoadListener(ImageLoader loader, boolean loadOnTouch, boolean loadOnFling,
                              AbsListView.OnScrollListener delegate) {

        this.loader = loader;
        this.loadOnTouch = loadOnTouch;
        this.loadOnFling = loadOnFling;
        this.delegate = delegate;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (delegate != null)
            delegate.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // With loadOnTouch false, a touch scroll leaves the loader in whatever state it was
        // already in. The fling case needs no break because it is last.
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                loader.resume();
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                if (loadOnTouch)
                    loader.pause();
                break;
            case SCROLL_STATE_FLING:
                if (loadOnFling)
                    loader.pause();
        }

        // The delegate hears about the change only after the loader has been paused or resumed.
        if (delegate != null)
            delegate.onScrollStateChanged(view, scrollState);
    }
}
