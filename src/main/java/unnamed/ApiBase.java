/*
 * The only method takes the Application, so a component can start before any Activity exists.
 */
package unnamed;

import android.app.Application;

/** A component that {@link ComponentRegistry3} creates and starts with the application. */
public interface ApiBase {
    void init(Application application);
}
