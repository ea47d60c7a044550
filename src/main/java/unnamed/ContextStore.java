package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** ServiceLocator's key/value store: the application's default SharedPreferences file. */
public class ContextStore implements KeyValueStore {
    private final SharedPreferences prefs;

    public ContextStore(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }
}
