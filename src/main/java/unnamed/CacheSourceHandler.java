package unnamed;

import android.app.Application;

/** The daily config switch as the cached-value service ComponentRegistry3 starts (registered for CacheSource). */
public class CacheSourceHandler extends DailyConfigSwitch implements CacheSource {
    @Override
    public void init(Application application) {
    }
}
