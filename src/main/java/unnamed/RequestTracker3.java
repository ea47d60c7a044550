package unnamed;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class RequestTracker3 implements LifecycleListener {
  /**
   * Weak keys let a target drop out once nothing else references it; duplicates by equals are
   * stored once.
   */
  private final Set<RequestTarget<?>> requests =
      Collections.newSetFromMap(new WeakHashMap<RequestTarget<?>, Boolean>());

  @Override
  public void onStart() {
    // Iterates the list from FrameWaiter.snapshot, not the weak set itself.
    for (RequestTarget<?> request : FrameWaiter.snapshot(requests)) {
      request.onStart();
    }
  }

  @Override
  public void onStop() {
    for (RequestTarget<?> request : FrameWaiter.snapshot(requests)) {
      request.onStop();
    }
  }

  @Override
  public void onDestroy() {
    for (RequestTarget<?> request : FrameWaiter.snapshot(requests)) {
      request.onDestroy();
    }
  }

  @NonNull
  public List<RequestTarget<?>> getRequests() {
    return FrameWaiter.snapshot(requests);
  }

  public void clear() {
    requests.clear();
  }

  public void addRequest(@NonNull RequestTarget<?> request) {
    requests.add(request);
  }

  public void removeRequest(@NonNull RequestTarget<?> request) {
    requests.remove(request);
  }
}
