package unnamed;

import android.app.Activity;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * Implementation of {@link ActivityListener} which doesn't
 * dispatch any callbacks.
 */
@RequiresApi(Build.VERSION_CODES.O)
public final class NoOpActivityCallback implements ActivityListener {

  /** Does nothing. */
  @Override
  public void onActivityAvailable(Activity activity) {}
}
