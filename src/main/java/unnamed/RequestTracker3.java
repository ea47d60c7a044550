/*
 * Keeps a weakly held set of Glide targets and passes lifecycle start, stop and destroy events to
 * each one. Targets join through addRequest and leave through removeRequest, clear, or
 * automatically once nothing else strongly references them.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

public final class RequestTracker3 implements LifecycleListener {
  /**
   * Backed by a WeakHashMap, so membership does not keep a target alive and adding the same target
   * twice keeps one entry.
   */
  private final Set<Target<?>> requests =
      Collections.newSetFromMap(new WeakHashMap<Target<?>, Boolean>());

  @Override
  public void onStart() {
    // Iterates the list from Util.getSnapshot, not the weak set itself.
    for (Target<?> request : Util.getSnapshot(requests)) {
      request.onStart();
    }
  }

  @Override
  public void onStop() {
    for (Target<?> request : Util.getSnapshot(requests)) {
      request.onStop();
    }
  }

  @Override
  public void onDestroy() {
    for (Target<?> request : Util.getSnapshot(requests)) {
      request.onDestroy();
    }
  }

  @NonNull
  public List<Target<?>> getRequests() {
    return Util.getSnapshot(requests);
  }

  public void clear() {
    requests.clear();
  }

  public void addRequest(@NonNull Target<?> request) {
    requests.add(request);
  }

  public void removeRequest(@NonNull Target<?> request) {
    requests.remove(request);
  }
}
