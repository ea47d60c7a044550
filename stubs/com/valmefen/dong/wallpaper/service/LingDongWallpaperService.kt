// Stand-in for the wallpaper service of the maker's "LingDong" SDK (com.valmefen.dong.wallpaper, not served): a plain
// live-wallpaper service whose engine draws nothing.
package com.valmefen.dong.wallpaper.service

import android.service.wallpaper.WallpaperService

open class LingDongWallpaperService : WallpaperService() {
    override fun onCreateEngine(): Engine = WallpaperEngine()

    open inner class WallpaperEngine : Engine()
}
