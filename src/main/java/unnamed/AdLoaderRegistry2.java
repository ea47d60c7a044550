package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderRegistry2 extends AdLoaderRegistry {

    String DEFAULT_KEY = StringDecoder.decode("");

    /**
     * 获取加载器数量
     * @param key 获取的key
     * @param instanceCache 实例缓存
     * @return 加载器数量
     */
    int countLoaders(String key, boolean instanceCache);
    /**
     * 获取加载器
     * @param key 获取的key
     * @return 加载器
     */
    AdLoader getLoader(String key);

    /**
     * 移除加载器
     * @param key 获取的key
     */
    void removeLoader(String key);

    /**
     * 添加加载器
     * @param key 获取的key
     * @param loader 加载器
     */
    void addLoader(String key, AdLoader loader);

    /**
     * 获取或者添加加载器
     * @param key 获取的key
     * @param loader 广告加载器
     * @return 广告加载器
     */
    AdLoader getOrPutLoader(String key, @Nullable AdLoader loader, boolean append, boolean gameLoader);

    /**
     * 检测是否存在
     * @param key 获取的key
     * @return boolean 是否存在
     */
    boolean hasLoader(String key);

    /**
     * 获取加载器
     * @param key 获取的key
     * @param instanceCache 是否实例缓存
     * @return 加载器
     */
    AdLoader obtainLoader(String key, boolean instanceCache);

    /**
     * 替换加载器
     * @param key 替换的key
     * @param loader 加载器
     */
    void replaceLoader(String key, AdLoader loader);

    /**
     * 获取加载器数组
     * @param key 获取的key
     * @param loader 广告加载器
     * @param add 是否添加
     * @return 加载器数组
     */
    AdLoader[] getLoaderArray(String key, @Nullable AdLoader loader, boolean add);
}
