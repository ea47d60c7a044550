/*
 * A list editor for image URLs whose configuration arrives as JSON. setDataJson supplies viewData,
 * which initView needs for the adapter, dialogs and header, so it must run first; setDataListJson
 * supplies default entries. initData loads the list saved in MMKV, or uses those defaults when
 * nothing is stored. An image click records the row and starts ImageSelectProxyActivity, and the
 * chosen URI comes back as a local broadcast that updates that row. Adds and deletes change only
 * memory; the list is written back on onSave or when an image is replaced.
 */
package com.torrerix.tool.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast
import androidx.core.view.isInvisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.d.lib.slidelayout.SlideLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.R
import com.torrerix.tool.activity.ImageSelectProxyActivity
import com.torrerix.tool.adapter.ImgSelectAdapter
import com.torrerix.tool.data.IconUrlData
import com.torrerix.tool.data.ImgSelectData
import com.torrerix.tool.data.ImgSelectViewData
import com.torrerix.tool.databinding.ToolViewImgSelectBinding
import com.torrerix.tool.dialog.DeleteDialog
import com.torrerix.tool.dialog.ImgSelectAddDialog
import com.tencent.mmkv.MMKV
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.PermissionHelper2

class ImgSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {
    /**
     * Registration must precede setListeners, because setListeners attaches to the adapter that
     * initReceiverAndList creates.
     */
    override fun initView() {
        addView(binding.root)
        initReceiverAndList()
        setListeners()
        updateHeader()
    }

    override fun initData() {
        getData()
        adapter.setList(imageList)
        // The empty placeholder is hidden only while the list holds at least one item.
        binding.emptyView.isInvisible = imageList.isNotEmpty()
    }

    override fun release() {
        val localBroadcastManager = LocalBroadcastManager.getInstance(context)
        localBroadcastManager.unregisterReceiver(imageSelectReceiver)
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson<ImgSelectViewData>(dataJson, ImgSelectViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
        if (dataListJson.isNotBlank()) {
            // A blank string leaves iconUrls unchanged, which is empty unless an earlier call
            // filled it.
            iconUrls = Gson().fromJson(dataListJson, object : TypeToken<List<IconUrlData>>() {}.type)
        }
    }

    override fun onSave() {
        saveDataInternal()
    }

    private fun saveDataInternal() {
        // The whole list is stored as one JSON string under a single key, replacing any earlier
        // value.
        MmkvManager.getInstance4(context).putString(CipherUtil2.decrypt(""), Gson().toJson(imageList))
    }

    private fun getData() {
        val canNotUseMmkv: MMKV = MmkvManager.getInstance4(context)
        val imgList = canNotUseMmkv.getString(CipherUtil2.decrypt(""), "") ?: ""
        // A stored list, once present, takes precedence over the defaults. For example, three
        // IconUrlData entries with nothing stored give three items carrying their URLs.
        imageList = if (imgList.isNotBlank()) {
            Gson().fromJson(imgList, object : TypeToken<MutableList<ImgSelectData>>() {}.type)
        } else {
            iconUrls.map { ImgSelectData(it.url) }.toMutableList()
        }
    }


    /**
     * Inflated without a parent; initView attaches the root to this view.
     */
    private val binding = ToolViewImgSelectBinding.inflate(LayoutInflater.from(context))
    private var imageList = mutableListOf<ImgSelectData>()
    private lateinit var adapter: ImgSelectAdapter
    private var iconUrls = listOf<IconUrlData>()
    /**
     * Row index of the last image click; it stays -1 until then, and updateImageUrl writes to this
     * index.
     */
    private var position = -1
    private val receiverAction = CipherUtil2.decrypt("")
    private val extraKey = CipherUtil2.decrypt("")
    private lateinit var viewData: ImgSelectViewData


    /**
     * Receives the result from ImageSelectProxyActivity; it is ignored unless the action matches
     * and the string extra is present.
     */
    private val imageSelectReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == receiverAction) {
                val stringExtra = intent?.getStringExtra(extraKey)
                if (stringExtra != null) {
                    updateImageUrl(stringExtra)
                }
            }
        }
    }

    private fun initReceiverAndList() {
        val localBroadcastManager = LocalBroadcastManager.getInstance(context)
        val intentFilter = IntentFilter()
        intentFilter.addAction(receiverAction)
        localBroadcastManager.registerReceiver(imageSelectReceiver, intentFilter)
        adapter = ImgSelectAdapter(viewData)
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
    }

    private fun setListeners() {
        binding.add.setOnClickListener {
            val dialog = ImgSelectAddDialog(context, viewData) {
                // New entries go to the top of the list and are not persisted here.
                imageList.add(0, ImgSelectData(it))
                adapter.setList(imageList)
                binding.emptyView.isInvisible = true
            }
            dialog.show()
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
        }

        adapter.setOnItemChildClickListener { _, childView, position ->
            if (childView.id == R.id.img) {
                // The picker starts only from the permission callback, so the row is recorded only
                // when the request reaches that callback.
                PermissionHelper2.requestPermission(getHostActivity(), CipherUtil2.decrypt(""), CipherUtil2.decrypt("")) {
                    // The lambda parameter shadows the field, so the qualified name is needed to
                    // store it on the view.
                    this@ImgSelectView.position = position
                    val intent = Intent(context,ImageSelectProxyActivity::class.java)
                    context.startActivity(intent)
                }
            } else if (childView.id == R.id.del) {
                val dialog = DeleteDialog(context, viewData.themeColor, CipherUtil2.decrypt("")){
                    // Uses the clicked row's index captured by this listener, not the field.
                    imageList.removeAt(position)
                    binding.emptyView.isInvisible = imageList.isNotEmpty()
                    adapter.setList(imageList)
                    // Closes the swiped row so that the next item shown there is not left slid
                    // open.
                    findViewById<SlideLayout>(R.id.slideLayout).setOpen(false, false)
                }
                dialog.show()
            }
        }
    }

    private fun updateHeader() {
        binding.title.text = viewData.title
        binding.title.setTextColor(Color.parseColor(viewData.themeColor))
        binding.add.setTextColor(Color.parseColor(viewData.themeColor))
        ImageLoader2.with(context).load(viewData.empImgUrl).into(binding.emptyView)
    }

    private fun updateImageUrl(uri: String) {
        // Changes the URL in place and then saves the whole list at once.
        imageList[position].url = uri
        saveDataInternal()
        Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
    }

}
