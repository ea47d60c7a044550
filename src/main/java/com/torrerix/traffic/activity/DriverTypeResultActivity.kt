package com.torrerix.traffic.activity

import com.torrerix.component.activity.BaseActivity
import com.torrerix.traffic.databinding.TrafficActivityDriverTypeResultBinding
import unnamed.CipherUtil2

/** The result of a practice or simulated exam: score (subject one 1 point a question, subject four 2), wrong and unanswered counts, time used. */
class DriverTypeResultActivity : BaseActivity<TrafficActivityDriverTypeResultBinding>() {

    override fun getViewBinding(): TrafficActivityDriverTypeResultBinding =
        TrafficActivityDriverTypeResultBinding.inflate(layoutInflater)

    override fun initContent() {
        val consumeTime = intent.getStringExtra(CipherUtil2.decrypt("")).orEmpty()
        val notDone = intent.getStringExtra(CipherUtil2.decrypt("")).orEmpty()
        val correct = intent.getStringExtra(CipherUtil2.decrypt(""))?.toIntOrNull() ?: 0
        val wrong = intent.getStringExtra(CipherUtil2.decrypt(""))?.toIntOrNull() ?: 0
        val isOne = intent.getBooleanExtra(CipherUtil2.decrypt(""), true)
        val score = if (isOne) correct else correct * 2
        binding.tvScore.text = score.toString()
        binding.tvErrorCount.text = wrong.toString()
        binding.tvNotDoneCount.text = notDone
        binding.tvConsumeTime.text = consumeTime
        binding.progress.setProgress(score / 100f)
        binding.back.setOnClickListener { finish() }
    }
}
