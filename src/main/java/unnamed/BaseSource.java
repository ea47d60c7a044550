/*
 * Base class for an ExoPlayer MediaSource that tracks the callers using it, the looper it was
 * prepared on and the latest timeline, and turns caller traffic into subclass hooks. prepareSource
 * registers a caller: the first one starts preparation through prepareSourceInternal, and later
 * ones get the cached timeline at once. enable and disable keep a set of enabled callers, so
 * onEnabled runs only when the set goes from empty to non-empty and onDisabled only on the
 * reverse. releaseSource drops a caller, and once none remain it resets all state and calls
 * releaseSourceInternal. Subclasses publish timelines with refreshSourceInfo and get event
 * dispatchers bound to a window and period from the create methods.
 */
package unnamed;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import com.google.android.exoplayer2.source.MediaSource.MediaSourceCaller;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.upstream.TransferListener;

import static com.google.android.exoplayer2.util.Assertions.checkNotNull;
import static com.google.android.exoplayer2.util.Assertions.checkState;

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
     * Callers that prepared and have not yet released, in order of preparation; add does not check
     * for duplicates, so a caller prepared twice holds two entries and needs two releases.
     */
    private final ArrayList<MediaSourceCaller> listeners;
    /**
     * Callers currently enabled; being a set, repeated enables of one caller count once, and only
     * its emptiness drives onEnabled and onDisabled.
     */
    private final HashSet<MediaSourceCaller> enabledListeners;
    private final MediaSourceEventListener.EventDispatcher mediaEventDispatcher;
    private final DrmSessionEventListener.EventDispatcher drmEventDispatcher;

    /**
     * Looper of the first prepareSource call; null means the source is not prepared, and
     * releaseSource resets it to null when the last caller leaves.
     */
    @Nullable private Looper looper;
    /**
     * Last timeline passed to refreshSourceInfo, kept so callers that prepare later can be told
     * about it immediately.
     */
    @Nullable private Timeline timeline;

    public BaseSource() {
        listeners = new ArrayList<>(/* initialCapacity= */ 1);
        enabledListeners = new HashSet<>(/* initialCapacity= */ 1);
        mediaEventDispatcher = new MediaSourceEventListener.EventDispatcher();
        drmEventDispatcher = new DrmSessionEventListener.EventDispatcher();
    }

    @Override
    public final void removeDrmEventListener(DrmSessionEventListener eventListener) {
        drmEventDispatcher.removeEventListener(eventListener);
    }

    @Override
    public final void prepareSource(
            MediaSourceCaller caller, @Nullable TransferListener mediaTransferListener) {
        Looper looper = Looper.myLooper();
        // Every prepare between releases must come from the looper that started it; checkState
        // throws IllegalStateException otherwise.
        checkState(this.looper == null || this.looper == looper);
        Timeline timeline = this.timeline;
        listeners.add(caller);
        // First caller: it is marked enabled directly without onEnabled, since
        // prepareSourceInternal is documented as both preparing and enabling the source.
        if (this.looper == null) {
            this.looper = looper;
            enabledListeners.add(caller);
            prepareSourceInternal(mediaTransferListener);
        } else if (timeline != null) {
            enable(caller);
            caller.onSourceInfoRefreshed(this, timeline);
        }
    }

    @Override
    public final void enable(MediaSourceCaller caller) {
        // Enabling before any prepareSource fails here with a NullPointerException.
        checkNotNull(looper);
        // Example: with no enabled callers, enable(A) runs onEnabled; a following enable(B) only
        // adds B.
        boolean wasDisabled = enabledListeners.isEmpty();
        enabledListeners.add(caller);
        if (wasDisabled) {
            onEnabled();
        }
    }

    @Override
    public final void disable(MediaSourceCaller caller) {
        boolean isDisabled = enabledListeners.isEmpty();
        enabledListeners.remove(caller);
        // onDisabled runs only if the set was non-empty before and is empty after, so disabling an
        // unknown caller or an already empty set does nothing.
        if (!isDisabled && enabledListeners.isEmpty()) {
            onDisabled();
        }
    }

    @Override
    public final void releaseSource(MediaSourceCaller caller) {
        listeners.remove(caller);
        // Last caller gone: looper and timeline are cleared so the next prepareSource starts
        // preparation again; onDisabled is not called on this path.
        if (listeners.isEmpty()) {
            looper = null;
            timeline = null;
            enabledListeners.clear();
            releaseSourceInternal();
        } else {
            // Other callers remain, so this one is only taken out of the enabled set, which may
            // still trigger onDisabled.
            disable(caller);
        }
    }

    @Override
    public final void addEventListener(
            Handler handler, MediaSourceEventListener eventListener) {
        // Null handler or listener is rejected before reaching the dispatcher.
        checkNotNull(handler);
        checkNotNull(eventListener);
        mediaEventDispatcher.addEventListener(handler, eventListener);
    }

    @Override
    public final void addDrmEventListener(
            Handler handler, DrmSessionEventListener eventListener) {
        checkNotNull(handler);
        checkNotNull(eventListener);
        drmEventDispatcher.addEventListener(handler, eventListener);
    }

    @Override
    public final void removeEventListener(MediaSourceEventListener eventListener) {
        mediaEventDispatcher.removeEventListener(eventListener);
    }

    /**
     * The timeline is stored before notifying, and every prepared caller is told, whether enabled
     * or not.
     */
    public final void refreshSourceInfo(Timeline timeline) {
        this.timeline = timeline;
        for (MediaSourceCaller listener : listeners) {
            listener.onSourceInfoRefreshed(/* source= */ this, timeline);
        }
    }

    public final MediaSourceEventListener.EventDispatcher createMediaEventDispatcher(
            @Nullable MediaPeriodId mediaPeriodId) {
        // Window index 0 and zero offset; the period id may be null.
        return createMediaEventDispatcher(/* windowIndex= */ 0, mediaPeriodId, /* mediaTimeOffsetMs= */ 0L);
    }

    public final MediaSourceEventListener.EventDispatcher createMediaEventDispatcherWithOffset(MediaPeriodId mediaPeriodId, long mediaTimeOffsetMs) {
        // Unlike the other overloads, this one requires a non-null period id.
        checkNotNull(mediaPeriodId);
        return createMediaEventDispatcher(/* windowIndex= */ 0, mediaPeriodId, mediaTimeOffsetMs);
    }

    public final MediaSourceEventListener.EventDispatcher createMediaEventDispatcher(int windowIndex, @Nullable MediaPeriodId mediaPeriodId, long mediaTimeOffsetMs) {
        return mediaEventDispatcher.withParameters(windowIndex, mediaPeriodId, mediaTimeOffsetMs);
    }

    public final DrmSessionEventListener.EventDispatcher createDrmEventDispatcher(@Nullable MediaPeriodId mediaPeriodId) {
        // Uses window index 0, like createMediaEventDispatcher with a period id only.
        return drmEventDispatcher.withParameters(/* windowIndex= */ 0, mediaPeriodId);
    }

    public final DrmSessionEventListener.EventDispatcher createDrmEventDispatcherForWindow(int windowIndex, @Nullable MediaPeriodId mediaPeriodId) {
        return drmEventDispatcher.withParameters(windowIndex, mediaPeriodId);
    }

    /** Returns whether the source has listeners that are enabled. */
    public final boolean hasEnabledListeners() {
        return !enabledListeners.isEmpty();
    }

    /**
     * Starts source preparation and enables the source, see {@link
     * #prepareSource(MediaSource.MediaSourceCaller, TransferListener)}. This method is called at most once until the next call to {@link #releaseSourceInternal()}.
     */
    public abstract void prepareSourceInternal(@Nullable TransferListener mediaTransferListener);

    /**
     * Called when the source is enabled.
     *
     * <p>This method is called when the first {@link MediaSourceCaller} becomes enabled.
     */
    public void onEnabled() {}

    /**
     * Called when the source is disabled.
     *
     * <p>This method is called when all {@link MediaSourceCaller}s are disabled.
     */
    public void onDisabled() {}

    /**
     * Called when the source is released.
     *
     * <p>This method is called when the last {@link MediaSourceCaller} is released.
     */
    public abstract void releaseSourceInternal();

}
