/*
 * Shows a searchable list of idioms that arrive as JSON in the launching intent, styled by a
 * common data object that also arrives as JSON. initContent wires the views first, then initData
 * reads the styling, the idiom list and an optional starting search text from intent extras.
 * filterIdioms refills filteredIdioms from allIdioms, hands it to the adapter and toggles the
 * empty-state views. Tapping a row sends that idiom and the styling data as JSON extras to
 * IdiomDetailActivity.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.ACommonData
import com.torrerix.component.data.IdiomStoreData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.adapter.IdiomStoreAdapter
import com.torrerix.education.databinding.EducationActivitySearchIdiomBinding
import unnamed.ImageLoader2
import unnamed.StringDecoder

class IdiomSearchActivity : BaseActivity<EducationActivitySearchIdiomBinding>() {

    val idiomAdapter: IdiomStoreAdapter = IdiomStoreAdapter()

    /**
     * Stays empty when the idiom extra is missing or blank, so every search then finds nothing.
     */
    private var allIdioms : List<IdiomStoreData> = arrayListOf()
    private var commonData = ACommonData()
    /**
     * Cleared and refilled in place by each search; the item click handler reads from it by
     * adapter position.
     */
    private val filteredIdioms = mutableListOf<IdiomStoreData>()

    override fun inflateBinding(): EducationActivitySearchIdiomBinding{
        return EducationActivitySearchIdiomBinding.inflate(LayoutInflater.from(this@IdiomSearchActivity))
    }


    override fun initContent() {
        // initView runs first so the list already has its adapter and layout manager when initData
        // triggers the initial search.
        initView()
        initData()
    }

    private fun initData() {
        ImageLoader2.with(applicationContext)
            .load(StringDecoder.decrypt(""))
            .into(binding.emptyImage)

        val dTextBookCommonData = intent.getStringExtra(StringDecoder.decrypt("")) ?: ""

        if (dTextBookCommonData.isNotBlank()) {
            commonData = Gson().fromJson(dTextBookCommonData, ACommonData::class.java)

            // A background image URL wins; the gradient is used only when there is no image URL
            // and both colour ends are set, and with just one colour the background is left as it
            // is.
            if (!commonData.bgImgUrl.isNullOrBlank()) {
                GlideUtils.loadBackground(commonData.bgImgUrl!!, binding.root)
            } else if (!commonData.bgColorStart.isNullOrBlank() && !commonData.bgColorEnd.isNullOrBlank()) {
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(Color.parseColor(commonData.bgColorStart), Color.parseColor(commonData.bgColorEnd))
                )
                binding.root.background = gradientDrawable
            }

            if (!commonData.themeColor.isNullOrBlank())
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                binding.searchButton.setTextColor(Color.parseColor(commonData.themeColor))
        }

        val dIdiomsInfos = intent.getStringExtra(StringDecoder.decrypt(""))?:""

        if (dIdiomsInfos.isNotBlank()){
            // The anonymous TypeToken subclass keeps the List<IdiomStoreData> element type, so
            // Gson builds IdiomStoreData objects instead of generic maps.
            val idiomType = object : TypeToken<List<IdiomStoreData>>() {}.type
            allIdioms = Gson().fromJson(dIdiomsInfos,idiomType)
        }

        val searchText = intent.getStringExtra(StringDecoder.decrypt("")) ?: ""

        if(searchText.isNotBlank()) {
            // Prefilling the input means a later button press searches the same text again.
            binding.searchInput.setText(searchText)
            filterIdioms(searchText)
        }
    }

    private fun initView() {
        binding.backImage.setOnClickListener {
            finish()
        }

        binding.idiomList.layoutManager = LinearLayoutManager(this@IdiomSearchActivity)
        binding.idiomList.adapter = idiomAdapter
        idiomAdapter.setOnItemClickListener { _, _, position ->
            val item = filteredIdioms[position]
            val dIdiomInfos = Gson().toJson(item)
            val dTextBookCommonData = Gson().toJson(commonData)
            val intent = Intent(this@IdiomSearchActivity, IdiomDetailActivity::class.java)
            intent.putExtra(StringDecoder.decrypt(""), dIdiomInfos)
            intent.putExtra(StringDecoder.decrypt(""), dTextBookCommonData)
            startActivity(intent)
        }

        binding.searchButton.setOnClickListener {
            // Trimming turns "  ab " into "ab", and input made only of spaces becomes blank.
            val keyword = binding.searchInput.text.trim().toString()
            filterIdioms(keyword)
        }
    }

    private fun filterIdioms(keyword: String) {
        filteredIdioms.clear()
        for (idiom in allIdioms) {
            // The keyword is matched literally, not as a pattern
            val pattern = Regex(StringDecoder.decrypt("")+Regex.escape(keyword)+StringDecoder.decrypt(""))
            // Regex.matches requires the whole name to fit the pattern, not just a part of it.
            if (pattern.matches(idiom.name)) {
                filteredIdioms.add(idiom)
            }
        }

        idiomAdapter.setList(filteredIdioms)

        if (filteredIdioms.isEmpty()){
            binding.emptyImage.visibility = View.VISIBLE
            binding.emptyText.visibility = View.VISIBLE
        }else{
            binding.emptyImage.visibility = View.GONE
            binding.emptyText.visibility = View.GONE
        }

        // A blank keyword replaces the displayed list with every idiom, overriding the filtered
        // list set above.
        if (keyword.isBlank()){
            idiomAdapter.setList(allIdioms)
        }
    }
}
