/*
 * Shows how many entries were received and given, with their sums, as texts and a share chart.
 * setupViews observes the view model's statistics first and then asks it to compute them from the
 * MMKV store. Each result refills every view.
 */
package com.torrerix.tool.activity

import android.view.View
import com.torrerix.tool.databinding.ToolActivityAccountBooksStatisticesBinding
import com.torrerix.component.activity.BaseActivity
import com.torrerix.tool.viewmodel.AccountBooksViewModel
import unnamed.CipherUtil2
import unnamed.MmkvManager

/** The counts and sums of all account books' received and given entries (opened from the account-books view). */
class AccountBooksStatisticsActivity : BaseActivity<ToolActivityAccountBooksStatisticesBinding>() {
    private val viewModel = AccountBooksViewModel()

    override fun inflateBinding() = ToolActivityAccountBooksStatisticesBinding.inflate(layoutInflater)

    override fun setupViews() {
        binding.back.setOnClickListener { finish() }
        viewModel.statistics.observe(this) {
            binding.tvReceiver.text = it.incomeCount
            binding.tvReceiverMoney.text = it.incomeTotal
            binding.tvSend.text = it.expenseCount
            binding.tvSendMoney.text = it.expenseTotal
            // toInt takes only whole-number strings, so a sum such as "12.5" would throw here.
            binding.grvPercent.setData(it.incomeTotal.toInt(), it.incomeCount.toInt(), it.expenseTotal.toInt(), it.expenseCount.toInt())
            // Counts are compared as text, so only the exact string "0" counts as empty.
            binding.ivEmpty.visibility = if (it.incomeCount == "0" && it.expenseCount == "0") View.VISIBLE else View.GONE
        }
        viewModel.calculateStatistics(MmkvManager.getInstance(this), CipherUtil2.decrypt(""))
    }
}
