/*
 * Lists gold genius texts in a four-column grid and opens the chosen one in
 * GoldGeniusTextActivity. onResume loads the texts through GoldGeniusTextViewModel, and onPause
 * writes them back as Gson JSON. A text marked learned by a click is therefore stored when the
 * screen pauses to launch the detail activity. initContent requires a BaseJsonViewData extra,
 * which supplies the background image and is forwarded to the detail screen along with the clicked
 * position.
 */
package com.torrerix.education.activity

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.adapter.GoldGeniusTextAdapter
import com.torrerix.education.data.GoldGeniusTextData
import com.torrerix.education.databinding.EducationActivityGoldGeniusRecordBinding
import com.torrerix.education.viewmodel.GoldGeniusTextViewModel
import com.page.travel.util.GlideUtils
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class GoldGeniusRecordActivity : BaseActivity<EducationActivityGoldGeniusRecordBinding>() {


    /**
     * Replaced on every onResume with the loaded texts, and its elements' flags are what onPause
     * serialises.
     */
    private var geniusTexts: List<GoldGeniusTextData> = mutableListOf()

    override fun inflateBinding(): EducationActivityGoldGeniusRecordBinding {
        return EducationActivityGoldGeniusRecordBinding.inflate(layoutInflater)
    }

    private val adapter = GoldGeniusTextAdapter()


    /**
     * Runs whenever the screen leaves the foreground, including when the detail activity starts.
     */
    override fun onPause() {
        super.onPause()
        val viewModel = GoldGeniusTextViewModel()
        val list = Gson().toJson(geniusTexts)
        viewModel.saveTexts(this, list)
    }

    override fun onResume() {
        super.onResume()
        val viewModel = GoldGeniusTextViewModel()
        val texts = viewModel.loadTexts(this)
        geniusTexts = texts
        adapter.setNewData(texts)
    }

    override fun initContent() {
        // A missing extra throws NullPointerException, and the cast on the next line lets the
        // listeners below use baseData as BaseJsonViewData.
        val baseData = intent.getSerializableExtra(CipherUtil2.decrypt("iA08Rq9ByXG/IxaB"))?:throw NullPointerException(CipherUtil2.decrypt("xikqGY/3buXp8aYaxCf9BvkxJAJeOIRt+7UL7yEX/u+qjVnMBuDnIFM5gv1RnxKE4d1Nh0et7aw="))
        baseData as BaseJsonViewData

        getBinding().back.setOnClickListener {
            finish()
        }

        ImageLoader2.with(this)
            .load(CipherUtil2.decrypt("0GHCNW7Zbt7WscBXFf9aK0OGOlay43rkFwSuWpOboFLY"))
            .into(getBinding().back)

        getBinding().recycler.layoutManager = GridLayoutManager(this, 4)
        // The click position is used directly as an index into geniusTexts, which onResume fills
        // from the same loaded list that it passes to the adapter.
        adapter.setOnItemClickListener { _, _, position ->

            geniusTexts[position].isLearned = true

            val intent = Intent(this, GoldGeniusTextActivity::class.java)
            // Sends a fixed value of 2 with the forwarded data and the clicked index.
            intent.putExtra(CipherUtil2.decrypt("hiU12EFk6aJGupSM"), 2)
            intent.putExtra(CipherUtil2.decrypt("HjF/U2KE8cbgB2rU3Pr9"), baseData)
            intent.putExtra(CipherUtil2.decrypt("gQVRXzg/Jy4F/gRB4hbF"), position)
            startActivity(intent)

        }
        getBinding().recycler.adapter = adapter


        GlideUtils.loadImage(baseData.bgImgUrl, getBinding().root)
    }

}
