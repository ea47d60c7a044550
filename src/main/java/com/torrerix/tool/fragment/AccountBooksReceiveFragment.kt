package com.torrerix.tool.fragment

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.tool.R
import com.torrerix.tool.activity.AccountBooksActivity
import com.torrerix.tool.adapter.AccountBooksNewAdapter
import com.torrerix.tool.data.AccountBooksItemData
import com.torrerix.tool.data.AccountBooksItemNewData
import com.torrerix.tool.data.AccountBooksRecordViewData
import com.torrerix.tool.databinding.ToolFragmentAccountBooksReceiveBinding
import com.torrerix.tool.dialog.AccountBooksDeleteDialog
import com.torrerix.tool.dialog.AccountBooksEditDialog
import com.torrerix.tool.dialog.AddAccountBookDialog
import com.torrerix.tool.viewmodel.AccountBookNewViewmodel
import okhttp3.internal.format
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class AccountBooksReceiveFragment : BaseFragment<ToolFragmentAccountBooksReceiveBinding>() {

    private val viewModel = AccountBookNewViewmodel()
    private val imageUrl = CipherUtil2.decrypt("")

    private val adapter = AccountBooksNewAdapter()
    private var recordData : AccountBooksRecordViewData = AccountBooksRecordViewData()

    override fun createBinding(): ToolFragmentAccountBooksReceiveBinding {
        return ToolFragmentAccountBooksReceiveBinding.inflate(LayoutInflater.from(requireContext()))
    }

    fun setRecordData(recordData: AccountBooksRecordViewData) : AccountBooksReceiveFragment{
        this.recordData = recordData
        return this
    }

    override fun setupContent() {
        initView()
        initData()
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadNewBooks(requireContext())
        adapter.setNewData(viewModel.newBooks)
        updateEmptyState()
        updateSummary()
    }

    private fun initData() {

        if (recordData.isOld == 1) {
            binding.number.textSize = 18f
            binding.numberTv.textSize = 18f
            binding.money.textSize = 18f
            binding.moneyTv.textSize = 18f
            binding.numberPeople.textSize = 18f
            binding.numberPeopleTv.textSize = 18f
            binding.newAccount.textSize = 22f
            binding.title.textSize = 22f
            binding.accountNumber.textSize = 18f
        }

        ImageLoader2.with(requireContext().applicationContext)
            .load(imageUrl)
            .into(binding.nullIv)

        binding.newAccount.setBackgroundColor(Color.parseColor(recordData.themeColor))
        binding.number.setTextColor(Color.parseColor(recordData.themeColor))
        binding.money.setTextColor(Color.parseColor(recordData.themeColor))
        binding.numberPeople.setTextColor(Color.parseColor(recordData.themeColor))
        binding.accountNumber.setTextColor(Color.parseColor(recordData.themeColor))
        adapter.setTextColor(recordData.themeColor)

        viewModel.loadNewBooks(requireContext())
        adapter.setNewData(viewModel.newBooks)
        updateEmptyState()
    }

    private fun initView() {
        binding.newAccount.setOnClickListener {
            AddAccountBookDialog(
                requireContext(),
                recordData.isOld,
                recordData.themeColor,
                onConfirm = { newData ->
                    viewModel.loadNewBooks(requireContext())
                    viewModel.newBooks.add(newData)
                    adapter.setNewData(viewModel.newBooks)
                    viewModel.saveNewBooks(requireContext())
                    updateSummary()
                    updateEmptyState()
                }
            ).show()
        }

        binding.recycler.layoutManager = LinearLayoutManager(requireContext())

        binding.recycler.adapter = adapter

        adapter.addChildClickViewIds(R.id.edit, R.id.expand)
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.edit -> {
                    AccountBooksEditDialog(
                        requireContext(),
                        edit = CipherUtil2.decrypt(""),
                        delete = CipherUtil2.decrypt(""),
                        cancel = CipherUtil2.decrypt(""),
                        onEdit = {
                            AddAccountBookDialog(
                                requireContext(),
                                recordData.isOld,
                                recordData.themeColor,
                                viewModel.newBooks[position],
                                onConfirm = { newData ->
                                    viewModel.newBooks[position] = newData
                                    viewModel.saveNewBooks(requireContext())
                                    adapter.setNewData(viewModel.newBooks)
                                }
                            ).show()
                        },
                        onDelete = {
                            AccountBooksDeleteDialog(
                                requireContext(),
                                recordData.isOld,
                                CipherUtil2.decrypt("") + viewModel.newBooks[position].title + CipherUtil2.decrypt(""),
                                recordData.themeColor,
                                CipherUtil2.decrypt(""),
                                onDelete = {
                                    viewModel.newBooks.removeAt(position)
                                    adapter.setNewData(viewModel.newBooks)
                                    viewModel.saveNewBooks(requireContext())
                                    updateSummary()
                                }
                            ).show()
                        }
                    ).show()
                }
                R.id.expand -> {
                    val intent = Intent(requireContext(), AccountBooksActivity::class.java)
                    intent.putExtra(CipherUtil2.decrypt(""), position)
                    intent.putExtra(CipherUtil2.decrypt(""), Gson().toJson(recordData))
                    intent.putExtra(CipherUtil2.decrypt(""), recordData.isOld)
                    startActivity(intent)
                }
            }
        }
    }

    private fun updateSummary() {
        binding.accountNumber.text = viewModel.newBooks.size.toString() + CipherUtil2.decrypt("")
        binding.number.text = if (viewModel.newBooks.isNotEmpty()) viewModel.newBooks.size.toString() else CipherUtil2.decrypt("")

        var money = 0.0
        var people = 0

        val data = arrayListOf<AccountBooksItemData>()
        viewModel.newBooks.forEach { book -> data.addAll(book.dataList) }
        val data1 = arrayListOf<AccountBooksItemNewData>()
        data.forEach { item -> data1.addAll(item.itemData) }
        data1.forEach { item ->
            money += item.money
            people++
        }

        binding.money.text = format(CipherUtil2.decrypt(""), money)
        binding.numberPeople.text = people.toString()
    }

    private fun updateEmptyState() {
        if (viewModel.newBooks.isNotEmpty()) {
            binding.nullIv.visibility = View.GONE
        } else {
            binding.nullIv.visibility = View.VISIBLE
        }
    }
}
