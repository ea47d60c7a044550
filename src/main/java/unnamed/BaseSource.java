package unnamed;

import static unnamed.Checks.checkNotNull;
import static unnamed.Checks.checkState;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The base class for media source implementations.
 */
public abstract class BaseSource implements MediaSource {

    /**
     * Holds every caller that prepared and has not yet released. enabledListeners holds those that
     * are also enabled.
     */
    private final ArrayList<SourceListener> listeners;
    private final HashSet<SourceListener> enabledListeners;
    private final MediaSourceEventListener.Dispatcher mediaEventDispatcher;
    private final DrmEventDispatcher.DrmDispatcher drmEventDispatcher;

    /**
     * Null means not prepared. It is set by the first prepareSource and cleared when the last
     * listener releases.
     */
    @Nullable private Looper looper;
    @Nullable private Timeline timeline;

    public BaseSource() {
        listeners = new ArrayList<>(/* initialCapacity= */ 1);
        enabledListeners = new HashSet<>(/* initialCapacity= */ 1);
        mediaEventDispatcher = new MediaSourceEventListener.Dispatcher();
        drmEventDispatcher = new DrmEventDispatcher.DrmDispatcher();
    }

    @Override
    public final void addDrmEventListener(DrmEventDispatcher eventListener) {
        drmEventDispatcher.removeEventListener(eventListener);
    }

    @Override
    public final void prepareSource(
            SourceListener caller, @Nullable TransferListener mediaTransferListener) {
        Looper looper = Looper.myLooper();
        // All callers must prepare on the looper of the first one. The check runs before any state
        // changes, so a failed call leaves the source as it was.
        checkState(this.looper == null || this.looper == looper);
        Timeline timeline = this.timeline;
        listeners.add(caller);
        // Only the first caller starts preparation. A later caller gets the known timeline at
        // once. If no timeline exists yet, it waits for refreshSourceInfo, which reaches it
        // because it was added to listeners above.
        if (this.looper == null) {
            this.looper = looper;
            enabledListeners.add(caller);
            prepareSourceInternal(mediaTransferListener);
        } else if (timeline != null) {
            enableSource(caller);
            caller.onSourceInfoRefreshed(this, timeline);
        }
    }

    @Override
    public final void enableSource(SourceListener caller) {
        checkNotNull(looper);
        // onEnabled fires only when the set goes from empty to non-empty. Enabling a caller that
        // is already in the set changes nothing.
        boolean wasDisabled = enabledListeners.isEmpty();
        enabledListeners.add(caller);
        if (wasDisabled) {
            onEnabled();
        }
    }

    @Override
    public final void disableSource(SourceListener caller) {
        // onDisabled fires only when the set goes from non-empty to empty. Removing a caller while
        // the set is already empty does not fire it.
        boolean isDisabled = enabledListeners.isEmpty();
        enabledListeners.remove(caller);
        if (!isDisabled && enabledListeners.isEmpty()) {
            onDisabled();
        }
    }

    @Override
    public final void releaseSource(SourceListener caller) {
        // When the last listener leaves, all state is reset so the next prepareSource starts
        // preparation again. Otherwise only this caller is disabled.
        listeners.remove(caller);
        if (listeners.isEmpty()) {
            looper = null;
            timeline = null;
            enabledListeners.clear();
            releaseSourceInternal();
        } else {
            disableSource(caller);
        }
    }

    @Override
    public final void addMediaEventListenerWithHandler(
            Handler handler, MediaSourceEventListener eventListener) {
        checkNotNull(handler);
        checkNotNull(eventListener);
        mediaEventDispatcher.addEventListener(handler, eventListener);
    }

    @Override
    public final void addDrmEventListenerWithHandler(
            Handler handler, DrmEventDispatcher eventListener) {
        checkNotNull(handler);
        checkNotNull(eventListener);
        drmEventDispatcher.addEventListener(handler, eventListener);
    }

    @Override
    public final void removeMediaEventListener(MediaSourceEventListener eventListener) {
        mediaEventDispatcher.removeEventListener(eventListener);
    }

    public final void refreshSourceInfo(Timeline timeline) {
        // Kept so that callers preparing later can be handed this timeline straight away.
        this.timeline = timeline;
        for (SourceListener listener : listeners) {
            listener.onSourceInfoRefreshed(/* source= */ this, timeline);
        }
    }

    public final MediaSourceEventListener.Dispatcher createMediaEventDispatcher(
            @Nullable MediaPeriodId mediaPeriodId) {
        // Uses window index 0 and a media time offset of 0 ms.
        return createMediaEventDispatcher(/* windowIndex= */ 0, mediaPeriodId, /* mediaTimeOffsetMs= */ 0L);
    }

    public final MediaSourceEventListener.Dispatcher createMediaEventDispatcherWithOffset(MediaPeriodId mediaPeriodId, long mediaTimeOffsetMs) {
        checkNotNull(mediaPeriodId);
        return createMediaEventDispatcher(/* windowIndex= */ 0, mediaPeriodId, mediaTimeOffsetMs);
    }

    public final MediaSourceEventListener.Dispatcher createMediaEventDispatcher(int windowIndex, @Nullable MediaPeriodId mediaPeriodId, long mediaTimeOffsetMs) {
        return mediaEventDispatcher.createDispatcher(windowIndex, mediaPeriodId, mediaTimeOffsetMs);
    }

    public final DrmEventDispatcher.DrmDispatcher createDrmEventDispatcher(@Nullable MediaPeriodId mediaPeriodId) {
        return drmEventDispatcher.createDispatcher(/* windowIndex= */ 0, mediaPeriodId);
    }

    public final DrmEventDispatcher.DrmDispatcher createDrmEventDispatcherForWindow(int windowIndex, @Nullable MediaPeriodId mediaPeriodId) {
        return drmEventDispatcher.createDispatcher(windowIndex, mediaPeriodId);
    }

    /** Returns whether the source has listeners that are enabled. */
    public final boolean hasEnabledListeners() {
        return !enabledListeners.isEmpty();
    }

    /**
     * Starts source preparation and enables the source, see {@link
     * #prepareSource(MediaSource.SourceListener, TransferListener)}. This method is called at most once until the next call to {@link #releaseSourceInternal()}.
     */
    public abstract void prepareSourceInternal(@Nullable TransferListener mediaTransferListener);

    /**
     * Called when the source is enabled.
     *
     * <p>This method is called when the first {@link SourceListener} becomes enabled.
     */
    public void onEnabled() {}

    /**
     * Called when the source is disabled.
     *
     * <p>This method is called when all {@link SourceListener}s are disabled.
     */
    public void onDisabled() {}

    /**
     * Called when the source is released.
     *
     * <p>This method is called when the last {@link SourceListener} is released.
     */
    public abstract void releaseSourceInternal();

}
