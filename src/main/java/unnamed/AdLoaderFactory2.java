/*
 * Builds ad loaders and source objects by looking up an AdConfig2 for a task name in
 * AdSourceManager and reflectively creating the class that config names. createLoader reads the
 * task name from the BaseDownloadHelper, creates the config's provider class and hands it every
 * argument. findSource creates the config's source class for a given task name. Nothing is cached,
 * so each call makes new instances, and any missing config or failed instantiation yields null
 * rather than an exception.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂
 */
public class AdLoaderFactory2 {

    /**
     * Returns null on any failure: a null class fails with a NullPointerException, a class without
     * a usable no-arg constructor fails with a reflection error, and a class that is not an
     * AdLoaderProvider fails with a ClassCastException; the catch block covers all of these.
     */
    private static AdLoaderProvider instantiateProvider(Class<?> clazz) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderProvider provider;
        try {
            provider = (AdLoaderProvider) clazz.newInstance();
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1763548727068L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        long elapsed2 = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed2 > 1763548727068L) {
            System.out.println(elapsed2 + "");
        }
        return provider;
    }

    /**
     * The result is null when the task has no config or the provider cannot be created; otherwise
     * it is whatever the provider returns, which may itself be null.
     */
    public static AdLoader createLoader(Context context, BaseDownloadHelper requestParams, PositionConfigBean.PositionConfigItem item, AdListener2 callback, AdContainer container, String logTag) {
        String taskName;
        AdLoader loader;
        long currentTimeMillis = System.currentTimeMillis();
        String tag = StringDecoder.decrypt("") + logTag + StringDecoder.decrypt("");
        // A null requestParams is allowed and gives the empty task name, which goes to the config
        // lookup like any other name.
        if (requestParams != null) {
            taskName = requestParams.getTaskName();
        } else {
            taskName = "";
        }
        AdConfig2 config = AdSourceManager.getConfig(taskName);
        AdLoaderProvider provider = null;
        if (config != null) {
            // Only reached when a config exists, so a null provider below means either no config
            // or a failed instantiation; both produce the same warning.
            provider = instantiateProvider(config.providerClass);
        }
        if (provider != null) {
            // The provider gets exactly the caller's arguments, including the original logTag
            // rather than the wrapped tag built above.
            loader = provider.createLoader(context, requestParams, item, callback, container, logTag);
        } else {
            loader = null;
        }
        if (provider == null) {
            LogHelper.warn(tag, StringDecoder.decrypt("") + taskName + StringDecoder.decrypt(""));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548727068L) {
            System.out.println(elapsed + "");
        }
        return loader;
    }

    /**
     * A null class skips the reflective call and returns null; a failed cast or constructor is
     * swallowed the same way.
     */
    private static BaseDownloadHelper instantiateSource(Class<?> clazz) {
        long currentTimeMillis = System.currentTimeMillis();
        BaseDownloadHelper params = null;
        if (clazz != null) {
            try {
                params = (BaseDownloadHelper) clazz.newInstance();
            } catch (Exception ignored) {
            }
        }
        // Logs only when an instance exists, since the message reads the task name from it.
        if (params != null) {
            LogHelper.info(StringDecoder.decrypt(""), StringDecoder.decrypt("") + params.getTaskName() + StringDecoder.decrypt("") + params);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548727068L) {
            System.out.println(elapsed + "");
        }
        return params;
    }

    /**
     * Returns null both when no config is registered for taskName and when the config's source
     * class cannot be instantiated.
     */
    public static BaseDownloadHelper findSource(String taskName) {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfig2 config2 = AdSourceManager.getConfig(taskName);
        if (config2 != null) {
            BaseDownloadHelper requestParams = instantiateSource(config2.sourceClass);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1763548727068L) {
                System.out.println(elapsed + "");
            }
            return requestParams;
        }
        long elapsed2 = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed2 > 1763548727068L) {
            System.out.println(elapsed2 + "");
        }
        return null;
    }
}
