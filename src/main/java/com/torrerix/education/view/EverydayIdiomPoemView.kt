/*
 * A card view for a daily idiom and a daily poem. At construction it loads idiom and poem lists
 * from asset JSON. setDataJson stores the card's images and colours, and each refresh() binds them
 * and restores the "done" markers from stored timestamps and flags. Tapping a card asks the view
 * model for the day's item, opens its detail screen and records it as done. setDataJson must come
 * before refresh, since bindData does nothing while viewData is null.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.ColumIdiomDetailActivity
import com.torrerix.education.activity.PoemDetailActivity
import com.torrerix.education.data.ColumnIdiom
import com.torrerix.education.data.ColumnIdiomItem
import com.torrerix.education.data.EverydayIdiomPoemViewData
import com.torrerix.education.data.PoemsData
import com.torrerix.education.data.PoemsDataItem
import com.torrerix.education.databinding.EducationViewEverydayIdiomPoemBinding
import com.torrerix.education.viewmodel.EverydayIdiomPoemViewModel
import unnamed.CipherUtil2
import unnamed.MmkvManager
import unnamed.TextUtil

class EverydayIdiomPoemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs){
    /**
     * Inflated without a parent and attached in init through addView.
     */
    private val binding = EducationViewEverydayIdiomPoemBinding.inflate(LayoutInflater.from(context))
    private var viewData:EverydayIdiomPoemViewData?=null
    /**
     * Created on first use, which is the first bindData call.
     */
    private  val viewModel by lazy { EverydayIdiomPoemViewModel() }
    private var poemList:MutableList<PoemsDataItem> = mutableListOf()
    private var idiomList:MutableList<ColumnIdiomItem> = mutableListOf()
    /**
     * Holds the timestamps and done flags that bindData reads and rewrites on every refresh.
     */
    private var prefs = MmkvManager.getInstance(context)

    init {
        addView(binding.root)
        // Joins three parsed asset files, in order, into a single list that getDailyPoem picks
        // from.
        poemList = mutableListOf<PoemsDataItem>().apply {
            addAll(TextUtil.parseAssetJson(context, CipherUtil2.decrypt(""), PoemsData::class.java))
            addAll(TextUtil.parseAssetJson(context, CipherUtil2.decrypt(""), PoemsData::class.java))
            addAll(TextUtil.parseAssetJson(context, CipherUtil2.decrypt(""), PoemsData::class.java))
        }.toMutableList()
        // Joins three asset files, in order, into the idiom list passed to getDailyIdiom.
        idiomList = mutableListOf<ColumnIdiomItem>().apply {
            addAll(TextUtil.parseAssetJson(context, CipherUtil2.decrypt(""), ColumnIdiom::class.java))
            addAll(TextUtil.parseAssetJson(context, CipherUtil2.decrypt(""), ColumnIdiom::class.java))
            addAll(TextUtil.parseAssetJson(context, CipherUtil2.decrypt(""), ColumnIdiom::class.java))
        }.toMutableList()
    }

    private fun bindData() {
        binding.apply {
            viewData?.let {
                GlideUtils.loadImage(it.everydayIdiomImg,ivEverydayIdiom)
                GlideUtils.loadImage(it.everydayPoemImg,ivEverydayPoem)
                // Loads the done-marker images; the marker views are only ever switched to VISIBLE
                // in this class.
                GlideUtils.loadImage(CipherUtil2.decrypt(""),ivIdiomDone)
                GlideUtils.loadImage(CipherUtil2.decrypt(""),ivPoemDone)
                // Checks the time saved at the previous refresh, or now if none is saved. When the
                // check passes, the marker shows only if the done flag is set. When it fails, the
                // flag is cleared so the marker stays hidden.
                if (viewModel.isIdiomDueToday(prefs.getLong(CipherUtil2.decrypt(""),System.currentTimeMillis()))){
                    if (prefs.getBoolean(CipherUtil2.decrypt(""),false)){
                        ivIdiomDone.visibility = VISIBLE
                    }
                }else{
                    prefs.putBoolean(CipherUtil2.decrypt(""),false)
                }
                // Overwrites the saved time after the check, so the next refresh compares against
                // this refresh.
                prefs.putLong(CipherUtil2.decrypt(""),System.currentTimeMillis())
                if (viewModel.isPoemDueToday(prefs.getLong(CipherUtil2.decrypt(""),System.currentTimeMillis()))){
                    if (prefs.getBoolean(CipherUtil2.decrypt(""),false)){
                        ivPoemDone.visibility = VISIBLE
                    }
                }else{
                    prefs.putBoolean(CipherUtil2.decrypt(""),false)
                }
                prefs.putLong(CipherUtil2.decrypt(""),System.currentTimeMillis())
                // Each refresh replaces the earlier listener. Inside it, `it` is the viewData
                // captured at bind time, so a later setDataJson takes effect only after another
                // refresh.
                ivEverydayIdiom.setOnClickListener { _ ->
                    val data = viewModel.getDailyIdiom(context,prefs.getLong(CipherUtil2.decrypt(""),System.currentTimeMillis()),idiomList)
                    val intent = Intent(context, ColumIdiomDetailActivity::class.java)
                        .apply {
                            putExtra(CipherUtil2.decrypt(""), data)
                            putExtra(CipherUtil2.decrypt(""), it.bgImgUrl)
                            putExtra(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                        }
                    context.startActivity(intent)
                    // Set after launching the detail screen, so a later refresh whose check passes
                    // shows the marker again.
                    prefs.putBoolean(CipherUtil2.decrypt(""),true)
                    ivIdiomDone.visibility = VISIBLE
                }
                ivEverydayPoem.setOnClickListener { _ ->
                    val data = viewModel.getDailyPoem(context,prefs.getLong(CipherUtil2.decrypt(""),System.currentTimeMillis()),poemList)
                    val intent = Intent(context, PoemDetailActivity::class.java)
                        .apply{
                            putExtra(CipherUtil2.decrypt(""), data)
                            putExtra(CipherUtil2.decrypt(""), it.bgImgUrl)
                            putExtra(CipherUtil2.decrypt(""), it.themeColor)
                            putExtra(CipherUtil2.decrypt(""), it.analysisBgImgUrl)
                            putExtra(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                        }
                    context.startActivity(intent)
                    prefs.putBoolean(CipherUtil2.decrypt(""),true)
                    ivPoemDone.visibility = VISIBLE
                }
            }
        }
    }

    override fun refresh() {
        bindData()
    }

    override fun setDataJson(dataJson: String) {
        // Only parses the JSON; nothing is shown until refresh. Malformed JSON makes Gson throw to
        // the caller.
        viewData = Gson().fromJson(dataJson, EverydayIdiomPoemViewData::class.java)
    }

    /**
     * These lifecycle callbacks and the two setters below have empty bodies; only setDataJson and
     * refresh change what the view shows.
     */
    override fun onPause() {

    }

    override fun onResume() {

    }

    override fun onDestroy() {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }

}
