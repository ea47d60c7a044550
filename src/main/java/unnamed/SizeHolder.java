package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

/**
 * A {@link SizeProvider.Target} that captures the size of a View after it is first laid out and then automatically clears the Target. Note,
 * the target is cleared after the first size is received, even if the first size received is 0x0.
 *
 */
public class SizeHolder<T> implements ListPreloader.PreloadSizeProvider<T>, SizeReadyCallback {
	/**
	 * Null until the first size arrives; afterwards it holds width then height.
	 */
	private int[] size;
	private ViewTarget viewTarget;
	public SizeHolder() {}
	public SizeHolder(@NonNull final View view) {
		viewTarget = new ViewTarget(view);
		viewTarget.getSize(this);
	}
	/**
	 * Second part of constructor for lazy-initializing needing view after instance is created.
	 */
	public void attachView(@NonNull final View view) {
		// No-op once a size has arrived or a view is already being measured, so any later view is
		// ignored.
		if (size != null || viewTarget != null)
			return;
		viewTarget = new ViewTarget(view);
		viewTarget.getSize(this);
	}
	@Nullable @Override public int[] getPreloadSize(@NonNull final T t, final int w, final int h) {
		// Returns a copy, so callers cannot change the stored size. The arguments are not used.
		return size == null ? null : Arrays.copyOf(size, size.length);
	}
	@Override public void onSizeReady(final int w, final int h) {
		size = new int[] { w, h };
		// Releases the reference to the view. Size stays non-null, so attachView keeps returning
		// early.
		viewTarget = null;
	}
	public static final class ViewTarget extends com.bumptech.glide.request.target.ViewTarget<View, Object> {
		public ViewTarget(@NonNull final View view) {
			super(view);
		}
		@Override public void onLoadStarted(@Nullable final Drawable drawable) {}
		@Override public void onLoadCleared(@Nullable final Drawable drawable) {}
		@Override
		public void onResourceReady(final @NonNull Object resource, final @Nullable Transition<? super Object> transition) {}

	}
}
