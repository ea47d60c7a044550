/*
 * Copies a picked image to a file and stores it with a title and an optional effect URL. The save
 * button's text chooses the branch. One branch appends an entry to shop history. The other
 * overwrites the selected shop item when launchType is 3, or appends a new one otherwise, then
 * reports RESULT_OK.
 */
package com.torrerix.tool.activity

import android.app.Activity
import android.net.Uri
import com.blankj.utilcode.util.ActivityUtils
import com.torrerix.tool.data.RedPacketWorkShopData
import com.torrerix.tool.utils.ImageUtils
import unnamed.CipherUtil2

class ImagePickedCallback(
    private val activity: RedPacketWorkShopActivity
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        // If the copy fails, the path is an empty string, and that empty path is still stored.
        val fileuri = ImageUtils.saveUriToFile(activity, uri) ?: ""
        var filetitle = activity.binding.editTitle.text.toString()
        // Fall back to a generated title when none was entered
        if (filetitle.isBlank() || filetitle == CipherUtil2.decrypt("")) {
            // The generated title gets a number taken from incrementShopCounter.
            filetitle = CipherUtil2.decrypt("") +
                    activity.viewModel.incrementShopCounter(activity).toString()
        }
        if (activity.binding.save.text == CipherUtil2.decrypt("")) {
            activity.viewModel.loadShopHistory(activity)
            activity.viewModel.shopHistory.add(
                RedPacketWorkShopData(
                    filetitle,
                    fileuri,
                    if (activity.hasEffect) activity.effectUrl else ""
                )
            )
            activity.viewModel.saveShopHistory(activity)
            // For launchType 3, the entry at selectedIndex is also removed from the shop items
            // before returning to RedPacketWorkSetActivity.
            if (activity.launchType == 3) {
                activity.viewModel.loadShopItems(activity)
                activity.viewModel.shopItems.removeAt(activity.selectedIndex)
                activity.viewModel.saveShopItems(activity)
                ActivityUtils.finishToActivity(RedPacketWorkSetActivity::class.java, false)
            } else {
                activity.finish()
            }
        } else {
            // Items are loaded before they are edited or appended, so the save below writes the
            // stored list together with this change.
            activity.viewModel.loadShopItems(activity)
            if (activity.launchType == 3) {
                // Updates the selected item in place, so it keeps its position in the grid.
                activity.viewModel.shopItems[activity.selectedIndex].imgUrl = fileuri
                activity.viewModel.shopItems[activity.selectedIndex].effectUrl =
                    if (activity.hasEffect) activity.effectUrl else ""
                activity.viewModel.shopItems[activity.selectedIndex].title = filetitle
            } else {
                activity.viewModel.shopItems.add(
                    RedPacketWorkShopData(
                        filetitle,
                        fileuri,
                        if (activity.hasEffect) activity.effectUrl else ""
                    )
                )
            }
            activity.viewModel.saveShopItems(activity)
            // RESULT_OK tells the caller that the shop items were changed.
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
