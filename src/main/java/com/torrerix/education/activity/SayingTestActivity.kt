/*
 * A saying-completion screen: it reads an index, a JSON list of sayings and theme data from the
 * launching intent, builds a 15-cell grid that mixes the answer's characters into shuffled labels,
 * and lets the user tap cells to build the second half of the saying. setupPage runs initView,
 * then initData, then prepareItems, so listeners exist before data is loaded and the grid is built
 * only after the sayings are parsed. Taps append or remove characters, mark each cell correct or
 * wrong, and feed mistake and timing counters in the view model. When the typed text equals the
 * answer, input is disabled and the result screen opens 300 ms later.
 */
package com.torrerix.education.activity

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.adapter.SayingTestAdapter
import com.torrerix.education.data.ReactionTrainViewData
import com.torrerix.education.data.SayingData
import com.torrerix.education.data.SayingItemData
import com.torrerix.education.databinding.EducationViewSayingTestBinding
import com.torrerix.education.viewmodel.SayingTestViewmodel
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.ThemeApplier

/**
 * 俗语测试页面：从候选字中选字补全下半句
 */
class SayingTestActivity : BaseActivity<EducationViewSayingTestBinding>() {
    /**
     * Shared by every handler: it holds the sayings, the current index, the grid items, the number
     * of characters typed (previousIndex), the timers and the mistake count.
     */
    val viewmodel: SayingTestViewmodel = SayingTestViewmodel()

    var viewData: BaseJsonViewData = BaseJsonViewData()
    val adapter: SayingTestAdapter = SayingTestAdapter()

    // 首次调用时记录起始时间并计数，之后记录一次耗时
    private fun toggleReadingTimer() {
        // A start time of zero means no segment has begun yet.
        if (viewmodel.segmentStart == 0L) {
            viewmodel.segmentStart = System.currentTimeMillis()
            viewmodel.switchCount++
        } else {
            viewmodel.recordSwitch()
        }
    }

    // 首次调用时记录起始时间并计数，之后记录一次耗时
    private fun toggleInputTimer() {
        if (viewmodel.viewStart == 0L) {
            viewmodel.viewStart = System.currentTimeMillis()
            viewmodel.viewCount++
        } else {
            viewmodel.recordView()
        }
    }

    private fun initData() {
        // -1 is the value used when the extra is absent, and prepareItems then returns early,
        // leaving the grid empty.
        val index = intent.getIntExtra(CipherUtil2.decode(""), -1)
        viewmodel.currentIndex = index

        val list = intent.getStringExtra(CipherUtil2.decode("")) ?: ""
        val type = object : TypeToken<List<SayingData?>?>() {}.type
        // A missing or blank list leaves viewmodel.sayings as it was.
        if (list.isNotBlank()) {
            val sayings: MutableList<SayingData> = Gson().fromJson(list, type)
            viewmodel.sayings = sayings
        }

        viewData = intent.getSerializableExtra(CipherUtil2.decode("")) as BaseJsonViewData
        ThemeApplier.applyTheme(viewData, binding.root)

        ImageLoader2.with(applicationContext)
            .load(CipherUtil2.decode(""))
            .into(binding.refresh)

        GlideUtils.loadBackground(CipherUtil2.decode(""), binding.layout)
    }

