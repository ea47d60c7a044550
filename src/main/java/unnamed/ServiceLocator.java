package unnamed;

import android.content.Context;

/**
 * 服务定位器（ServiceLocator）单例类。
 * <p>
 * 采用懒加载和双重校验锁实现单例。
 * </p>
 * <p>
 * 主要功能：
 * <ul>
 *   <li>提供 {@link KeyValueStore} 本地存储访问</li>
 *   <li>初始化缓存策略 {@link CachePolicy} 及应用上下文</li>
 * </ul>
 * <p>典型用法：</p>
 * <pre>
 *     ServiceLocator locator = ServiceLocator.getInstance(context);
 *     KeyValueStore store = locator.getStorage();
 * </pre>
 *
 * @see KeyValueStore
 * @see CachePolicy
 * @see ContextUtil#toSafeContext(Context)
 */
public class ServiceLocator {
    private Context appContext;
    private KeyValueStore storage;
    private static volatile ServiceLocator instance;
    private CachePolicy cachePolicy;

    private ServiceLocator(Context c) {
        if(storage==null) {
            appContext = ContextUtil.toSafeContext(c.getApplicationContext());
            storage = new ContextStore(appContext);
        }
        if(cachePolicy==null) {
            cachePolicy = new DefaultCachePolicy();
        }
    }

    public static ServiceLocator getInstance(Context c) {
        if(instance==null){
           synchronized(ServiceLocator.class){
              if(instance==null && c!=null){
                 instance=new ServiceLocator(c);
              }
           }
        }
        return instance;
    }

    public final KeyValueStore getStorage() {
        return storage;
    }
}
