/*
 * Two static maps tie a name first to a component class and, after init, to a live instance of
 * that class. register only records the class, so it must run before init, which builds the
 * instances. init creates each instance with its no-argument constructor, calls its init with the
 * Application, and stores it under the same name. getInstance looks up by the class's canonical
 * name, so it finds an instance only if the class was registered under exactly that name.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

// 按名称登记组件类，初始化时为每个类创建并保存实例
public class ComponentRegistry3 {

    private static final Map<String, ApiBase> instancesByName = new HashMap<>();
    private static final Map<String, Class<?>> classesByName = new HashMap<>();

    @Nullable
    public static <T extends ApiBase> T getInstance(Class<T> cls) {
        long startTime = System.currentTimeMillis();
        T result;
        try {
            Object obj = instancesByName.get(cls.getCanonicalName());
            result = obj != null ? (T) obj : null;
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1763548723765L) {
                System.out.println(duration + "");
            }
        }
        return result;
    }

    public static void register(String str, Class<?> cls) {
        long startTime = System.currentTimeMillis();
        try {
            classesByName.put(str, cls);
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1763548723765L) {
                System.out.println(duration + "");
            }
        }
    }

    public static void init(Application app) {
        long startTime = System.currentTimeMillis();
        try {
            // init does nothing once any instance exists. If every construction failed, the map
            // stays empty and a later call tries again.
            if (!instancesByName.isEmpty()) {
                return;
            }
            for (Map.Entry<String, Class<?>> entry : classesByName.entrySet()) {
                String str = entry.getKey();
                Class<?> cls = entry.getValue();
                ApiBase base = null;
                try {
                    // Construction needs an accessible no-argument constructor; a class that fails
                    // is logged and skipped.
                    base = (ApiBase) cls.newInstance();
                } catch (Exception e) {
                    LogHelper.warn(null, CipherUtil2.decrypt("") + cls + CipherUtil2.decrypt(""));
                }
                if (base == null) {
                    continue;
                }
                base.init(app);
                instancesByName.put(str, base);
            }
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1763548723765L) {
                System.out.println(duration + "");
            }
        }
    }
}
