/*
 * On exit, deletes and saves the stored shop item at selectedIndex when one is selected (not -1),
 * then closes by launchType: 1 finishes only with a selection, 3 returns to
 * RedPacketWorkSetActivity, -1 finishes.
 */
package com.torrerix.tool.activity

import com.blankj.utilcode.util.ActivityUtils

class ExitDialogCallback(
    private val activity: RedPacketWorkShopActivity
) : () -> Unit {
    override fun invoke() {
        if (activity.selectedIndex != -1) {
            activity.viewModel.loadShopItems(activity)
            activity.viewModel.shopItems.removeAt(activity.selectedIndex)
            activity.viewModel.saveShopItems(activity)
        }
        // With launchType 1 and no selection (index -1), the activity stays open.
        if (activity.launchType == 1) {
            if (activity.selectedIndex != -1) {
                activity.finish()
            }
        }
        if (activity.launchType == 3) {
            ActivityUtils.finishToActivity(RedPacketWorkSetActivity::class.java, false)
        }
        if (activity.launchType == -1) {
            activity.finish()
        }
    }
}
