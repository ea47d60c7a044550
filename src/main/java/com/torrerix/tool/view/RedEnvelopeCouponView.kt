/*
 * Shows a red-envelope coupon panel in which each image, when tapped, opens a WeChat mini program
 * and shows a toast if the launch reports failure. The host passes JSON to setDataJson and
 * setDataListJson, which Gson parses into data and dataList. Then init builds the view: click
 * handlers on three fixed images, a one-time random-envelope dialog gated by an MMKV flag, one row
 * per list item, and then image loading. The JSON setters must run before init, because the dialog
 * and rows read data and dataList when init runs.
 */
package com.torrerix.tool.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.data.MiniProgramId
import com.torrerix.tool.data.RedEnvelopeCouponData
import com.torrerix.tool.data.RedEnvelopeItemData
import com.torrerix.tool.databinding.ToolViewRedEnvelopeCouponBinding
import com.torrerix.tool.databinding.ToolViewRedItemEnvelopePacketBinding
import com.torrerix.tool.dialog.RedEnvelopeRandomDialog
import kotlin.random.Random
import unnamed.CipherUtil
import unnamed.ImageLoader
import unnamed.MmkvManager
import unnamed.ToastHelper
import unnamed.WeChatMiniProgramLauncher

/**
 * 红包券
 */
class RedEnvelopeCouponView(context: Context, attributeSet: AttributeSet?) : JsonBaseView(context, attributeSet) {

    /**
     * Inflated without a parent, then attached as a child in the init block.
     */
    val binding = ToolViewRedEnvelopeCouponBinding.inflate(LayoutInflater.from(context))

    /**
     * Holds an empty default until setDataJson parses a non-blank string.
     */
    var data = RedEnvelopeCouponData()
    var dataList: List<RedEnvelopeItemData> = mutableListOf()

    /**
     * Keeps every row binding so the second loop in initListView can attach click listeners.
     */
    private val itemBindings = mutableListOf<ToolViewRedItemEnvelopePacketBinding>()

    /**
     * Candidate targets for list-row taps; only index 0 is launched.
     */
    private val miniProgramIds = mutableListOf<MiniProgramId>(
        MiniProgramId.TOP_ENVELOPE,
        MiniProgramId.MT_ENVELOPE
    )

    /**
     * Combined with a second decrypted suffix to form the MMKV key for the first-open flag.
     */
    private val firstOpenKeyPrefix: String = CipherUtil.decrypt("")

    init {
        addView(binding.root)
    }

    constructor(context: Context) : this(context, null)


    /**
     * Inflates one row per dataList entry, loads its redPacketIv and appends it to container, then
     * wires taps on all collected rows; an empty dataList adds nothing.
     */
    private fun initListView() {
        dataList.forEach {
            val binding = ToolViewRedItemEnvelopePacketBinding.inflate(LayoutInflater.from(context))

            ImageLoader.with(context.applicationContext)
                .load(it.redPacketIv)
                .into(binding.itemImage)

            this.binding.container.addView(binding.root)
            itemBindings.add(binding)
        }
        itemBindings.forEach { binding ->
            binding.itemImage.setOnClickListener {
                // 随机选择两个小程序其中之一
                val randomTradePlatform = miniProgramIds.random(Random)
                // 当前默认用第一个
                val miniProgramId = miniProgramIds.get(0)

                // The callback receives a success boolean; false shows a toast for 1000 ms.
                WeChatMiniProgramLauncher
                    .launchMiniProgram(context, miniProgramId.value) {
                        if (!it) {
                            ToastHelper.showToast(context, CipherUtil.decrypt(""), 1000L)
                        }
                    }
            }
        }
    }

    /**
     * Fills the three fixed images from data's URLs; init calls this after the click handlers are
     * set.
     */
    private fun loadImages() {
        ImageLoader.with(context.applicationContext)
            .load(data.fiveIv)
            .into(binding.five)

        ImageLoader.with(context.applicationContext)
            .load(data.tenIv)
            .into(binding.ten)

        ImageLoader.with(context.applicationContext)
            .load(data.redPacketIv)
            .into(binding.reward)
    }

    private fun initViewInternal() {
        // five and ten both open TOP_ENVELOPE, while reward opens MT_ENVELOPE.
        binding.five.setOnClickListener {
            WeChatMiniProgramLauncher
                .launchMiniProgram(context, MiniProgramId.TOP_ENVELOPE.value) {
                    if (!it) {
                        ToastHelper.showToast(context, CipherUtil.decrypt(""), 1000L)
                    }
                }
        }

        binding.ten.setOnClickListener {
            WeChatMiniProgramLauncher
                .launchMiniProgram(context, MiniProgramId.TOP_ENVELOPE.value) {
                    if (!it) {
                        ToastHelper.showToast(context, CipherUtil.decrypt(""), 1000L)
                    }
                }
        }

        binding.reward.setOnClickListener {
            WeChatMiniProgramLauncher
                .launchMiniProgram(context, MiniProgramId.MT_ENVELOPE.value) {
                    if (!it) {
                        ToastHelper.showToast(context, CipherUtil.decrypt(""), 1000L)
                    }
                }
        }

        // The dialog decision runs before the list rows are built.
        getIsFirstOpen()

        initListView()
    }

    /**
     * The flag defaults to true, so on a fresh install the dialog shows; both dialog callbacks
     * open TOP_ENVELOPE.
     */
    private fun getIsFirstOpen() {
        val isFirstOpen = MmkvManager.getInstance(context).getBoolean(
            firstOpenKeyPrefix + CipherUtil.decrypt(""),
            true
        )

        if (!isFirstOpen) return

        // 显示随机红包 Dialog
        RedEnvelopeRandomDialog(
            context, data,
            {
                WeChatMiniProgramLauncher
                    .launchMiniProgram(context, MiniProgramId.TOP_ENVELOPE.value) {
                        if (!it) {
                            ToastHelper.showToast(context, CipherUtil.decrypt(""), 1000L)
                        }
                    }
            },
            {
                WeChatMiniProgramLauncher
                    .launchMiniProgram(context, MiniProgramId.TOP_ENVELOPE.value) {
                        if (!it) {
                            ToastHelper.showToast(context, CipherUtil.decrypt(""), 1000L)
                        }
                    }
            }).show()

        // Written right after show(), not in a callback, so the dialog appears once per key
        // whatever the user does.
        MmkvManager.getInstance(context).putBoolean(
            firstOpenKeyPrefix + CipherUtil.decrypt(""),
            false
        )
    }

    /**
     * Views are wired first, then images load.
     */
    override fun init() {
        initViewInternal()

        loadImages()
    }

    override fun setDataJson(dataJson: String) {
        // A blank string keeps the previously parsed data.
        if (dataJson.isBlank()) {
            return
        }
        data = Gson().fromJson(dataJson, RedEnvelopeCouponData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
        if (dataListJson.isBlank()) {
            return
        }
        // TypeToken keeps the generic element type so Gson builds RedEnvelopeItemData objects
        // rather than maps.
        dataList = Gson().fromJson(dataListJson, object : TypeToken<List<RedEnvelopeItemData>>() {}.type)
    }

    //未实现
    override fun setViewJson(viewJson: String) {}

    /**
     * These lifecycle hooks do nothing here.
     */
    override fun onRecycle() {}
    override fun onDestroy() {}
    override fun onRelease() {}
}
