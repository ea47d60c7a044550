/*
 * Shows one four-character idiom at a time with its pinyin, explanation, source and example, taken
 * from two idiom lists stored as JSON in MMKV. initContent opens the MMKV store before initView
 * reads the styling and starting position from the intent, loads both lists, styles the screen,
 * binds the first idiom and wires the buttons. In random mode the details stay hidden until
 * requested, and updates from the view model's learnList replace the random list. Sequential mode
 * shows details at once and loops through its list. bindIdiom and the click handlers share
 * currentIndex and randomMode, which together decide the entry on screen.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.method.ScrollingMovementMethod
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.IdiomStoreData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.IdiomLearnViewData
import com.torrerix.education.databinding.EducationActivityIdiomLearnDetailBinding
import com.torrerix.education.viewmodel.IdiomLearnViewModel
import com.tencent.mmkv.MMKV
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.StringDecoder

class IdiomLearnDetailActivity : BaseActivity<EducationActivityIdiomLearnDetailBinding>() {
    private var viewData: IdiomLearnViewData? = null
    /**
     * Set once from the intent; it decides which list bindIdiom reads and how the next button
     * picks the following idiom.
     */
    private var randomMode = false
    /**
     * Position within the list chosen by randomMode; it starts at the intent value, or 0 when
     * absent.
     */
    private var currentIndex = 0
    private lateinit var mmkv: MMKV
    /**
     * Both lists stay empty when their MMKV entry is missing or empty.
     */
    private var randomIdioms: List<IdiomStoreData> = ArrayList()
    private var sequentialIdioms: List<IdiomStoreData> = ArrayList()
    private val viewModel: IdiomLearnViewModel by lazy {
        IdiomLearnViewModel()
    }

    override fun inflateBinding(): EducationActivityIdiomLearnDetailBinding {
        return EducationActivityIdiomLearnDetailBinding.inflate(layoutInflater)
    }

    override fun initContent() {
        mmkv = MmkvManager.getInstance(this)
        initView()
    }

    private fun initView() {
        // The view data extra is required: without it initView stops with a NullPointerException
        // before any view is styled.
        viewData = intent.getSerializableExtra(StringDecoder.decrypt("")) as IdiomLearnViewData?
            ?: throw NullPointerException(StringDecoder.decrypt(""))
        currentIndex = intent.getIntExtra(StringDecoder.decrypt(""), 0)
        randomMode = intent.getBooleanExtra(StringDecoder.decrypt(""), false)
        val key = StringDecoder.decrypt("")
        val ridomString = mmkv.getString(key, "")
        if (ridomString?.isNotEmpty() == true) {
            // The anonymous TypeToken keeps the element type, so Gson builds IdiomStoreData
            // objects rather than generic maps.
            randomIdioms = Gson().fromJson(ridomString, object : TypeToken<List<IdiomStoreData>>() {}.type)
        }
        val sequentialString = mmkv.getString(StringDecoder.decrypt(""), "")
        if (sequentialString?.isNotEmpty() == true) {
            sequentialIdioms = Gson().fromJson(sequentialString, object : TypeToken<List<IdiomStoreData>>() {}.type)
        }
        // viewData cannot be null here after the check above, so this block always runs.
        viewData?.let { data ->
            if (!randomMode) {
                binding.tvNext.visibility = View.VISIBLE
                binding.detailGroup.visibility = View.VISIBLE
            } else {
                binding.tvNext.visibility = View.GONE
                binding.detailGroup.visibility = View.GONE
            }
            // A non-blank background image URL takes precedence, and the theme color is used only
            // otherwise; Color.parseColor throws IllegalArgumentException on an unparseable color
            // string.
            if (data.bgImgUrl.isNotBlank()) {
                GlideUtils.loadBackground(data.bgImgUrl, binding.root)
            } else {
                binding.root.setBackgroundColor(Color.parseColor(data.themeColor))
            }
            // The gradient runs from bgColorStart at the top to bgColorEnd at the bottom of the
            // idiom area.
            val colorStart = Color.parseColor(data.bgColorStart)
            val colorEnd = Color.parseColor(data.bgColorEnd)
            val gradientDrawable =
                GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(colorStart, colorEnd)
                )
            binding.idiomLayout.background = gradientDrawable
            binding.tvShowDetail.setBackgroundColor(Color.parseColor(data.themeColor))
            // Lets long texts scroll inside their views instead of being cut off.
            binding.idiomExplain.movementMethod = ScrollingMovementMethod.getInstance()
            binding.idiomFrom.movementMethod = ScrollingMovementMethod.getInstance()
            binding.idiomExample.movementMethod = ScrollingMovementMethod.getInstance()
            ImageLoader2.with(applicationContext)
                .load(StringDecoder.decrypt(""))
                .into(binding.idiom1Binding.bgImage)
            ImageLoader2.with(applicationContext)
                .load(StringDecoder.decrypt(""))
                .into(binding.idiom2Binding.bgImage)
            ImageLoader2.with(applicationContext)
                .load(StringDecoder.decrypt(""))
                .into(binding.idiom3Binding.bgImage)
            ImageLoader2.with(applicationContext)
                .load(StringDecoder.decrypt(""))
                .into(binding.idiom4Binding.bgImage)

            bindIdiom()

            // Each emission broadcasts the current random list, shows the next button, then
            // replaces randomIdioms with the emitted list, so later random picks draw from the new
            // list.
            viewModel.learnList.observe(this@IdiomLearnDetailActivity) {
                viewModel.broadcastLearnList(this@IdiomLearnDetailActivity, randomIdioms)
                binding.tvNext.visibility = View.VISIBLE
                randomIdioms = it
            }

            binding.tvShowDetail.setOnClickListener {
                binding.detailGroup.visibility = View.VISIBLE
                binding.operateGroup.visibility = View.VISIBLE
                binding.tvShowDetail.visibility = View.GONE
            }
            binding.tvNotKnow.setOnClickListener {
                binding.tvNext.visibility = View.VISIBLE
                binding.operateGroup.visibility = View.GONE

            }
            binding.tvHaveLearned.setOnClickListener {
                binding.tvNext.visibility = View.VISIBLE
                binding.operateGroup.visibility = View.GONE
                // Hands both lists, the current position and the MMKV store to the view model.
                viewModel.moveToLearned(sequentialIdioms as MutableList, randomIdioms as MutableList, currentIndex, mmkv)
            }
            binding.tvNext.setOnClickListener {
                if (randomMode) {
                    if (randomIdioms.isEmpty()) {
                        ToastUtils.showShort(StringDecoder.decrypt(""))
                    } else {
                        binding.detailGroup.visibility = View.GONE
                        binding.operateGroup.visibility = View.GONE
                        binding.tvNext.visibility = View.GONE
                        binding.tvShowDetail.visibility = View.VISIBLE
                        // Shuffling all indices and taking the first picks any position with equal
                        // chance; with 5 idioms it yields 0 to 4, possibly the one already shown.
                        currentIndex = randomIdioms.indices.shuffled().first()
                        bindIdiom()
                    }
                } else {
                    binding.detailGroup.visibility = View.VISIBLE
                    binding.operateGroup.visibility = View.GONE
                    binding.tvNext.visibility = View.VISIBLE
                    binding.tvShowDetail.visibility = View.GONE
                    // Wraps to the start after the last entry: with 3 idioms, index 2 becomes 0
                    // and index 1 becomes 2.
                    currentIndex = if (currentIndex + 1 > sequentialIdioms.size - 1) {
                        0
                    } else {
                        currentIndex + 1
                    }
                    bindIdiom()
                }
            }
            binding.idiomBack.setOnClickListener {
                this@IdiomLearnDetailActivity.finish()
            }
        }
    }

    /**
     * Fills the views from the entry at currentIndex in the active list, and in sequential mode
     * also sends an update broadcast through the view model on every call. The name needs at least
     * four characters and the pinyin at least four space-separated parts, or indexing throws.
     */
    private fun bindIdiom() {
        val current = if (randomMode) {
            randomIdioms[currentIndex]
        } else {
            sequentialIdioms[currentIndex].apply {
                viewModel.sendUpdateBroadcast(this@IdiomLearnDetailActivity)
            }
        }
        binding.idiom1Binding.idiomText.text = current.name[0].toString()
        binding.idiom2Binding.idiomText.text = current.name[1].toString()
        binding.idiom3Binding.idiomText.text = current.name[2].toString()
        binding.idiom4Binding.idiomText.text = current.name[3].toString()
        // For example "a b c d" splits into four parts, one per character tile.
        val pinyins = current.pinyin.split(" ")
        binding.pinyin1.text = pinyins[0]
        binding.pinyin2.text = pinyins[1]
        binding.pinyin3.text = pinyins[2]
        binding.pinyin4.text = pinyins[3]
        binding.idiomExplain.text = current.explain
        binding.idiomFrom.text = current.from
        binding.idiomExample.text = current.example
    }

}
