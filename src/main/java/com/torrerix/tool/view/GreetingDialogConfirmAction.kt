/*
 * Confirm action for the greeting dialog. With a greeting loaded, it takes the entry at
 * stickerIndex out of the source list chosen by workType, tags the greeting with from and a fresh
 * timeStamp, appends it to the custom list and saves that list. It then closes the activity stack
 * down to and including WorkBookListActivity. Without a greeting it only finishes the host
 * Activity.
 */
package com.torrerix.tool.view

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.torrerix.tool.activity.WorkBookListActivity

class GreetingDialogConfirmAction(private val customGreetingView: CustomGreetingView) : () -> Unit {

    override fun invoke() {
        executeUpdateTask()
    }

    private fun executeUpdateTask() {
        if (customGreetingView.customGreeting != null) {
            // Takes the greeting out of its source list before moving it to the custom list
            if (customGreetingView.workType == 0) {
                val templateList = customGreetingView.viewModel.loadGreetings(customGreetingView.context)
                if (templateList.isNotEmpty()) {
                    templateList.removeAt(customGreetingView.stickerIndex)
                    customGreetingView.viewModel.persistGreetings(customGreetingView.context, templateList)
                    customGreetingView.customGreeting?.from = 1
                    customGreetingView.customGreeting?.timeStamp = System.currentTimeMillis()
                }
            } else if (customGreetingView.workType == 2) {
                val templateList = customGreetingView.viewModel.loadDefaultGreetings(customGreetingView.context)
                templateList.removeAt(customGreetingView.stickerIndex)
                customGreetingView.viewModel.storeGreetings(customGreetingView.context, templateList)
                customGreetingView.customGreeting?.from = 2
                customGreetingView.customGreeting?.timeStamp = System.currentTimeMillis()
            }

            val modelList = customGreetingView.viewModel.loadCustomGreetings(customGreetingView.context)
            modelList.add(customGreetingView.customGreeting!!)
            customGreetingView.viewModel.saveGreetings(customGreetingView.context, modelList)
            // Passing true also finishes WorkBookListActivity itself, not only the activities
            // above it.
            ActivityUtils.finishToActivity(WorkBookListActivity::class.java, true)
            return
        }

        if (customGreetingView.context is Activity) {
            (customGreetingView.context as Activity?)!!.finish()
        }
    }
}
