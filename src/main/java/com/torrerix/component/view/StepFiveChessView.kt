/*
 * Displays two tappable images, the pve and pvp entries, whose URLs come from a
 * StepFiveChessViewData parsed from JSON in setDataJson. Tapping either image goes through
 * authenticateThenRun, which checks two stored MMKV flags and then opens a StepFiveChessSizeDialog
 * with mode 1 or 2, shows a toast, or starts a chain of authentication dialogs. setDataJson has to
 * run before initView for the images to load, because initView reads chessData only once. The
 * click handlers read chessData again on every tap. The other JSON, clear and reset hooks do
 * nothing.
 */
package com.torrerix.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.torrerix.component.data.StepFiveChessViewData
import com.torrerix.component.databinding.ComponentStepFiveChessViewBinding
import com.torrerix.component.dialog.AuthenticationResultDialog
import com.torrerix.component.dialog.StartAuthenticationDialog
import com.torrerix.component.dialog.StepFiveChessSizeDialog
import com.torrerix.component.util.AuthenticationUtil
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.StringDecoder

class StepFiveChessView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * The binding is inflated without a parent and is attached to this view only when initView
     * calls addView.
     */
    private val viewBinding =
        ComponentStepFiveChessViewBinding.inflate(LayoutInflater.from(context))

    private var chessData: StepFiveChessViewData? = null

    override fun initView() {
        addView(viewBinding.root)

        // If chessData is still null at this point, both loads receive a null URL, and nothing
        // reloads them later.
        ImageLoader2.with(context).load(chessData?.pveImgUrl).into(viewBinding.stepFiveChessPve)
        ImageLoader2.with(context).load(chessData?.pvpImgUrl).into(viewBinding.stepFiveChessPvp)

        viewBinding.stepFiveChessPve.setOnClickListener {
            // A tap made before setDataJson has run does nothing, because chessData is still null.
            chessData?.let {
                authenticateThenRun(context, it) {
                    // The pve image passes mode 1 and the pvp handler below passes 2; both pass
                    // the current chessData.
                    StepFiveChessSizeDialog(context, 1, chessData).show()
                }
            }
        }

        viewBinding.stepFiveChessPvp.setOnClickListener {
            chessData?.let {
                authenticateThenRun(context, it) {
                    StepFiveChessSizeDialog(context, 2, chessData).show()
                }
            }
        }
    }

    /**
     * Runs [action] when the stored flags allow it; otherwise starts the authentication flow.
     */
    fun authenticateThenRun(
        context: Context,
        viewData: StepFiveChessViewData,
        action: () -> Unit
    ) {
        // Both flags default to false when unset, so the first run with no stored values goes
        // straight to the authentication dialogs.
        val isAuditOnline =
            MmkvManager.getInstance(context).getBoolean(StringDecoder.decrypt(""), false)

        if (isAuditOnline) {
            // The second flag decides between running the action and only showing a toast, in
            // which case action never runs.
            if (MmkvManager.getInstance(context)
                    .getBoolean(StringDecoder.decrypt(""), false)
            ) {
                action.invoke()
            } else {
                ToastUtils.showShort(StringDecoder.decrypt(""))
            }
        } else {
            // A null themeColor falls back to a StringDecoder string and null image URLs fall back
            // to empty strings. The dialog's callback starts AuthenticationUtil.authenticate with
            // the same values.
            StartAuthenticationDialog(
                context,
                viewData.themeColor ?: StringDecoder.decrypt(""),
                viewData.authenticationBgImgUrl ?: ""
            ) {
                AuthenticationUtil.authenticate(
                    context,
                    viewData.themeColor ?: StringDecoder.decrypt(""),
                    viewData.authenticationBgImgUrl ?: ""
                ) { it: Boolean, isAudit: Boolean ->
                    if (it) {
                        // Only success with isAudit true runs action, and only from this result
                        // dialog's callback. The other two result dialogs have empty callbacks.
                        if (isAudit) {
                            AuthenticationResultDialog(
                                context,
                                StringDecoder.decrypt(""),
                                StringDecoder.decrypt(""),
                                viewData.authenticationSuccessImgUrl
                                    ?: "",
                                viewData.themeColor ?: StringDecoder.decrypt("")
                            ) {
                                action.invoke()
                            }.show()
                        } else {
                            AuthenticationResultDialog(
                                context,
                                StringDecoder.decrypt(""),
                                StringDecoder.decrypt(""),
                                viewData.authenticationIsNotAuditImgUrl
                                    ?: "",
                                viewData.themeColor ?: StringDecoder.decrypt("")
                            ) {}.show()
                        }
                    } else {
                        AuthenticationResultDialog(
                            context,
                            StringDecoder.decrypt(""),
                            StringDecoder.decrypt(""),
                            viewData.authenticationFailureImgUrl
                                ?: "",
                            viewData.themeColor ?: StringDecoder.decrypt("")
                        ) {}.show()
                    }
                }
            }.show()
        }
    }

    /**
     * Clearing keeps chessData and the loaded images as they are.
     */
    override fun onDataCleared() {

    }

    override fun onViewCleared() {

    }

    override fun onReset() {

    }

    override fun setDataJson(dataJson: String) {
        // Replaces chessData on every call. Malformed JSON makes Gson throw, and the previous
        // value stays in place.
        chessData =
            Gson().fromJson<StepFiveChessViewData>(dataJson, StepFiveChessViewData::class.java)
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {

    }
}
