/*
 * Runs a daily idiom study session. On start it loads the saved review and mastered lists, styles
 * the screen from the passed view data, and asks a JSON view model for the idiom list. When that
 * list arrives, loadBatch builds the session: one batch of five idioms minus those already
 * mastered, plus every idiom still due for review. The two buttons then either keep an idiom for
 * review and move on, or mark it mastered and drop it, opening the end screen once none remain.
 * onPause writes the time, batch index and both lists back, so the next visit can decide whether
 * to advance.
 */
package com.torrerix.education.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.text.format.DateUtils
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.data.DailyIdiomData
import com.torrerix.education.data.DailyNewIdiomViewData
import com.torrerix.education.databinding.EducationActivityDailyNewIdiomBinding
import com.torrerix.education.viewmodel.DailyNewIdiomViewModel
import com.torrerix.education.viewmodel.JsonEducationViewModel
import com.page.travel.util.GlideUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ImageLoader
import unnamed.MmkvManager
import unnamed.ToastHelper
import unnamed.y50

class DailyNewIdiomActivity : BaseActivity<EducationActivityDailyNewIdiomBinding>() {
    private lateinit var viewData: DailyNewIdiomViewData
    private var currentIndex = 0 // 当前展示的成语索引
    private var batchIndex = 0 // 当前批次索引
    private var totalCount = 0
    /**
     * Number of fresh batch idioms in the session, counted before review idioms are appended.
     */
    private var initialBatchSize = 0

    private var allIdioms: List<DailyIdiomData> = ArrayList() // 所有成语
    private var currentList: MutableList<DailyIdiomData> = ArrayList() // 当前批次成语
    private val viewModel: DailyNewIdiomViewModel = DailyNewIdiomViewModel()

    private var knownList: MutableList<DailyIdiomData> = ArrayList() // 尚未掌握、需要复习的成语
    private var unknownList: MutableList<DailyIdiomData> = ArrayList() // 已掌握的成语
    /**
     * Numerator of the progress label; it starts at 1 and rises once per idiom marked mastered.
     */
    private var progress = 1

    override fun initViews() {
        unknownList = viewModel.loadDailyIdioms(this)
        knownList = viewModel.loadSavedIdioms(this)

        initData()
        requestIdioms()


        // Restores the batch index saved in onPause; loadBatch advances from this value.
        batchIndex = MmkvManager.getStorage(this).getInt(y50.`O8〇oO8〇88jxhbf`(""), 0)

        binding.back.setOnClickListener {
            finish()
        }
        // Keeps the idiom in the session and adds it to the review list once, then steps forward
        // and wraps to 0. A single remaining idiom therefore keeps reappearing, and the toast is
        // shown each time.
        binding.uncontrol.setOnClickListener {
            if (currentList.isEmpty()) return@setOnClickListener
            if (!knownList.contains(currentList[currentIndex])) {
                knownList.add(currentList[currentIndex])
            }
            if (currentList.size == 1) {
                Toast.makeText(this, y50.`O8〇oO8〇88jxhbf`(""), Toast.LENGTH_SHORT).show()
            }
            currentIndex++
            if (currentIndex >= currentList.size) {
                currentIndex=0
            }
            showCurrentIdiom()
        }
        // Marks the current idiom mastered: it leaves the review list, joins the mastered list and
        // is removed from the session. The index resets to 0 because removeAt shifts later items
        // down.
        binding.control.setOnClickListener {
            if (currentList.isEmpty()) return@setOnClickListener
            if (knownList.contains(currentList[currentIndex])) {
                knownList.remove(currentList[currentIndex])
            }
            if (!unknownList.contains(currentList[currentIndex])) {
                // Inserted at the front, so the most recently mastered idiom comes first in the
                // saved list.
                unknownList.add(0, currentList[currentIndex])
            }
            currentList.removeAt(currentIndex)
            progress++
            currentIndex = 0
            // The session is over, so this screen closes and the end screen receives the same view
            // data.
            if (currentList.isEmpty()) {
                finish()
                val intent = Intent(this@DailyNewIdiomActivity, DailyNewIdiomEndActivity::class.java)
                intent.putExtra(y50.`O8〇oO8〇88jxhbf`(""), viewData)
                startActivity(intent)
                return@setOnClickListener
            }
            showCurrentIdiom();
        }

        binding.icon.setOnClickListener {
            val intent =
                Intent(this@DailyNewIdiomActivity, ControlIdiomActivity::class.java)
            intent.putExtra(y50.`O8〇oO8〇88jxhbf`(""), viewData)
            startActivity(intent)
        }
    }

    private fun initData() {
        // 获取传递过来的数据
        val data = intent.getSerializableExtra(y50.`O8〇oO8〇88jxhbf`(""))
        // The activity needs this extra; the cast fails if the extra is missing or of another
        // type.
        viewData = data as DailyNewIdiomViewData

        ImageLoader.with(this).load(y50.`O8〇oO8〇88jxhbf`("")).into(binding.img1)
        ImageLoader.with(this).load(y50.`O8〇oO8〇88jxhbf`("")).into(binding.img2)
        ImageLoader.with(this).load(y50.`O8〇oO8〇88jxhbf`("")).into(binding.img3)
        ImageLoader.with(this).load(y50.`O8〇oO8〇88jxhbf`("")).into(binding.img4)

        ImageLoader.with(this).load(viewData.iconImgUrl).into(binding.icon)
        ImageLoader.with(this).load(viewData.lineImgUrl).into(binding.line)
        // Color.parseColor throws IllegalArgumentException for an unrecognised colour string,
        // before any view is tinted.
        val parseColor = Color.parseColor(viewData.themeColor)

        binding.py.setTextColor(parseColor)
        binding.js.setTextColor(parseColor)
        binding.dh.setTextColor(parseColor)
        binding.wj.setTextColor(parseColor)
        binding.uncontrol.setTextColor(parseColor)
        binding.half.setBackgroundColor(parseColor)
        binding.control.setBackgroundColor(parseColor)

        GlideUtils.glideLoadImgRadius(
            viewData.bgImgUrl,
            binding.root,
        )
    }

