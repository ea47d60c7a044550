/*
 * Shows one idiom per day: its four characters in separate tiles, an illustration, its explanation
 * and its allusion. The idiom list is parsed from an asset once at construction, and onLoad
 * restores the saved cursor from MMKV before refreshIdiom chooses which idiom to show. The cursor
 * moves forward by one when the stored timestamp is not from today, and both the cursor and the
 * timestamp are written back on every refresh. setDataJson must run before onLoad, because
 * refreshIdiom does nothing while viewData is null.
 */
package com.torrerix.education.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.data.EverydayIdiomData
import com.torrerix.education.data.EverydayIdiomDataList
import com.torrerix.education.data.EverydayLearnIdiomViewData
import com.torrerix.education.databinding.EducationViewEverydayLearnIdiomBinding
import com.relax.game.utils.util.DateTimeUtil
import unnamed.CipherUtil
import unnamed.MmkvManager
import unnamed.TextUtil

class EverydayLearnIdiomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    private val binding = EducationViewEverydayLearnIdiomBinding.inflate(
        LayoutInflater.from(context)
    )

    private var viewData: EverydayLearnIdiomViewData? = null

    /**
     * Filled in init from the parsed asset; refreshIdiom indexes it directly, so it is expected to
     * be non-empty.
     */
    private var idioms: List<EverydayIdiomData> = mutableListOf()
    private val cache = MmkvManager.getInstance(context)

    /**
     * Position in idioms of the idiom on screen; it is persisted under a CipherUtil-derived key so
     * the same idiom reappears on later loads within the day.
     */
    private var currentIndex = 0
    private var currentIdiom: EverydayIdiomData? = null

    init {
        addView(binding.root)
        //解析文件成格式化后的数据格式
        idioms = TextUtil.parseAssetJson(
            context,
            CipherUtil.decrypt(""),
            EverydayIdiomDataList::class.java
        )
    }

    override fun onRelease() {
    }

    override fun onPause() {
    }

    override fun onStop() {
    }

    override fun onLoad() {
        // Defaults to 0 when nothing has been stored yet, so the first load starts at the head of
        // the list.
        currentIndex = cache.getInt(CipherUtil.decrypt(""), 0)
        refreshIdiom()
    }

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, EverydayLearnIdiomViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    private fun refreshIdiom() {
        binding.apply {
            // Without view data nothing is bound, not even the back button.
            viewData?.let {
                back.setOnClickListener {
                    activity.finish()
                }
                //判断是不是当天数据
                val isToday = DateTimeUtil.isSameDay(
                    cache.getLong(
                        CipherUtil.decrypt(""),
                        System.currentTimeMillis()
                    )
                )
                // A missing timestamp defaults to now, so a first-ever load counts as today and
                // keeps the cursor. The comparison is only against the last refresh, so after
                // several days away the cursor still moves by exactly one.
                if (!isToday) {
                    //不是当天，那么就要移动一个位置
                    currentIdiom = idioms[currentIndex]
                    // Wraps to the start at the end of the list: with 3 idioms, index 2 goes to 0
                    // while index 1 goes to 2.
                    if (currentIndex + 1 > idioms.size - 1) {
                        currentIndex = 0
                    } else {
                        currentIndex++
                    }
                    currentIdiom = idioms[currentIndex]
                } else {
                    currentIdiom = idioms[currentIndex]
                }
                //缓存现在开始的游标
                cache.putLong(
                    CipherUtil.decrypt(""),
                    System.currentTimeMillis()
                )
                // Writing the time on every refresh makes later loads on the same day show the
                // same idiom.
                cache.putInt(CipherUtil.decrypt(""), currentIndex)
                //显示文字部分
                currentIdiom?.let { dto ->
                    idiom1.idiomText.text = dto.name[0].toString()
                    // The four tiles take the first four characters of name in order, so name
                    // needs at least four characters.
                    idiom2.idiomText.text = dto.name[1].toString()
                    idiom3.idiomText.text = dto.name[2].toString()
                    idiom4.idiomText.text = dto.name[3].toString()
                    //显示图片部分
                    GlideUtils.loadImage(dto.img, ivIdiom)
                    // All four tile backgrounds load from CipherUtil-derived URLs; only the main
                    // picture varies with the idiom.
                    GlideUtils.loadImage(
                        CipherUtil.decrypt(""),
                        idiom1.bgImage
                    )
                    GlideUtils.loadImage(
                        CipherUtil.decrypt(""),
                        idiom2.bgImage
                    )
                    GlideUtils.loadImage(
                        CipherUtil.decrypt(""),
                        idiom3.bgImage
                    )
                    GlideUtils.loadImage(
                        CipherUtil.decrypt(""),
                        idiom4.bgImage
                    )

                    tvExplain.text = dto.explain
                    tvAllusion.text = dto.allusion
                }
            }
        }
    }

}
