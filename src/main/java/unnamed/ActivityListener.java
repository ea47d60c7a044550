package unnamed;

import android.app.Activity;

/**
 * Receives an {@link Activity}.
 */
public interface ActivityListener {
  /**
   * Called with the Activity once it is available.
   */
  void onActivityAvailable(Activity activity);
}
