/*
 * Shows red packet images in one of two modes picked by an integer intent extra: mode 0 is a
 * three-column grid of RedPacketListData items, and mode 1 previews a single image with a download
 * button. The companion start method packs the mode, a Gson-serialised BaseJsonViewData, a title
 * and, optionally, a JSON list or an image URL into the intent, and initData reads them back.
 * Tapping a grid item calls start again in mode 1 with that item's redPacketUrl, so the list
 * screen opens a preview screen of this same class, carrying the same theme data.
 */
package com.torrerix.tool.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.tool.adapter.HorizontalRedPacketAdapterSmall
import com.torrerix.tool.data.RedPacketListData
import com.torrerix.tool.databinding.ToolActivityHorizontalRedPacketBinding
import com.torrerix.tool.utils.ImageUtils

import unnamed.CipherUtil2
import unnamed.PermissionHelper2
import unnamed.ToastHelper2
import unnamed.ThemeApplier
import unnamed.ImageLoader2
import unnamed.ClickThrottle2

class HorizontalRedPacketActivity : BaseActivity<ToolActivityHorizontalRedPacketBinding>() {

    /**
     * Created with the activity so that initRecyclerView can attach it and initData can fill it,
     * whichever runs first.
     */
    val adapter = HorizontalRedPacketAdapterSmall()

    /**
     * Holds a default instance until initData parses the extra; click handlers read it only when
     * tapped, so they see the parsed value.
     */
    var data:BaseJsonViewData = BaseJsonViewData()
    /**
     * Indexed by adapter position on click, so it must be the same list handed to
     * adapter.setNewData.
     */
    private var redPacketList:MutableList<RedPacketListData> = mutableListOf()
    private var imageUrl = ""
    override fun getViewBinding(): ToolActivityHorizontalRedPacketBinding {
        return ToolActivityHorizontalRedPacketBinding.inflate(LayoutInflater.from(this))
    }
    /**
     * 绑定数据
     */
    override fun setupContent() {
        // Views are wired before data arrives; this works because no listener reads data or
        // redPacketList until it fires.
        initView()
        initData()
    }

    private fun initView() {
        val type = intent.getIntExtra(CipherUtil2.deAes(""), 0)
        // A type other than 0 or 1 sets up neither group and leaves only the back button wired.
        when (type) {
            0 -> {
                initRecyclerView()
            }
            1 -> {
                initPreviewView()
            }
        }
        binding.backImage.setOnClickListener {
            finish()
        }
    }

    private fun initRecyclerView() {
        binding.run {
            listGroup.visibility = View.VISIBLE
            detailGroup.visibility = View.GONE
            // With 3 spans, 7 items fill rows of 3, 3 and 1.
            recycler.layoutManager = GridLayoutManager(this@HorizontalRedPacketActivity, 3)
            recycler.adapter = adapter
            adapter.setOnItemClickListener { _, _, i ->
                start(this@HorizontalRedPacketActivity,1,data,CipherUtil2.deAes(""),redPacketUrl = redPacketList[i].redPacketUrl)
            }
        }

    }

    private fun initPreviewView() {
        binding.run {
            listGroup.visibility = View.GONE
            detailGroup.visibility = View.VISIBLE
            downloadButton.setOnClickListener {
                // A second tap within 2000 ms on the same button id shows a 1000 ms toast and
                // skips the save.
                if (ClickThrottle2.isThrottled(2000L,binding.downloadButton.id)){
                    ToastHelper2.showToast(this@HorizontalRedPacketActivity,CipherUtil2.deAes(""),1000L)
                    return@setOnClickListener
                }
                // Saves at once if the permission is already held; otherwise downLoad runs from
                // the requestPermission callback.
                PermissionHelper2.run {
                    if (hasPermission(this@HorizontalRedPacketActivity,CipherUtil2.deAes(""))) {
                        downLoad()
                    } else {
                        requestPermission(this@HorizontalRedPacketActivity,CipherUtil2.deAes(""),CipherUtil2.deAes("")){
                            downLoad()
                        }
                    }
                }
            }
        }
    }

    private fun initData(){
        val dataString = intent.getStringExtra(CipherUtil2.deAes(""))
        // A missing or blank extra keeps the default data and skips theming.
        if ( dataString.isNullOrBlank() == false){
            data = Gson().fromJson(dataString, BaseJsonViewData::class.java)
            // themeColor must be a string that Color.parseColor accepts, such as "#RRGGBB".
            binding.downloadButton.setBackgroundColor(Color.parseColor(data.themeColor))
            ThemeApplier.applyTheme(data,binding.root)
        }
        val redPacketListString = intent.getStringExtra(CipherUtil2.deAes(""))
        if ( redPacketListString.isNullOrBlank() == false){
            // The anonymous TypeToken keeps the generic element type, which erasure would
            // otherwise lose, so Gson builds RedPacketListData objects.
            redPacketList = Gson().fromJson(redPacketListString, object :
                TypeToken<MutableList<RedPacketListData>>(){}.type)
            adapter.setNewData(redPacketList)
        }
        // A missing extra becomes "", so the blank check skips image loading.
        imageUrl = intent.getStringExtra(CipherUtil2.deAes("")) ?: ""
        if ( imageUrl.isNotBlank() ){
            ImageLoader2.with(applicationContext)
                .load(imageUrl)
                .into(binding.redPacketImage)
        }
        val title = intent.getStringExtra(CipherUtil2.deAes("")) ?: ""

        binding.title.text = title
    }

    private fun downLoad(){
        // Stores the view's rendered content rather than downloading imageUrl again.
        ImageUtils.saveViewToGallery(this,binding.redPacketImage){
        }
        ToastHelper2.showToast(this@HorizontalRedPacketActivity, CipherUtil2.deAes(""),
            1000L)
    }

    companion object {

        /**
         * Optional arguments are written only when non-null, so the receiver falls back to its
         * defaults when they are absent.
         */
        fun start(context: Context,type:Int, data: BaseJsonViewData, title:String, redPacketList:List<RedPacketListData>? = null, redPacketUrl:String? = null) {
            val intent = Intent(context, HorizontalRedPacketActivity::class.java)
            intent.putExtra(CipherUtil2.deAes(""),type)
            intent.putExtra(CipherUtil2.deAes(""),Gson().toJson(data))
            intent.putExtra(CipherUtil2.deAes(""),title)
            if ( redPacketList != null){
                intent.putExtra(CipherUtil2.deAes(""),Gson().toJson(redPacketList))
            }
            if (redPacketUrl != null){
                intent.putExtra(CipherUtil2.deAes(""),redPacketUrl)
            }
            context.startActivity(intent)
        }
    }

}
