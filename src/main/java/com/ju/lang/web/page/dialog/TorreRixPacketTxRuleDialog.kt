/*
 * Shows a rule dialog that cannot be cancelled and whose body text is fetched from the server.
 * onCreate sets up the window, turns off back and outside-touch cancelling, and binds the title,
 * close button and content view before it sends the request. The callback fills contentView only
 * when the reply passes a status check and carries nested JSON. Both show and dismiss act only
 * while the activity is neither finishing nor destroyed.
 */
package com.ju.lang.web.page.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.fastjson.JSON
import com.ju.lang.red.packet.R
import com.relax.game.data.net.RequestNetData
import org.json.JSONObject
import unnamed.CipherUtil2
import unnamed.JsonCallback

class TorreRixPacketTxRuleDialog(
    private val activity: Activity
) : AppCompatDialog(activity) {

    /**
     * Assigned in bindViews, which onCreate runs before requestRuleText, so the callback always
     * finds it set.
     */
    private lateinit var contentView: AppCompatTextView
    
    private fun configureWindow() {
        window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
        }
    }

    private fun requestRuleText() {
        val rootJson = JSONObject()
        rootJson.put(CipherUtil2.de(""), CipherUtil2.de(""))
        RequestNetData.request(rootJson,object : JsonCallback() {
            override fun callback(json: JSONObject) {
                val code = json.optInt(CipherUtil2.de(""))
                // Success means a code from 200 to 299 inclusive: 204 passes, while 199 and 300
                // fail, and a missing code reads as 0 and fails.
                val isSuccess = !(200 > code || 299 < code)
                val jsonStr =
                    json.optString(CipherUtil2.de(""),"")
                if (isSuccess && jsonStr.isNotBlank()) {
                    // The payload is a JSON string holding another JSON string, so fastjson parses
                    // it twice. An empty inner string leaves the current text unchanged.
                    val parseObject = JSON.parseObject(jsonStr)
                    val data = parseObject?.getString(CipherUtil2.de("")) ?: ""
                    if (data.isNotEmpty()){
                        val itemJson = JSON.parseObject(data)
                        val description = itemJson?.getString(CipherUtil2.de("")) ?: ""
                        contentView.text = description
                    }
                }
            }
        })
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jl_dialog_tx_rule)
        applyDialogSettings()
        bindViews()

        requestRuleText()
    }

    private fun applyDialogSettings() {
        configureWindow()
        
        // 设置对话框为不可取消
        setCancelable(false)
        // With both of these off, the close icon is the only way for the user to dismiss the
        // dialog.
        setCanceledOnTouchOutside(false)
    }

    private fun bindViews() {
        findViewById<AppCompatTextView>(R.id.tv_title)?.text = CipherUtil2.de("")
        findViewById<AppCompatImageView>(R.id.iv_close)?.setOnClickListener {
            dismiss()
        }
        contentView = findViewById<AppCompatTextView>(R.id.tv_content)!!
    }
    
    override fun show(){
        if (!activity.isFinishing && !activity.isDestroyed) {
            super.show()
        }
    }

    /**
     * When the activity is finishing or destroyed, the close icon's call has no effect.
     */
    override fun dismiss() {
        if (!activity.isFinishing && !activity.isDestroyed) {
            super.dismiss()
        }
    }
}
