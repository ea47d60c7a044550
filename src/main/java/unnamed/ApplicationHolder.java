/*
 * init goes through setApplication, so a subclass that overrides setApplication also sees what
 * init receives; the field stays null until either runs.
 */
package unnamed;

import android.app.Application;

/** A component ComponentRegistry3 starts: it keeps the application it was started with. */
public abstract class ApplicationHolder implements ApiBase {
    protected Application application;

    @Override
    public void init(Application application) {
        setApplication(application);
    }

    public void setApplication(Application application) {
        this.application = application;
    }
}
