/*
 * Shows a list of score rows, one per theme, with a cup icon per subject that reflects each row's
 * result. setupView loads the saved record from TestScoreStorage, or builds and saves four default
 * entries, and sends each entry through setViews. setViews either appends a row or rewrites the
 * row whose first text matches the entry's theme. viewList and dataList are appended in the same
 * order, so an index from indexOfTheme points at matching items in both. A coroutine collects
 * WithOutLauncher.state, merges each emitted entry with its name and car type into the record,
 * saves it, and redraws the rows and cups.
 */
package com.torrerix.traffic.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson
import com.torrerix.component.data.ChouQianBaseData
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.traffic.R
import com.torrerix.traffic.activity.ScoreFillActivity
import com.torrerix.traffic.activity.WithOutLauncher
import com.torrerix.traffic.data.TestScoreData
import com.torrerix.traffic.data.TestScoreStorage
import com.torrerix.traffic.data.UseTestScoreData
import com.torrerix.traffic.databinding.TrafficTestScoreViewBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.CipherUtil2
import unnamed.DensityUtil

class TestScoreView @JvmOverloads constructor(
    context: Context,attributeSet: AttributeSet? = null) : JsonBaseView(context, attributeSet) {
    /**
     * Blank input leaves baseData as it was, so setupView falls back to its default color only if
     * no valid JSON was set before it runs.
     */
    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            baseData = Gson().fromJson(dataJson, ChouQianBaseData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }


    /**
     * The layout is inflated without a parent and is attached to this view in init.
     */
    val binding = TrafficTestScoreViewBinding.inflate(LayoutInflater.from(context))

    private var baseData: ChouQianBaseData? = null
    private var currentIndex = 0

    /**
     * Holds the persisted record. It stays null until setupView loads it or creates it.
     */
    private var useTestScoreData: UseTestScoreData? = null

    init {

        addView(binding.root)
    }

    /**
     * dataList and viewList are index-aligned, because each entry is appended right after setViews
     * places its row.
     */
    private var dataList = mutableListOf<TestScoreData>()
    private val viewList = mutableListOf<View>()

    fun addScoreRow( data: TestScoreData) {
        // Passing leftLayout as the parent with attachToRoot false gives the row layout params
        // from that parent, which the margin cast below depends on.
        val itemView = LayoutInflater.from(context).inflate(R.layout.mine_easy_score_item, binding.leftLayout, false)
        itemView.findViewById<TextView>(R.id.textView1).text = data.theme
        itemView.findViewById<TextView>(R.id.textView2).text = data.date
        itemView.findViewById<TextView>(R.id.textView3).text = data.score

        val textView4 = itemView.findViewById<TextView>(R.id.textView4)
        textView4.text = data.isGood
        // The result text's color is chosen by comparing it against a decrypted constant.
        if (data.isGood == CipherUtil2.decrypt("")) {
            textView4.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        } else {
            textView4.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        }



        val params = itemView.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = DensityUtil.dp2px(20)
        itemView.layoutParams = params
        binding.leftLayout.addView(itemView)
        // Rows are appended in display order, and indexOfTheme returns positions in this list.
        viewList.add(itemView)
    }

    /**
     * Cup images are derived from the displayed text of the theme (textView1) and the result
     * (textView4), not from dataList.
     */
    private fun updateImages() {

        viewList.forEach {

            setCupImage(
                it.findViewById<TextView>(R.id.textView1).text.toString(),
                it.findViewById<TextView>(R.id.textView4).text.toString()
            )
        }
    }


    override fun onReset() {

    }

    override fun refreshViews() {
        updateImages()
    }

    override fun clearState() {

    }


    @SuppressLint("")
    override fun setupView() {

        GlideUtils.loadImage(context, binding.firstImage, CipherUtil2.decrypt(""))
        // If baseData is null, both extras are null.
        binding.idiomFaultText.setOnClickListener {
            val intent = Intent(context, ScoreFillActivity::class.java)
            intent.putExtra(
                CipherUtil2.decrypt(""),
                baseData?.themeColor
            )
            intent.putExtra(
                CipherUtil2.decrypt(""),
                baseData?.bgImgUrl
            )
            context.startActivity(intent)

        }

        val t = baseData?.themeColor ?: CipherUtil2.decrypt("")
        binding.idiomFaultText.setBackgroundColor(Color.parseColor(t))


        useTestScoreData = TestScoreStorage.getTestScoreData()

        // Each non-null emission runs the merge, save and redraw steps in order. Null emissions
        // are ignored.
        lifecycleScope.launch {
            WithOutLauncher.state.collect {
                it?.let {
                    Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + it.carType)
                    useTestScoreData?.userName = it.name
                    useTestScoreData?.carType = it.carType
                    // This replaces the dataList entry whose row shows the same theme. Entries
                    // with a new theme are not added here.
                    updateData(it)


                    // The saved list is replaced only when something is loaded in memory, so an
                    // empty list never overwrites stored rows.
                    if (dataList.isNotEmpty()) {
                        useTestScoreData?.dataList = dataList
                    }

                    useTestScoreData?.let {
                        TestScoreStorage.saveTestScoreData(
                            it
                        )
                    }
                    setViews(it)
                    // View updates after the save are switched onto the main dispatcher.
                    withContext(Dispatchers.Main) {
                        binding.carText.text = CipherUtil2.decrypt("") + it.carType + ""
                        binding.nameText.text = it.name
                        updateImages()
                    }
                }
            }
        }
        // No saved record exists, so four default entries are seeded.
        if (useTestScoreData == null) {

            val list = listOf(
                TestScoreData(
                    CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt("")
                ),
                TestScoreData(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt("")),
                TestScoreData(
                    CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt("")
                ),
                TestScoreData(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
            )

            list.forEach {
                setViews(it)
                dataList.add(it)

            }
            // Only dataList is passed, so userName and carType keep the constructor's defaults
            // until a state emission fills them.
            useTestScoreData = UseTestScoreData(dataList = dataList)
            // Saving at once means the next setupView takes the restore branch.
            TestScoreStorage.saveTestScoreData(useTestScoreData!!)

            useTestScoreData?.let {
                binding.carText.text = CipherUtil2.decrypt("") + it.carType + ""
                binding.nameText.text = it.userName
            }

            updateImages()

        } else {


            Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))


            // Restores saved entries in their stored order, which rebuilds the row order and the
            // dataList order together.
            useTestScoreData!!.dataList.forEach {
                setViews(it)
                dataList.add(it)
            }

            useTestScoreData?.let {

                binding.carText.text = CipherUtil2.decrypt("") + it.carType + ""
                binding.nameText.text = it.userName
            }

            updateImages()
        }

    }

    /**
     * Does nothing when no row shows this theme. Otherwise the index found in viewList is used on
     * dataList, which relies on the two lists being aligned.
     */
    fun updateData(data: TestScoreData) {
        indexOfTheme(data).let {
            if (it != -1) dataList[it] = data
        }
    }

    fun setViews(data: TestScoreData) {
        val index = indexOfTheme(data)

        // If the theme is unknown a row is appended. If it is known, the existing row's four texts
        // and result color are overwritten in place.
        if (index == -1) {
            addScoreRow(data)
        } else {
            Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + index + " ")
            viewList[index].findViewById<TextView>(R.id.textView2)
            viewList[index].findViewById<TextView>(R.id.textView1).text = data.theme
            viewList[index].findViewById<TextView>(R.id.textView2).text = data.date
            viewList[index].findViewById<TextView>(R.id.textView3).text = data.score
            viewList[index].findViewById<TextView>(R.id.textView4).text = data.isGood
            if (data.isGood == CipherUtil2.decrypt("")) {
                viewList[index].findViewById<TextView>(R.id.textView4)
                    .setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
            } else {
                viewList[index].findViewById<TextView>(R.id.textView4)
                    .setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
            }
        }


    }


    /**
     * Scans the rows in order and returns the first one whose theme text equals data.theme. For
     * rows themed A, B, C and data themed B, it returns 1. With no match, or no rows, it returns
     * -1.
     */
    fun indexOfTheme(data: TestScoreData): Int {
        for ((index,view) in viewList.withIndex()) {
            Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + index)
            Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + viewList)
            if (view.findViewById<TextView>(R.id.textView1).text.toString() == data.theme) {
                return index
            }
        }
        return -1
    }

    // 按科目找到对应的奖杯图标，并按成绩结果设置图片
    fun setCupImage(subject: String, second: String) {

        // Each of four decrypted subject names maps to one image id. Any other subject yields
        // null, and no image changes.
        val topic2Id = when (subject) {
            CipherUtil2.decrypt("") -> {
                R.id.image1
            }

            CipherUtil2.decrypt("") -> {
                R.id.image3
            }

            CipherUtil2.decrypt("") -> {
                R.id.image2
            }

            CipherUtil2.decrypt("") -> {
                R.id.image4
            }

            else -> {
                null
            }
        }

        topic2Id?.let {
            // The lookup searches this view's hierarchy. If the id is not in the layout, it
            // returns null and the step is skipped.
            val image1 = findViewById<ImageView>(it)
            if (image1 != null) {
                // The yellow cup is shown when the result equals a decrypted constant. Any other
                // result shows the grey cup.
                if (second == CipherUtil2.decrypt("")) {
                    image1.setImageResource(R.mipmap.traffic_yellow_cup)
                } else {
                    image1.setImageResource(R.mipmap.traffic_cup_hui_component)
                }
            }
        }


    }


}
