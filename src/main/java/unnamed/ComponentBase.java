package unnamed;

import android.app.Activity;

/** Base of the splash screen the ad SDK config names as its splash target. */
public abstract class ComponentBase extends Activity {
}
