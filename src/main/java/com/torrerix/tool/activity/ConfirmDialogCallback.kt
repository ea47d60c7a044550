/*
 * When invoked with launchType 3, deletes the item at selectedIndex from the stored shop items,
 * saves, and returns to RedPacketWorkSetActivity; any other type just finishes the activity.
 */
package com.torrerix.tool.activity

import com.blankj.utilcode.util.ActivityUtils

class ConfirmDialogCallback(private val activity: RedPacketWorkShopActivity) : () -> Unit {
    override fun invoke() {
        if (activity.launchType == 3) {
            activity.viewModel.loadShopItems(activity)
            activity.viewModel.shopItems.removeAt(activity.selectedIndex)
            activity.viewModel.saveShopItems(activity)
            ActivityUtils.finishToActivity(RedPacketWorkSetActivity::class.java, false)
        } else {
            activity.finish()
        }
    }
}