    private fun requestIdioms() {
        // Only this local instance is observed; its dailyIdioms result drives onIdiomsFetched.
        val viewModel = JsonEducationViewModel()

        viewModel.dailyIdioms.observe(
            this
        ) { dailyIdiom-> onIdiomsFetched(dailyIdiom) }

        lifecycleScope.launch {
            // The request runs on a second instance but is given the observed dailyIdioms as its
            // target.
            JsonEducationViewModel().requestSplitData(
                y50.`O8〇oO8〇88jxhbf`(""),
                1,
                50,
                DailyIdiomData::class.java,
                viewModel.dailyIdioms
            )
        }
        }

    private fun onIdiomsFetched(dailyIdiom: List<DailyIdiomData>?) {
        lifecycleScope.launch {
            // With no idioms there is nothing to study, so a toast is shown and the screen closes.
            if (dailyIdiom == null || dailyIdiom.isEmpty()) {
                withContext(Dispatchers.Main) {
                    ToastHelper.showToast(
                        this@DailyNewIdiomActivity,
                        y50.`O8〇oO8〇88jxhbf`(""),1000L
                    )
                    finish()
                }
            } else {
                allIdioms = dailyIdiom

                withContext(Dispatchers.Main) {
                    loadBatch()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun loadBatch() {
        // Only the value 1 forces moving to the next batch; the default of -1 does not.
        val isNewStudy = intent.getIntExtra(y50.`O8〇oO8〇88jxhbf`(""), -1)
        val lastTime =
            MmkvManager.getStorage(this).getLong(y50.`O8〇oO8〇88jxhbf`(""), System.currentTimeMillis())
        val isToday = DateUtils.isToday(lastTime)

        // 新的一天或重新学习时进入下一批，全部批次学完后从头开始
        if (!isToday || isNewStudy == 1) {
            batchIndex++
            if (batchIndex >= allIdioms.size / 5) {
                batchIndex = 0
                knownList.clear()
                unknownList.clear()
            }
        }

        currentIndex = 0 // 重置索引

        // 加载当前批次（最多 5 个）中尚未掌握的成语
        for (idiom in allIdioms.subList(batchIndex * 5, Math.min((batchIndex + 1) * 5, allIdioms.size))) {
            if (!unknownList.contains(idiom)) {
                currentList.add(idiom)
            }
        }
        initialBatchSize = currentList.size // 记录初始批次大小
        // 从尚未掌握的成语中补充
        val existingIdioms = HashSet<String>()
        for (idiom in currentList) {
            existingIdioms.add(idiom.idiom)
        }
        for (knownIdiom in knownList) {
            if (!existingIdioms.contains(knownIdiom.idiom)) {
                currentList.add(knownIdiom)
                existingIdioms.add(knownIdiom.idiom)
            }
        }


        // A batch that is fully mastered with nothing left to review goes straight to the end
        // screen.
        if (currentList.size == 0) {
            finish()
            val intent = Intent(this@DailyNewIdiomActivity, DailyNewIdiomEndActivity::class.java)
            intent.putExtra(y50.`O8〇oO8〇88jxhbf`(""), viewData)
            startActivity(intent)
            return
        }
        // Fixed when the session starts. With 5 fresh idioms and 2 review idioms the label first
        // reads "1/7".
        totalCount = currentList.size

        showCurrentIdiom()
    }

    @SuppressLint("SetTextI18n")
    private fun showCurrentIdiom() {

        binding.half.text = progress.toString() + "/" + totalCount

        // Each idiom's text must have at least four characters, one for each box.
        binding.text1.text = currentList[currentIndex].idiom[0].toString()
        binding.text2.text = currentList[currentIndex].idiom[1].toString()
        binding.text3.text = currentList[currentIndex].idiom[2].toString()
        binding.text4.text = currentList[currentIndex].idiom[3].toString()
        binding.pyText.text = currentList[currentIndex].spell
        binding.jsText.text = currentList[currentIndex].explain
        binding.dhText.text = currentList[currentIndex].situation
        binding.wjText.text = currentList[currentIndex].mistakes
    }

    override fun onPause() {
        super.onPause()
        // 保存进度和掌握/未掌握的成语

        MmkvManager.getStorage(this).putLong(y50.`O8〇oO8〇88jxhbf`(""), System.currentTimeMillis())
        // These values are read back in initViews and loadBatch on the next visit.
        MmkvManager.getStorage(this).putInt(y50.`O8〇oO8〇88jxhbf`(""), batchIndex)
        viewModel.saveSavedIdioms(this, knownList)
        viewModel.saveDailyIdioms(this, unknownList)
    }


    override fun inflateBinding(): EducationActivityDailyNewIdiomBinding {
        return EducationActivityDailyNewIdiomBinding.inflate(layoutInflater)
    }
}
