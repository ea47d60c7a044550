/*
 * Reads its task name from the wrapped plugin on every call. loadConfig is empty, so calling it
 * loads nothing.
 */
package unnamed;

import android.content.Context;

/** The ad source of a plugin network: named after the plugin; the plugin needs no config of its own. */
public class PluginAdapter extends BaseDownloadHelper {
    private final AdapterPlugin plugin;

    public PluginAdapter(AdapterPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public String getTaskName() {
        return plugin.getName();
    }

    @Override
    public void loadConfig(Context context, EnvConfig adConfig) {
    }
}
