/*
 * Acts as an invisible go-between for picking an image: on setup it launches a picker intent that
 * asks for persistable URI permission. When the result is RESULT_OK and carries a URI, it sends
 * the URI's string form in a local broadcast and finishes; a cancelled or failed pick just
 * finishes. Callers receive the result through a LocalBroadcastManager receiver, not through an
 * activity result.
 */
package com.torrerix.tool.activity

import android.content.Intent
import android.net.Uri

import androidx.activity.result.contract.ActivityResultContracts
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.torrerix.component.activity.BaseActivity
import com.torrerix.tool.databinding.ToolActivityImageSelectProxyBinding

import unnamed.CipherUtil2

class ImageSelectProxyActivity : BaseActivity<ToolActivityImageSelectProxyBinding>() {

    /**
     * Registered as a field initialiser because the Activity Result API requires registration
     * before the activity starts.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            result?.data?.data?.let { uri -> sendImageUri(uri) }
        } else {
            finish()
        }
    }

    override fun setupContent() {
        launchPicker()
    }

    override fun getViewBinding(): ToolActivityImageSelectProxyBinding {
        val layoutInflater = this.layoutInflater
        return ToolActivityImageSelectProxyBinding.inflate(layoutInflater)
    }

    private fun sendImageUri(uri: Uri) {
        val imagePath = uri.toString()
        val intent = Intent(CipherUtil2.deAes(""))
        intent.putExtra(CipherUtil2.deAes(""), imagePath)
        // LocalBroadcastManager delivers only to receivers registered within this app's process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        finish()
    }

    private fun launchPicker() {
        val mediaIntent = Intent(CipherUtil2.deAes("")).apply {
            type = CipherUtil2.deAes("")
            addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        }
        launcher.launch(mediaIntent)
    }
}
