package unnamed;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.File;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Manages and starts image requests. Uses lifecycle and connectivity events to pause, resume and
 * restart its requests.
 */
public class RequestManager
    implements ComponentCallbacks2, LifecycleListener,
    ModelTypes<ImageRequest<Drawable>> {
  /**
   * Shared by every manager and applied to each asBitmap() request, so one instance serves them
   * all.
   */
  private static final ImageEngine DECODE_TYPE_BITMAP = ImageEngine.decodeTypeOf(Bitmap.class)
      .lock();
  private static final ImageEngine DECODE_TYPE_GIF = ImageEngine.decodeTypeOf(
      GifDrawable.class).lock();
  /**
   * Download-only requests keep the source data on the disk cache, run at low priority and bypass
   * the memory cache, since the caller wants a File rather than a decoded image.
   */
  private static final ImageEngine DOWNLOAD_ONLY_OPTIONS =
      ImageEngine.diskCacheStrategyOf(DiskCacheStrategy.DATA).priority(Priority.LOW)
          .skipMemoryCache(true);

  /**
   * Kept as a field so that onDestroy can remove this same instance from the UI thread queue if it
   * has not run yet.
   */
  private final Runnable addSelfToLifecycle = new Runnable() {
    @Override
    public void run() {
      lifecycle.addListener(RequestManager.this);
    }
  };

  public final ImageLoader2 glide;

  public final Lifecycle2 lifecycle;

  @GuardedBy("this")
  private final RequestTracker2 requestTracker;

  @GuardedBy("this")
  private final RequestManagerTreeNode treeNode;

  private final ConnectivityMonitor connectivityMonitor;
  @GuardedBy("this")
  private final RequestTracker3 targetTracker = new RequestTracker3();

  /**
   * Copy-on-write because addDefaultRequestListener is not synchronized. Additions can happen
   * while other code iterates the list without a ConcurrentModificationException.
   */
  private final CopyOnWriteArrayList<RequestListener<Object>> defaultRequestListeners;
  @GuardedBy("this")
  private ImageEngine defaultOptions;

  /**
   * Defaults to false, so onTrimMemory clears nothing until setTrimMemoryEnabled(true) is called.
   */
  private boolean trimMemoryEnabled;

  public final Context context;

  /**
   * Target whose callbacks do nothing. It only exists so clear(View) can reuse the target-based
   * clearing path.
   */
  public static class NoOpViewTarget extends BaseTarget<View, Object> {
    public NoOpViewTarget(@NonNull View view) {
      super(view);
    }

    @Override
    public void onResourceReady(
        @NonNull Object resource, @Nullable Transition<? super Object> transition) {
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
  }

  /**
   * Uses a fresh RequestTracker2 and the loader's own connectivity monitor factory.
   */
  public RequestManager(@NonNull ImageLoader2 imageLoader, @NonNull Lifecycle2 lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    this(
        imageLoader,
        lifecycle,
        treeNode,
        new RequestTracker2(),
        imageLoader.getConnectivityMonitorFactory(),
        context);
  }

  public RequestManager(
      ImageLoader2 imageLoader,
      Lifecycle2 lifecycle,
      RequestManagerTreeNode treeNode,
      RequestTracker2 requestTracker,
      ConnectivityMonitorFactory factory,
      Context context) {
    this.glide = imageLoader;
    this.lifecycle = lifecycle;
    this.treeNode = treeNode;
    this.requestTracker = requestTracker;
    this.context = context;

    // The monitor gets the application context. On reconnect, ConnectivityRestarter restarts the
    // requests of this manager's tracker.
    connectivityMonitor =
        factory.build(context.getApplicationContext(), new ConnectivityRestarter(requestTracker));

    // On a background thread, register with the lifecycle from the main thread instead.
    if (FrameWaiter.isOnBackgroundThread()) {
      FrameWaiter.postOnUiThread(addSelfToLifecycle);
    } else {
      lifecycle.addListener(this);
    }
    // Registered immediately on any thread, unlike this manager itself.
    lifecycle.addListener(connectivityMonitor);

    // Copies the loader's default listeners, so listeners added here reach only this manager.
    defaultRequestListeners =
        new CopyOnWriteArrayList<>(imageLoader.getGlideContext().getDefaultRequestListeners());

    replaceDefaultRequestOptions(imageLoader.getGlideContext().getDefaultRequestOptions());

    // Registered last, after every field has been set.
    imageLoader.registerRequestManager(this);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    // Do nothing.
  }

  @Override
  public void onLowMemory() {
    // Do nothing.
  }

  @Override
  public void onTrimMemory(int level) {
    // Clears only at exactly TRIM_MEMORY_MODERATE, and only when enabled. clearAll also clears
    // every descendant manager.
    if (level == ComponentCallbacks2.TRIM_MEMORY_MODERATE && trimMemoryEnabled) {
      clearAll();
    }
  }

  /**
   * If this manager does not own the target's request, the loader is asked to remove it from the
   * other managers. The request is cleared directly only when no manager claimed it.
   */
  private void untrackOrDelete(@NonNull final RequestTarget<?> target) {
    boolean isOwnedByUs = clearAndRemoveRequest(target);

    Request2 request = target.getRequest();
    // Only clear the request here if no request manager owned the target.
    if (!isOwnedByUs && !glide.removeFromManagers(target) && request != null) {
      target.setRequest(null);
      request.clear();
    }
  }

  /** Resumes requests when the lifecycle starts. */
  @Override
  public synchronized void onStart() {
    resumeRequests();
    // Requests resume before the target tracker is told about the start.
    targetTracker.onStart();
  }

  /** Pauses requests when the lifecycle stops. */
  @Override
  public synchronized void onStop() {
    pauseRequests();
    targetTracker.onStop();
  }

  /** Clears all tracked targets and requests and unregisters this manager. */
  @Override
  public synchronized void onDestroy() {
    // Each target is cleared individually before the trackers are emptied and this manager stops
    // listening.
    targetTracker.onDestroy();
    for (RequestTarget<?> target : targetTracker.getAll()) {
      clear(target);
    }
    targetTracker.clear();
    requestTracker.clearRequests();
    lifecycle.removeListener(this);
    lifecycle.removeListener(connectivityMonitor);
    // Without this, a registration posted from a background thread could still run after destroy
    // and attach this manager to the lifecycle again.
    FrameWaiter.removeCallbacksOnUiThread(addSelfToLifecycle);
    glide.unregisterRequestManager(this);
  }

  /**
   * Affects only this manager; clearAll also covers its descendants.
   */
  public synchronized void clearRequests() {
    requestTracker.clearAllRequests();
  }

  /**
   * Loads the given model as a {@link File} with the download-only options.
   *
   * @param model         a representation of the data that should be downloaded.
   * @return              the {@link ImageRequest} to be submitted
   */
  @CheckResult
  @NonNull
  public ImageRequest<File> downloadOnly(@Nullable Object model) {
    return downloadOnly().load(model);
  }

  /** Returns a request for a {@link File} with the download-only options. */
  @CheckResult
  @NonNull
  public ImageRequest<File> downloadOnly() {
    // Unlike asFile(), this also sets the disk cache strategy and a low priority.
    return as(File.class).apply(DOWNLOAD_ONLY_OPTIONS);
  }

  /** Pauses the requests of this manager and of all its descendants. */
  public synchronized void pauseAll() {
    pauseRequests();
    for (RequestManager requestManager : treeNode.getDescendants()) {
      requestManager.pauseRequests();
    }
  }

  /** Clears the requests of this manager and of all its descendants. */
  public synchronized void clearAll() {
    clearRequests();
    for (RequestManager requestManager : treeNode.getDescendants()) {
      requestManager.clearRequests();
    }
  }

  /** Resumes the requests of this manager and of all its descendants. Must run on the main thread. */
  public synchronized void resumeAll() {
    // Only resumeAll asserts the main thread; pauseAll and clearAll do not.
    FrameWaiter.assertMainThread();

    resumeRequests();
    for (RequestManager requestManager : treeNode.getDescendants()) {
      requestManager.resumeRequests();
    }
  }

  public synchronized void pauseRequests() {
    requestTracker.pauseRequests();
  }

  public synchronized void resumeRequests() {
    requestTracker.resumeRequests();
  }

  /** Returns whether the requests of this manager are paused. */
  public synchronized boolean isPaused() {
    return requestTracker.isPaused();
  }

  /**
   * Controls whether this RequestManager clears its requests when the system asks to trim memory.
   *
   * <p>Default is false.
   *
   * @param enabled Enable clearing requests on memory trimming.
   */
  public void setTrimMemoryEnabled(boolean enabled) {
    trimMemoryEnabled = enabled;
  }

  /**
   * Cancels any pending loads for the view and releases their resources.
   *
   * @param view The view to cancel loads and clear resources for.
   */
  public void clear(@NonNull View view) {
    clear(new NoOpViewTarget(view));
  }

  /**
   * Cancels any pending loads for the target and releases their resources. Does nothing for
   * {@code null}.
   *
   * @param target The Target to cancel loads for and release resources for.
   */
  public void clear(@Nullable final RequestTarget<?> target) {
    if (target == null) {
      return;
    }

    untrackOrDelete(target);
  }

  /**
   * Removes the request of the given {@link RequestTarget} from the trackers. Returns false if the
   * request is not tracked by this manager.
   */
  public synchronized boolean clearAndRemoveRequest(@NonNull final RequestTarget<?> target) {
    Request2 request = target.getRequest();
    // A target without a request has nothing to remove.
    if (request == null) {
      // Returning true stops untrackOrDelete from asking other managers about a target that has no
      // request.
      return true;
    }
    // The target is detached only when this tracker held its request. Otherwise it is left
    // untouched so its owner can clear it.
    if (requestTracker.clearAndRemove(request)) {
      targetTracker.removeRequest(target);
      target.setRequest(null);
      return true;
    } else {
      return false;
    }
  }

  /** Add the target and its request to be tracked. */
  public synchronized void track(
      @NonNull RequestTarget<?> target, @NonNull Request2 request) {
    // The target is tracked before its request starts running.
    targetTracker.addRequest(target);
    requestTracker.runRequest(request);
  }

  /**
   * Returns the default transition options for the given transcode class.
   *
   * @param transcodeClass The transcode class.
   * @param <T> The type of the transcode class.
   */
  @NonNull
  public <T> ResourceTranscoder2<?, T> getTransitionOptions(Class<T> transcodeClass) {
    return glide.getGlideContext().getDefaultTransitionOptions(transcodeClass);
  }

  /** Returns a new {@link ImageRequest} that decodes into a {@link Bitmap}. */
  @NonNull
  @CheckResult
  public ImageRequest<Bitmap> asBitmap() {
    return as(Bitmap.class).apply(DECODE_TYPE_BITMAP);
  }

  /** Returns a new {@link ImageRequest} that decodes into a {@link GifDrawable}. */
  @NonNull
  @CheckResult
  public ImageRequest<GifDrawable> asGif() {
    return as(GifDrawable.class).apply(DECODE_TYPE_GIF);
  }

  /** Returns a new {@link ImageRequest} that decodes into a {@link Drawable}. */
  @NonNull
  @CheckResult
  public ImageRequest<Drawable> asDrawable() {
    // No decode option is applied. Every load overload builds on this.
    return as(Drawable.class);
  }

  /** Returns a new {@link ImageRequest} for a {@link File} that skips the memory cache. */
  @CheckResult
  @NonNull
  public ImageRequest<File> asFile() {
    // Skips only the memory cache; no disk strategy or priority is set.
    return as(File.class).apply(ImageEngine.skipMemoryCacheOf(true));
  }

  /**
   * Returns a new {@link ImageRequest} that decodes into the given resource class.
   *
   * @param resourceClass The class that will be decoded from the model.
   * @param <ResourceType> The type that will be decoded from the model.
   * @return A new {@link ImageRequest}.
   */
  @CheckResult
  @NonNull
  public <ResourceType> ImageRequest<ResourceType> as(
      @NonNull Class<ResourceType> resourceClass) {
    // Returns a new request on every call, so options applied to one request never reach another.
    return new ImageRequest<>(glide, this, resourceClass, context);
  }

  /**
   * Equivalent to {@code asDrawable().load(Integer)}.
   *
   * @param imageResourceId The id of the resource to decode.
   */
  @CheckResult
  @Override
  @NonNull
  public ImageRequest<Drawable> load(@DrawableRes @RawRes @Nullable Integer imageResourceId) {
    return asDrawable().load(imageResourceId);
  }

  /**
   * Equivalent to {@code asDrawable().load(String)}.
   *
   * @param string A {@link String} filepath/url.
   */
  @CheckResult
  @NonNull
  @Override
  public ImageRequest<Drawable> load(@Nullable String string) {
    return asDrawable().load(string);
  }

  /**
   * Equivalent to {@code asDrawable().load(URL)}.
   *
   * @param url A {@link URL}.
   */
  @Deprecated
  @Override
  @CheckResult
  public ImageRequest<Drawable> load(@Nullable URL url) {
    return asDrawable().load(url);
  }

  /**
   * Equivalent to {@code asDrawable().load(byte[])}.
   *
   * @param bytes A byte array containing the encoded data for an resource.
   */
  @Override
  @CheckResult
  @NonNull
  public ImageRequest<Drawable> load(@Nullable byte[] bytes) {
    return asDrawable().load(bytes);
  }

  /**
   * Equivalent to {@code asDrawable().load(Uri)}.
   *
   * @param uri The {@link Uri} to load.
   */
  @CheckResult
  @NonNull
  @Override
  public ImageRequest<Drawable> load(@Nullable Uri uri) {
    return asDrawable().load(uri);
  }

  /**
   * Equivalent to {@code asDrawable().load(File)}.
   *
   * @param file The file to load data from.
   */
  @CheckResult
  @NonNull
  @Override
  public ImageRequest<Drawable> load(@Nullable File file) {
    return asDrawable().load(file);
  }

  /**
   * Equivalent to {@code asDrawable().load(Drawable)}.
   *
   * @param drawable The Drawable to load.
   */
  @CheckResult
  @Override
  @NonNull
  public ImageRequest<Drawable> load(@Nullable Drawable drawable) {
    return asDrawable().load(drawable);
  }

  /**
   * Equivalent to {@code asDrawable().load(Bitmap)}.
   *
   * @param bitmap The bitmap to load.
   */
  @CheckResult
  @NonNull
  @Override
  public ImageRequest<Drawable> load(@Nullable Bitmap bitmap) {
    return asDrawable().load(bitmap);
  }

  /**
   * Equivalent to {@code asDrawable().load(Object)}.
   *
   * @param object A model to load Drawable for.
   */
  @CheckResult
  @Override
  @NonNull
  public ImageRequest<Drawable> load(@Nullable Object object) {
    return asDrawable().load(object);
  }

  /** Replaces the default options and returns this manager. */
  @NonNull
  public synchronized RequestManager setDefaultRequestOptions(
      @NonNull ImageEngine requestOptions) {
    replaceDefaultRequestOptions(requestOptions);
    return this;
  }

  public synchronized void replaceDefaultRequestOptions(
      @NonNull ImageEngine requestOptions) {
    defaultOptions = requestOptions.clone().autoClone();
  }

  /** Merges the given options into the default options and returns this manager. */
  @NonNull
  public synchronized RequestManager addDefaultRequestOptions(
      @NonNull ImageEngine requestOptions) {
    mergeDefaultRequestOptions(requestOptions);
    return this;
  }

  private synchronized void mergeDefaultRequestOptions(@NonNull ImageEngine requestOptions) {
    // Builds on whatever replaceDefaultRequestOptions last set rather than replacing it.
    defaultOptions = defaultOptions.apply(requestOptions);
  }

  public RequestManager addDefaultRequestListener(RequestListener<Object> requestListener) {
    this.defaultRequestListeners.add(requestListener);
    return this;
  }

  /**
   * Returns the live list, so later additions and changes made by the caller are visible to this
   * manager.
   */
  public List<RequestListener<Object>> getDefaultRequestListeners() {
    return defaultRequestListeners;
  }

  public synchronized ImageEngine getDefaultRequestOptions() {
    return defaultOptions;
  }

  @Override
  public synchronized String toString() {
    // Synchronized because it reads the lock-guarded tracker and tree node.
    return super.toString() + "{tracker=" + requestTracker + ", treeNode=" + treeNode + "}";
  }

  /**
   * Restarts requests only when the connection comes back; a disconnect does nothing.
   */
  public class ConnectivityRestarter implements ConnectivityMonitor.ConnectivityListener {
    @GuardedBy("RequestManager.this")
    private final RequestTracker2 requestTracker;

    public ConnectivityRestarter(@NonNull RequestTracker2 requestTracker) {
      this.requestTracker = requestTracker;
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
      if (isConnected) {
        // The tracker is guarded by the outer manager's lock, so that lock is taken here.
        synchronized (RequestManager.this) {
          requestTracker.restartRequests();
        }
      }
    }
  }
}
