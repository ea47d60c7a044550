/*
 * Receives system memory and configuration callbacks; a low-memory signal is routed into
 * onTrimMemory at the UI-hidden level, and every hook body here, including onTrimMemory, does no
 * work.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * Lint limits callers to API 26 and above.
 */
@RequiresApi(Build.VERSION_CODES.O)
public final class LowMemoryCallbacks implements ComponentCallbacks2, ActivityListener {
  public LowMemoryCallbacks() {
  }

  @Override
  public void onActivityAvailable(Activity activity) {
  }

  // Treated like the UI being hidden.
  @Override
  public void onLowMemory() {
    onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
  }

  @Override
  public void onTrimMemory(int level) {
  }

  @Override
  public void onConfigurationChanged(@NonNull Configuration newConfig) {
    // Do nothing.
  }
}
