/*
 * Lets an activity be launched for a result when nothing needs doing once it returns.
 */
package com.torrerix.page_step.fragment

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Ignores the activity result.
 */
internal object NoOpResultCallback : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) = Unit
}
