/*
 * Shows an exam's stored question list and lets the user delete questions from it. initContent
 * reads the exam data and an index from the intent, loads the list for that index through
 * ZhengFengExmViewModel and gives it to KillAdapter. The delete handler edits the same `questions`
 * list, and onPause saves it back under that index.
 */
package com.torrerix.education.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.d.lib.slidelayout.SlideLayout
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.R
import com.torrerix.education.adapter.KillAdapter
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.ZhengFengExmViewData
import com.torrerix.education.databinding.EducationActivityZhengFengKillBinding
import com.torrerix.education.viewmodel.ZhengFengExmViewModel
import unnamed.CipherUtil2

class ZhengFengKillActivity : BaseActivity<EducationActivityZhengFengKillBinding>() {
    private lateinit var killAdapter: KillAdapter
    private lateinit var examData: ZhengFengExmViewData
    /**
     * Selects which stored question list is loaded and saved; 0 when the intent has no such extra.
     */
    private var examIndex: Int = 0
    private var questions = mutableListOf<ExamQuestion>()

    override fun createBinding() = EducationActivityZhengFengKillBinding.inflate(layoutInflater)

    /**
     * Saving on every pause keeps the deletions made so far, including when the user leaves
     * through backNav's finish().
     */
    override fun onPause() {
        super.onPause()
        // 保存剔除后的题目列表
        ZhengFengExmViewModel().saveQuestions(this, examIndex, questions)
    }

    override fun initContent() {
        examData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as ZhengFengExmViewData
        killAdapter = KillAdapter(examData)
        examIndex = intent.getIntExtra(CipherUtil2.decrypt(""), 0)
        questions = ZhengFengExmViewModel().loadQuestions(this, examIndex)

        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = killAdapter

        binding.emptyContainer.visibility =
            if (questions.isNullOrEmpty()) View.VISIBLE else View.GONE

        killAdapter.setList(questions)

        setupListeners()

    }

    /**
     * 设置事件监听器。
     */
    private fun setupListeners() {
        binding.backNav.setOnClickListener {
            finish()
        }

        killAdapter.setOnItemChildClickListener { parent, view, position ->
            val index = position ?: -1
            if (index == -1 && index >= questions.size) {
                return@setOnItemChildClickListener
            }
            when (view.id) {
                R.id.del -> {
                    // The question is taken from the adapter and removed from `questions` by
                    // equality, not by index, then the adapter list and empty placeholder are
                    // refreshed from `questions`.
                    val question = parent.getItem(position) as ExamQuestion
                    questions.remove(question)
                    killAdapter.setList(questions)
                    binding.emptyContainer.visibility =
                        if (questions.isEmpty()) View.VISIBLE else View.GONE
                    // Closes the first SlideLayout with this id found in the activity's views,
                    // without animation.
                    findViewById<SlideLayout>(R.id.slideLayout).setOpen(false, false)
                }
            }
        }
    }

}
