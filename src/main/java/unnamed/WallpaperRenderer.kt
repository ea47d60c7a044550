/*
 * Contract for a wallpaper renderer: preparation, attachment to a LingDongWallpaperService engine,
 * per-frame drawing at a y offset, scroll handling and teardown.
 */
package unnamed

import android.graphics.Canvas

import com.valmefen.dong.wallpaper.service.LingDongWallpaperService

interface WallpaperRenderer {
    fun rendererName(): String
    fun kind(): String
    fun prepare()
    fun attach(engine: LingDongWallpaperService.WallpaperEngine)
    fun frameRate(): Int
    fun draw(canvas: Canvas, y: Float): Boolean
    fun onScroll(y: Float): Boolean
    fun destroy()
}
