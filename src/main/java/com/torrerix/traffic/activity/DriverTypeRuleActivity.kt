package com.torrerix.traffic.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.traffic.adapter.DriverTypeRule2Adapter
import com.torrerix.traffic.data.DriverTypRuleRvData
import com.torrerix.traffic.data.DriverTypeExamViewData
import com.torrerix.traffic.data.DriverTypeRuleFetchData
import com.torrerix.traffic.databinding.TrafficActivityDriverTypeRuleBinding
import unnamed.CipherUtil2

/** One exam rule: its title, then each non-blank line of its content as a numbered row. */
class DriverTypeRuleActivity : BaseActivity<TrafficActivityDriverTypeRuleBinding>() {

    override fun getViewBinding(): TrafficActivityDriverTypeRuleBinding =
        TrafficActivityDriverTypeRuleBinding.inflate(layoutInflater)

    override fun initContent() {
        val rule = intent.getSerializableExtra(CipherUtil2.decrypt("")) as? DriverTypeRuleFetchData ?: DriverTypeRuleFetchData()
        val examData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as? DriverTypeExamViewData ?: DriverTypeExamViewData()
        binding.toolbarTitle.text = rule.ruleTitle
        val rows = mutableListOf<DriverTypRuleRvData>(DriverTypRuleRvData.Title(rule.ruleTitle))
        rule.ruleContent.lines().map { it.trim() }.filter { it.isNotEmpty() }
            .forEachIndexed { i, line -> rows.add(DriverTypRuleRvData.Content((i + 1).toString(), line)) }
        binding.rvRule.layoutManager = LinearLayoutManager(this)
        binding.rvRule.adapter = DriverTypeRule2Adapter(rows, examData)
        binding.back.setOnClickListener { finish() }
    }
}