    private fun initView() {
        binding.back.setOnClickListener {
            finish()
        }

        // Refresh clears the typed text and the hint, resets the counter and sets every cell back
        // to 0 without reshuffling; mistake and timing counters are kept.
        binding.refresh.setOnClickListener {
            binding.part2.text = ""
            viewmodel.previousIndex = 0
            binding.tipTv.text = ""
            viewmodel.items.forEach { it.state = 0 }
            adapter.setList(viewmodel.items)
        }

        binding.tipBg.setOnClickListener {
            val currentPart = viewmodel.getCurrentPart2()
            if (currentPart.isBlank()) return@setOnClickListener

            // With nothing typed yet, the hint is simply the answer's first character.
            if (binding.part2.text.toString().isBlank()) {
                binding.tipTv.text = currentPart[0].toString()
                return@setOnClickListener
            }

            var correctChar = ""
            // 检查已输入的内容
            for ((index, char) in binding.part2.text.toString().withIndex()) {
                if (char != currentPart[index]) {
                    correctChar = currentPart[index].toString()
                    break
                }
            }
            // 如果没有发现错误，检查是否需要更多字符
            if (correctChar.isBlank() && binding.part2.length() < currentPart.length) {
                correctChar = currentPart[binding.part2.length()].toString()
            }

            binding.tipTv.text = correctChar
        }

        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = GridLayoutManager(this, 5)

        adapter.setOnItemClickListener { _, view, position ->
            val state = adapter.data[position].state ?: 0
            var newState = 0
            if (state == 0) {
                // Once the counter reaches the answer length, tapping an untouched cell only shows
                // a message and changes nothing.
                if (viewmodel.previousIndex > viewmodel.getCurrentPart2().length - 1) return@setOnItemClickListener Toast.makeText(this, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
                binding.part2.setText(binding.part2.text.toString() + adapter.data[position].tv)
                // The state is computed before previousIndex is incremented, so it is checked
                // against the position being filled.
                newState = calculateItemState(position)
                viewmodel.previousIndex++

                toggleInputTimer()
                toggleReadingTimer()

                // checkCompletion returns false on every path, so execution always continues to
                // store the new state.
                if (checkCompletion()) return@setOnItemClickListener
            } else {
                // A picked cell can be undone only when its character is the last one typed.
                // Reversing, removing the first match and reversing back removes that last
                // occurrence, and newState stays 0.
                if (adapter.data[position].tv == binding.part2.text.toString().last().toString()) {
                    binding.part2.setText(binding.part2.text.reversed().replaceFirst(adapter.data[position].tv.toRegex(), "").reversed())
                    viewmodel.previousIndex--

                    toggleInputTimer()

                } else {
                    return@setOnItemClickListener
                }
            }

            adapter.data[position].state = newState
            adapter.notifyItemChanged(position)
        }
    }

    private fun calculateItemState(position: Int): Int {
        //点完了错的，后面所有的都不用再计算了
        adapter.data.forEach { if (it.state == 2) return 2 }

        var index = 2
        if (adapter.data[position].tv == viewmodel.getCurrentPart2()[viewmodel.previousIndex].toString()) {
            // 与正确字符匹配
            index = 1
        } else {
            viewmodel.pageCount++
            // 与正确字符不匹配
            index = 2
        }
        return index
    }

    private fun prepareItems() {
        if (viewmodel.currentIndex == -1) {
            return
        }

        val currentPart = viewmodel.getCurrentPart2()
        // The first 15 labels are shuffled. Then the first answer-length entries of a shuffled
        // list of slots 0..14 receive the answer characters in order: for a 4-character answer and
        // slots [7, 2, 11, 0], slot 7 gets character 0 and slot 0 gets character 3.
        val items = viewmodel.labels.take(15).toMutableList()
        items.shuffle()
        val range: MutableList<Int?> = ArrayList<Int?>()

        for (i in 0..14) {
            range.add(i)
        }
        range.shuffle()

        for ((i, slot) in range.take(currentPart.length).withIndex()) {
            items[slot!!] = currentPart[i].toString()
        }

        val data: MutableList<SayingItemData> = ArrayList<SayingItemData>()
        for (i in items) {
            data.add(SayingItemData(i, 0))
        }
        viewmodel.items = data
        // Resetting the counter makes the first tap compare against character 0.
        viewmodel.previousIndex = 0
        adapter.setList(data)
        binding.part1.setText(viewmodel.sayings[viewmodel.currentIndex].part1.toString())
    }


    private fun checkCompletion(): Boolean {
        // Completion requires an exact text match and viewmodel.isEnabled being false.
        if (viewmodel.getCurrentPart2() == binding.part2.text.toString() && !viewmodel.isEnabled) {
            Handler(Looper.getMainLooper()).postDelayed({
                val trainData = ReactionTrainViewData(4).also {
                    it.bgImgUrl = viewData.bgImgUrl
                    it.bgColorStart = viewData.bgColorStart
                    it.bgColorEnd = viewData.bgColorEnd
                    it.themeColor = viewData.themeColor
                }
                // Averages are in seconds: a totalTime of 6000 ms over 3 switches gives 2.0. The
                // prefix ++ advances the view model's index before it is passed.
                ReactionTrainEndActivity.start(this@SayingTestActivity, viewmodel.totalTime.toDouble() / viewmodel.switchCount / 1000, viewmodel.viewTotal.toDouble() / viewmodel.viewCount / 1000, viewmodel.pageCount, (System.currentTimeMillis() - viewmodel.createdTime) / 1000.0, ++viewmodel.currentIndex, viewmodel.sayings, trainData)
            }, 300)

            // The grid listener is removed and refresh is disabled at once, so taps during the 300
            // ms delay have no effect.
            binding.tipTv.isEnabled = false
            adapter.setOnItemClickListener(null)
            binding.refresh.isEnabled = false

        } else if (viewmodel.previousIndex == viewmodel.getCurrentPart2().length) {
            if (viewmodel.getCurrentPart2() != binding.part2.text.toString()) {
                Toast.makeText(this, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
            }
        }
        return false
    }


    override fun setupPage() {
        initView()
        initData()
        prepareItems()
    }

    override fun createBinding(): EducationViewSayingTestBinding {
        return EducationViewSayingTestBinding.inflate(LayoutInflater.from(this))
    }
}
