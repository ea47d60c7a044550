// Stand-in for com.page.travel.util.GlideUtils of the maker's travel SDK (not served): hands on to the app's own
// com.torrerix.component.util.GlideUtils.
package com.page.travel.util

import android.view.View

object GlideUtils {
    fun loadBackground(url: Any?, view: View) = com.torrerix.component.util.GlideUtils.loadBackground(url, view)
    fun loadImage(url: Any?, view: View) = com.torrerix.component.util.GlideUtils.loadImage(url, view)
    fun glideLoadImgRadius(url: Any?, view: View) = com.torrerix.component.util.GlideUtils.loadImage(url, view)
}
