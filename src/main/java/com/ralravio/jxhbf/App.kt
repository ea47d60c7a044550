package com.ralravio.jxhbf

import android.app.Application
import android.content.IntentFilter
import android.net.ConnectivityManager
import app.network.NetworkChangeReceiver
import com.dalvaza.start.YuGuStartSdk
import com.ju.lang.ad.TorreRixAdSdk
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.relax.game.business.api.GameBusinessSdk
import com.tencent.mmkv.MMKV
import unnamed.AppConfig2
import unnamed.ClassMappingRegistrar
import unnamed.ComponentRegistry3
import unnamed.DeviceChannelInfo
import unnamed.SdkHostImpl
import unnamed.UserApi2
import unnamed.UserSessionDelegate

/** The app's Application: sets up what the code's own start-up expects before any screen opens. */
open class App : Application() {
    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this))
        GameBusinessSdk.appContext = this
        ClassMappingRegistrar.registerAll()
        ComponentRegistry3.register(AppConfig2::class.java.canonicalName, SdkHostImpl::class.java)
        ComponentRegistry3.register(UserApi2::class.java.canonicalName, UserSessionDelegate::class.java)
        ComponentRegistry3.init(this)
        val sdk = TorreRixAdSdk.instance
        val info = packageManager.getPackageInfo(packageName, 0)
        sdk.init(this, sdk.buildParams {
            appId = packageName
            versionName = info.versionName ?: ""
            versionCode = info.versionCode
            channel = DeviceChannelInfo.getChannel(this@App, GameBusinessSdk.getChannelKey())
        })
        YuGuStartSdk.instance.init(this)
        registerReceiver(NetworkChangeReceiver(this), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }
}
