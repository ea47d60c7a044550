/*
 * Shows a two-column grid of stored idioms and opens the detail screen for the one tapped.
 * initView takes the learn view data from the launching intent and loads the stored list from MMKV
 * as JSON. It then styles the screen from that data and calls setupRecyclerView, which hands the
 * list to the adapter and wires the tap. The list is read only once, here.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.IdiomStoreData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.adapter.IdiomLearnAdapter
import com.torrerix.education.data.IdiomLearnViewData
import com.torrerix.education.databinding.EducationActivityIdiomLearnReviewBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import unnamed.CipherUtil2
import unnamed.MmkvManager

class IdiomLearnReviewActivity: BaseActivity<EducationActivityIdiomLearnReviewBinding>() {
    private var learnData: IdiomLearnViewData? = null
    private val idiomAdapter by lazy {
        IdiomLearnAdapter()
    }

    /**
     * Starts empty and stays empty when nothing is stored, so the grid then shows no items.
     */
    private var idiomStoreList = mutableListOf<IdiomStoreData>()

    override fun inflateBinding(): EducationActivityIdiomLearnReviewBinding {
        return EducationActivityIdiomLearnReviewBinding.inflate(layoutInflater)
    }

    override fun initContent() {
        initView()
    }

    private fun initView() {
        learnData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as IdiomLearnViewData

        var kvStore = MmkvManager.getMmkv(this)
        var urlIntStoreJson = kvStore.getString(CipherUtil2.decrypt(""),"")
        // Gson runs only on a non-empty string; a missing key returns the default "" and skips
        // parsing.
        if (urlIntStoreJson is String && urlIntStoreJson.isNotEmpty()) {
            idiomStoreList = Gson().fromJson(
                urlIntStoreJson,
                object : TypeToken<MutableList<IdiomStoreData>>() {}.type)
        }

        binding.apply {
            learnData?.also { data->
                if (data.bgImgUrl.isNotBlank()) {
                    GlideUtils.loadFitStartImage(data.bgImgUrl,root)
                } else {
                    root.setBackgroundColor(Color.parseColor(data.themeColor))
                }

                // Color.parseColor throws on a malformed string, so these fields must hold values
                // such as "#FF8800". The gradient runs from bgColorStart at the top to bgColorEnd
                // at the bottom.
                var colorStart = Color.parseColor(data.bgColorStart)
                var colorEnd = Color.parseColor(data.bgColorEnd)
                var colorBg = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(colorStart,colorEnd))

                container.background = colorBg

                back.setOnClickListener {
                    finish()
                }

                // It is called inside the learnData block, so the grid is set up only when the
                // intent carried view data.
                setupRecyclerView()
            }
        }
    }

    private fun setupRecyclerView() {
        binding.learnedRv.apply {
            layoutManager = GridLayoutManager(this@IdiomLearnReviewActivity,2)
            adapter = idiomAdapter
            idiomAdapter.addChildClickViewIds(R.id.idiom)
            // The position passed on is the tapped item's index in idiomStoreList, sent with the
            // same view data and a false flag.
            idiomAdapter.setOnItemChildClickListener { adapter, view, position ->
                var intent = Intent(this@IdiomLearnReviewActivity,IdiomLearnDetailActivity::class.java)
                intent.putExtra(CipherUtil2.decrypt(""),learnData)
                intent.putExtra(CipherUtil2.decrypt(""),false)
                intent.putExtra(CipherUtil2.decrypt(""),position)
                startActivity(intent)
            }
            idiomAdapter.setNewInstance(idiomStoreList)
        }
    }


}
