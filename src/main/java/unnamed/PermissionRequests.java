/*
 * Turns permission names for the calling app's package into a list of LoadCallback requests and
 * hands the whole list to LegacyDispatcher.dispatch, returning its boolean. The package name comes
 * from context.getPackageName(), so context must be non-null in every method. The methods differ
 * only in how many requests they build and whether per-request options are copied in.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PermissionRequests {

    /**
     * Dispatches a request for a single permission of this application's package.
     *
     * @param perm
     * @return the result of the dispatch
     */
    public static boolean requestPermission(final Context context, final String perm) {
        List<LoadCallback> optionsList = new ArrayList<LoadCallback>();
        final String targetPackage = context.getPackageName();
        LoadCallback options = new LoadCallback(/* no options */targetPackage, perm);
        optionsList.add(options);
        return LegacyDispatcher.dispatch(context, optionsList);
    }

    /**
     * Like {@link #requestPermission(Context, String)}, but dispatches every permission of the list at once.
     *
     * @param permissions
     * @return the result of the dispatch
     */
    public static boolean requestPermissions(final Context context, final List<String> permissions) {
        List<LoadCallback> optionsList = new ArrayList<LoadCallback>();
        final String targetPackage = context.getPackageName();
        // A null or empty list leaves optionsList empty, yet dispatch is still called with it.
        if (permissions != null && permissions.size() != 0) {
            for (String perm : permissions) {
                LoadCallback options = new LoadCallback(/* no options */targetPackage, perm);
                optionsList.add(options);
            }
        }
        return LegacyDispatcher.dispatch(context, optionsList);
    }


    public static boolean requestPermissionWithOptions(final Context context, final String permission,
                                                       final ConfigCallback options) {
        List<LoadCallback> optionsList = new ArrayList<LoadCallback>();
        final String targetPackage = context.getPackageName();

        // Without options the two-argument constructor is used. Otherwise owner, extras, flags,
        // target and callback come from options, and the sixth argument is always null.
        LoadCallback onePermission = (options == null) ? new LoadCallback(/* no options */targetPackage, permission) :
                new LoadCallback(options.getOwner(),
                        targetPackage, options.getExtras(),
                        options.getFlags(),
                        permission,
                        null,
                        options.getTarget(),
                        options.getCallback());

        optionsList.add(onePermission);
        return LegacyDispatcher.dispatch(context, optionsList);
    }


    public static boolean requestPermissionGroups(final Context context,
                                                  final Map<String, List<ConfigCallback>> optionsList) {
        // This is the only path that returns without dispatching: a null map gives false.
        if (optionsList == null) {
            return false;
        }
        final String targetPackage = context.getPackageName();
        List<LoadCallback> loadCallbacks = new ArrayList<LoadCallback>();

        // Requests follow the map's key iteration order. A null list for a key yields one plain
        // request, while an empty list yields none. For example, {A: null, B: [o1, o2]} builds
        // three requests: one for A and two for B.
        for (String permission : optionsList.keySet()) {
            List<ConfigCallback> options = optionsList.get(permission);
            if (options != null) {
                for (ConfigCallback option : options) {
                    LoadCallback request = new LoadCallback(
                            option.getOwner(), targetPackage, option.getExtras(),
                            option.getFlags(), permission, null,
                            option.getTarget(), option.getCallback());
                    loadCallbacks.add(request);
                }
            } else {
                loadCallbacks.add(new LoadCallback(targetPackage, permission));
            }
        }
        return LegacyDispatcher.dispatch(context, loadCallbacks);
    }
}
