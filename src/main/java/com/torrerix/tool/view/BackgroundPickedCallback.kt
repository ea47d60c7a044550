/*
 * Handles a picked background URL by removing the picker fragment, loading the image into selectBg
 * and storing the URL in bgUrl, which a later save reads back.
 */
package com.torrerix.tool.view

import androidx.fragment.app.FragmentActivity
import com.torrerix.tool.fragment.ImageSelectTemplateFragment
import unnamed.ImageLoader2

class BackgroundPickedCallback(
    private val customGreetingView: CustomGreetingView,
    private val fragment: ImageSelectTemplateFragment
) : (String) -> Unit {

    override fun invoke(url: String) {
        removeFragmentIfNeeded()
        ImageLoader2
            .with(customGreetingView.context.applicationContext)
            .load(url)
            .into(customGreetingView.binding.selectBg)
        customGreetingView.bgUrl = url
    }

    private fun removeFragmentIfNeeded() {
        // The fragment is only removed when the context is a FragmentActivity, and
        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its state.
        if (customGreetingView.context is FragmentActivity) {
            (customGreetingView.context as FragmentActivity?)!!
                .supportFragmentManager.beginTransaction()
                .remove(fragment)
                .commitAllowingStateLoss()
        }
    }
}
