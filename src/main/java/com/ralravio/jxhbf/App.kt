package com.ralravio.jxhbf

import android.app.Application
import android.content.IntentFilter
import android.net.ConnectivityManager
import app.network.NetworkChangeReceiver
import com.dalvaza.start.YuGuStartSdk
import com.relax.game.business.api.GameBusinessSdk
import com.tencent.mmkv.MMKV

/** The app's Application: sets up what the code's own start-up expects before any screen opens. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        GameBusinessSdk.appContext = this
        YuGuStartSdk.instance.init(this)
        registerReceiver(NetworkChangeReceiver(this), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }
}
