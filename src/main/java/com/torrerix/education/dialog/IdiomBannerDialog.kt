/*
 * Shows an idiom in a themed dialog: initView colors the name and content views with themeColor,
 * then bindContent fills the name with title and the content with explain and from joined between
 * CipherUtil2.decrypt results.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogIdiomBannerBinding
import unnamed.CipherUtil2

class IdiomBannerDialog(
    context: Context, val title: String, val explain: String,
    val from: String, val themeColor: Int
) :
    BaseDialog<EducationDialogIdiomBannerBinding>(context) {
    /**
     * 初始化界面控件
     */
    override fun initView() {
        viewBinding.let {
            it.tvIdiomName.setTextColor(themeColor)
            it.tvContent.setTextColor(themeColor)
        }
        bindContent()
    }

    private fun bindContent() {
        viewBinding.let {
            it.tvIdiomName.text = title
            // The parts are concatenated in a fixed order: a decrypt result, explain, another
            // decrypt result, then from.
            it.tvContent.text = CipherUtil2.decrypt("").plus(explain).plus(CipherUtil2.decrypt("")).plus(from)
        }
    }

    /**
     * 初始化布局
     */
    override fun inflateBinding(): EducationDialogIdiomBannerBinding {
        return EducationDialogIdiomBannerBinding.inflate(LayoutInflater.from(context))
    }
}
