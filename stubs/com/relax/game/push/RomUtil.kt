// Stand-in for the maker's push SDK ROM helper (com.relax.game.push.RomUtil), which no registry serves: it reads a
// push setting from the app manifest's meta-data.
package com.relax.game.push

import android.content.Context
import android.content.pm.PackageManager

object RomUtil {
    @JvmStatic
    fun getConfigValue(context: Context?, key: String): String? {
        if (context == null) return null
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.get(key)?.toString()
    }
}
