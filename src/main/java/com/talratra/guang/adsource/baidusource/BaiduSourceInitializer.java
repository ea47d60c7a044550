/*
 * Registers an ad platform configuration with AdSourceManager when AndroidX Startup runs this
 * initializer. create calls initSdk, which builds an AdConfig2 in createAdConfig and passes it to
 * AdSourceManager.registerConfig. The config pairs AdSdkInitializer2 as source class with
 * BaiduAdLoader as provider class under the numeric code 30932. Because dependencies is empty,
 * Startup may run it before or after other initializers.
 */
package com.talratra.guang.adsource.baidusource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdConfig2;
import unnamed.AdSdkInitializer2;
import unnamed.AdSourceManager;
import unnamed.BaiduAdLoader;
import unnamed.CipherUtil2;

/**
 * <b>描述</b>：百度广告源初始化器。
 * 通过 AndroidX Startup 在进程启动阶段注册百度的 AdConfig。
 *
 */
public class BaiduSourceInitializer implements Initializer {

    /**
     * 创建百度广告平台配置。
     */
    private AdConfig2 createAdConfig() {
        long startTime = System.currentTimeMillis();
        // A new AdConfig2 is built on each call, so every registration receives its own object.
        AdConfig2 adConfig = new AdConfig2();
        
        // platform and name are produced by CipherUtil2.decrypt, not by literals, so their values
        // depend entirely on that helper.
        adConfig.platform = CipherUtil2.decrypt("");
        adConfig.sourceClass = AdSdkInitializer2.class;
        adConfig.providerClass = BaiduAdLoader.class;
        // This value keeps the config apart from the CSJ initializer's config, which uses 30931.
        adConfig.code = 30932;
        adConfig.name = CipherUtil2.decrypt("");
        
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1763548713305L) {
            System.out.println(elapsedTime + "");
        }
        return adConfig;
    }

    /**
     * 将百度广告平台配置注册到 {@link AdSourceManager}。
     */
    @NonNull
    public Boolean initSdk(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        // Nothing here checks for an earlier registration, so calling initSdk twice hands
        // AdSourceManager two configs.
        AdSourceManager.registerConfig(createAdConfig());
        // The result is true whenever the method returns; a failure in registerConfig surfaces as
        // an exception instead of false.
        Boolean result = true;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1763548713305L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    @Override
    @NonNull
    public Object create(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        // Startup keeps the returned Boolean as this initializer's component result.
        Object result = initSdk(context);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1763548713305L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long startTime = System.currentTimeMillis();
        // With no dependencies, Startup does not need to run any other initializer first.
        List<Class<? extends Initializer<?>>> result = Collections.emptyList();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1763548713305L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }
}
