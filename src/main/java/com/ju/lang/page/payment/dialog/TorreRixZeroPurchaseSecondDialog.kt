/*
 * Shows a zero-purchase product dialog as a fragment: product image, price, a stored or randomly
 * made number, a description split across two text views, and a countdown on a button. Setup runs
 * initView, which starts the countdown, and then initData, which fills the views. The main-thread
 * handler and countDownTask share countDown; the dismiss callback runs when the count reaches zero
 * or when the button is tapped. onDestroy removes any pending tick. State 1 shows the spell-out
 * layout and hot icons.
 */
package com.ju.lang.page.payment.dialog

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.page.payment.data.TorreRixZeroPurchaseData
import com.ju.lang.page.payment.data.TorreRixZeroPurchaseProductData
import com.ju.lang.payment.R
import com.ju.lang.payment.databinding.JlZeroPurchaseSecondDialogBinding
import com.torrerix.component.fragment.BaseFragment
import kotlin.random.Random
import unnamed.ClickOnceTracker
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.SpanUtils2

class TorreRixZeroPurchaseSecondDialog(
    private val productData: TorreRixZeroPurchaseProductData,
    private val state: Int,
    private val count: Int,
    private val dismiss: () -> Unit,
) : BaseFragment<JlZeroPurchaseSecondDialogBinding>() {

    /**
     * Chosen once at construction; any state other than 0 takes the second branch.
     */
    private val label = if(state == 0) CipherUtil2.decrypt("") else CipherUtil2.decrypt("")

    // 倒计时相关
    private var countDown = TorreRixPaymentDataManager.COUNT_DOWN_TIME
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Each tick decrements before showing the count, so with a start of 3 the button shows 3, then
     * 2, 1 and 0 one second apart, and dismiss runs on the 0 tick with nothing rescheduled.
     */
    private val countDownTask = object : Runnable {
        override fun run() {
            countDown--
            binding.accelerateSpellOut.text = (label + "(" + "$countDown" + CipherUtil2.decrypt(""))
            if (countDown > 0) {
                handler.postDelayed(this, 1000)
            } else {
                dismiss()
            }
        }
    }

    override fun inflateBinding(): JlZeroPurchaseSecondDialogBinding {
        return JlZeroPurchaseSecondDialogBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending tick so the task never writes to binding or calls dismiss after the
        // fragment is destroyed.
        handler.removeCallbacks(countDownTask)
    }

    private fun loadHeadHotIcons() {
        // Takes three from a shuffled copy; the list needs at least three entries or the index
        // reads below throw.
        val headIcons = TorreRixZeroPurchaseData.headHotIconList.shuffled().take(3)
        ImageLoader2.with(requireContext().applicationContext).load(headIcons[0]).into(binding.headHot1)
        ImageLoader2.with(requireContext().applicationContext).load(headIcons[1]).into(binding.headHot2)
        ImageLoader2.with(requireContext().applicationContext).load(headIcons[2]).into(binding.headHot3)
    }

    private fun initData() {
        ImageLoader2.with(requireContext().applicationContext).load(productData.bigIcon).into(binding.productIv)
        binding.price.text = "${productData.price}"
        binding.brandStatement.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.brandStatement.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val layout = binding.brandStatement.layout
                // Layout offsets index into productData.desc because that is the text just set;
                // the second line is capped at 12 characters plus a suffix, and any third line is
                // dropped.
                if (binding.brandStatement.lineCount > 1 && layout != null && layout.lineCount > 1) {
                    val line1Start = layout.getLineStart(0)
                    val line1End = layout.getLineEnd(0)
                    val line1Text = productData.desc.substring(line1Start, line1End)
                    binding.brandStatement.maxLines = 1
                    binding.brandStatement.text = line1Text
                    // 第二行文字截取后显示在另一个控件中
                    val line2End = layout.getLineEnd(1)
                    val line2Text =
                        productData.desc.substring(line1End, line2End)
                    binding.brandStatement2.text = line2Text.take(12) + CipherUtil2.decrypt("")
                }
            }
        })
        binding.brandStatement.text = productData.desc
        // nextInt's upper bound is exclusive, giving 30–59 and 1–9, e.g. 42 and 7 make "42.7"; it
        // is saved into productData so later dialogs reuse it.
        if(productData.number.isBlank()){
            val integerPart = Random.nextInt(30, 60)
            val decimalPart = Random.nextInt(1, 10)
            productData.number = "$integerPart.$decimalPart"
            binding.numberTv.text = CipherUtil2.decrypt("") + productData.number + CipherUtil2.decrypt("")
        } else {
            binding.numberTv.text = CipherUtil2.decrypt("") + productData.number + CipherUtil2.decrypt("")
        }
        if (state == 1) {
            binding.spellOutLayout.visibility = View.VISIBLE
            binding.topIv.setImageResource(R.mipmap.jl_zero_purchase_take_home)
            loadHeadHotIcons()
        }
        // State 1 keeps its own top image even when count is above 1.
        if (count > 1 && state != 1) {
            binding.topIv.setImageResource(R.mipmap.jl_zero_purchase_product_more)
        }
    }

    private fun initView() {
        startCountDown()
        binding.accelerateSpellOut.setOnClickListener {
            ClickOnceTracker.runOnce(binding.accelerateSpellOut.id, {
                // Cancels the tick first so the countdown cannot call dismiss a second time.
                handler.removeCallbacks(countDownTask)
                dismiss()
            }, { })
        }
        binding.title.text = SpanUtils2.instance.applySizeSpan(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), 26)
    }

    override fun setup() {
        initView()
        initData()
    }

    /**
     * 启动倒计时并刷新按钮文字
     */
    private fun startCountDown() {
        binding.accelerateSpellOut.text = (label + "(" + "$countDown" + CipherUtil2.decrypt(""))
        // The first tick waits 2000 ms; later ticks come every 1000 ms.
        handler.postDelayed(countDownTask, 2000)
    }
}
