/*
 * Registers an ad platform configuration with AdSourceManager while AndroidX Startup runs
 * initializers; this registration is all it performs on the SDK side. create delegates to initSdk,
 * which builds an AdConfig2 in createAdConfig and hands it to AdSourceManager.registerConfig. The
 * config links AdSdkInitializer3 as source class and CsjAdLoader as provider class under code
 * 30931. dependencies returns an empty list, so Startup imposes no ordering relative to other
 * initializers.
 */
package com.talratra.guang.adsource.csjsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdConfig2;
import unnamed.AdSdkInitializer3;
import unnamed.AdSourceManager;
import unnamed.CipherUtil2;
import unnamed.CsjAdLoader;

/**
 * <b>描述</b>：CSJ 广告源初始化器。
 * 通过 AndroidX Startup 在进程启动阶段注册 CSJ 的 AdConfig。仅注册配置，不初始化 SDK。
 *
 */
public class CsjSourceInitializer implements Initializer {

    /**
     * 创建 CSJ 广告平台配置。
     */
    private AdConfig2 createAdConfig() {
        long startTime = System.currentTimeMillis();
        // Each call creates a separate AdConfig2 instance, so repeated registrations never share
        // one object.
        AdConfig2 adConfig = new AdConfig2();
        
        // Both platform and name come from CipherUtil2.decrypt, so their values are set by that
        // helper rather than in this file.
        adConfig.platform = CipherUtil2.decrypt("");
        adConfig.sourceClass = AdSdkInitializer3.class;
        adConfig.providerClass = CsjAdLoader.class;
        // This number differs from the Baidu initializer's 30932, which keeps the two registered
        // configs apart.
        adConfig.code = 30931;
        adConfig.name = CipherUtil2.decrypt("");
        
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1763548723116L) {
            System.out.println(elapsedTime + "");
        }
        return adConfig;
    }

    /**
     * 将 CSJ 广告平台配置注册到 {@link AdSourceManager}。
     */
    @NonNull
    public Boolean initSdk(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        // No duplicate check happens here; a second call to initSdk registers a second config.
        AdSourceManager.registerConfig(createAdConfig());
        // The method only ever returns true; an error from registerConfig propagates as an
        // exception.
        Boolean result = true;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1763548723116L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    @Override
    @NonNull
    public Object create(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        // The Boolean returned by initSdk becomes the value Startup stores for this initializer.
        Object result = initSdk(context);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1763548723116L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long startTime = System.currentTimeMillis();
        // An empty list tells Startup that no other initializer has to run before this one.
        List<Class<? extends Initializer<?>>> result = Collections.emptyList();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1763548723116L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }
}
