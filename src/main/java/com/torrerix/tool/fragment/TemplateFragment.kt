/*
 * Launches the storage image picker from onCreateView with a fixed decrypted string and reports
 * each successful pick to callback. Registration happens in init, before creation, as AndroidX
 * requires. The result flows to handleActivityResult, which copies the URI through ImageSelectUtil
 * and passes the returned string on. The fragment supplies no view of its own.
 */
package com.torrerix.tool.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.torrerix.component.util.ImageSelectUtil
import unnamed.CipherUtil2

class TemplateFragment : Fragment() {
    private val resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Assign this before the picker returns, because the default lambda ignores the path.
     */
    var callback: (String) -> Unit

    init {
        `resultLauncher` = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            handleActivityResult(
                this@TemplateFragment,
                result
            )
        }
        callback = { str -> }
    }

    private fun handleActivityResult(
        stubFragment: TemplateFragment,
        result: ActivityResult
    ) {
        // Only RESULT_OK with a non-null Intent and URI reaches callback.
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            if (data != null) {
                val uri: Uri? = data.data
                if (uri != null) {
                    // 处理选择的图片
                    val imagePath: String = with(ImageSelectUtil) { uri.copyUriToFile(stubFragment.requireContext()) }
                    stubFragment.callback(imagePath)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs on every view creation, so a recreated view starts another pick.
        ImageSelectUtil.getStorageImage(requireActivity(), CipherUtil2.decrypt(""), resultLauncher)
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
