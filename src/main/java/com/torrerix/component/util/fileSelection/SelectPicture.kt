package com.torrerix.component.util.fileSelection

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/** Lets the user pick one picture from the gallery; the result tells whether one was picked and which. */
class SelectPicture : ActivityResultContract<Void?, SelectPicture.Result>() {
    class Result(val uri: Uri?, val success: Boolean)

    override fun createIntent(context: Context, input: Void?): Intent =
        Intent(Intent.ACTION_PICK).setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")

    override fun parseResult(resultCode: Int, intent: Intent?): Result {
        val uri = intent?.data
        /**
         * Success needs both RESULT_OK and a returned uri; a cancelled pick still passes on any
         * uri the intent carried, but with success false.
         */
        return Result(uri, resultCode == Activity.RESULT_OK && uri != null)
    }
}
