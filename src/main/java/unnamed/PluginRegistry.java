/*
 * Reads the source list from MainSdk's config on every call instead of caching it. getPlugin
 * matches names ignoring case, so "Foo" finds a plugin named "FOO".
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** The ad network plugins the SDK config lists. */
public class PluginRegistry {
    public static List<AdapterPlugin> getPlugins() {
        EnvConfig config = MainSdk.getConfig();
        List<AdapterPlugin> plugins = config != null ? config.getSourceList() : null;
        // A missing config or list gives an empty list, so getPlugin then returns null.
        return plugins != null ? plugins : Collections.emptyList();
    }

    public static AdapterPlugin getPlugin(String name) {
        for (AdapterPlugin plugin : getPlugins()) {
            // A null name never matches, and the first match in list order wins.
            if (name != null && name.equalsIgnoreCase(plugin.getName())) return plugin;
        }
        return null;
    }
}
