/*
 * Shows one reading item. The BoCaiData and ReadBookItemData come from the launching intent; the
 * first sets the root background and the second fills the text, image and label. A single button
 * toggles the item's state flag, restyles itself through updateButton and writes the list back
 * through ReadBookManager. Both lateinit fields must be assigned in initViews before updateButton
 * runs, since it reads both.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater

import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BoCaiData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.ReadBookItemData
import com.torrerix.education.data.ReadBookManager
import com.torrerix.education.databinding.EducationBoCaiReadLookActivityBinding
import com.torrerix.education.view.ReadBookView

import unnamed.CipherUtil2

class BoCaiReadActivity : BaseActivity<EducationBoCaiReadLookActivityBinding>() {

    lateinit var boCaiData: BoCaiData;

    lateinit var bookItem: ReadBookItemData

    private fun updateButton() {
        binding.apply {
            // When state is false the button uses the theme colour from boCaiData; when it is true
            // it uses a fixed colour instead.
            if(!bookItem.state){
                button.text = CipherUtil2.decrypt("")
                button.setBackgroundColor(Color.parseColor(boCaiData.themeColor))
            }else {
                button.text = CipherUtil2.decrypt("")
                button.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
            }
        }
    }

    override fun createBinding(): EducationBoCaiReadLookActivityBinding {
        return EducationBoCaiReadLookActivityBinding.inflate(LayoutInflater.from(this))
    }

    override fun initViews() {
        binding.apply {
            ReadBookView.setDataReady(true)

            linear.setOnClickListener{
                onBackPressed()
            }

            // Both extras are cast with as, so a missing or differently typed extra throws here.
            boCaiData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as BoCaiData

            bookItem = intent.getSerializableExtra(CipherUtil2.decrypt("")) as ReadBookItemData

            with(boCaiData) {
                // A non-blank secondUrl wins. The gradient is used only when there is no URL and
                // both colours are non-blank; otherwise the root keeps its layout background.
                if(!secondUrl.isNullOrBlank()){
                    GlideUtils.loadImage(this@BoCaiReadActivity, root, secondUrl)
                }else {
                    if(!bgColorStart.isNullOrBlank() && !bgColorEnd.isNullOrBlank()) {
                        val mGradientDrawable = GradientDrawable(
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            intArrayOf(
                                Color.parseColor(bgColorStart),
                                Color.parseColor(bgColorEnd)
                            )
                        )
                        root.background = mGradientDrawable
                    }
                }
            }


            with(bookItem) {
                // this@apply picks the binding's content view, while this.content is the item's
                // text.
                this@apply.content.text = this.content
                GlideUtils.loadImage(this@BoCaiReadActivity, image, this.img)
                label.text = this.name
            }

            updateButton()

            button.setOnClickListener {

                updateButton()

                var list = ReadBookManager.requestData()

                // The index is taken before state flips. A value of -1 means no equal entry
                // exists, and the list is then saved as it is.
                var index = list.indexOf(bookItem)
                bookItem.state = !bookItem.state
                updateButton()

                // keep the stored entry in step with the toggled item
                if(index != -1)
                    list.toMutableList()[index].state = bookItem.state;

                ReadBookManager.saveDataList(list)
            }
        }
    }
}
