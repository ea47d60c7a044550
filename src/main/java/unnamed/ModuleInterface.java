/*
 * Implementations give the city as a plain string and report how the request went as a Boolean
 * through ResultCallback4.
 */
package unnamed;

import android.content.Context;

/** The location module: the user's city, and a location request answered through its callback. */
public interface ModuleInterface extends ApiBase {
    void requestLocation(Context context, ResultCallback4<Boolean> callback);

    String getCity();

    int getSdkType(Context context);

    int getMinVersion(Context context);
}
