/*
 * Stores a list of AccountBooks, each holding its own booksItem list, as one Gson JSON string in
 * the MMKV instance the caller passes in. Every mutating method does a full read-modify-write: it
 * reads the string, deserializes it, changes the list, then serializes it and puts it back.
 * Positions therefore index the stored order, and nothing is cached between calls.
 * calculateStatistics reads the same data and publishes totals through statistics.
 */
package com.torrerix.tool.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.tool.data.AccBooksStatistics
import com.torrerix.tool.data.AccountBooks
import com.tencent.mmkv.MMKV
import unnamed.CipherUtil2

class AccountBooksViewModel : ViewModel() {
    // 使用LiveData类型以便外部正确观察，但内部仍使用MutableLiveData
    val statistics: LiveData<AccBooksStatistics> get() = _statistics
    private val _statistics = MutableLiveData<AccBooksStatistics>()


    fun deleteBooks(kvUtil: MMKV, position: Int) {
        val data = kvUtil.getString(CipherUtil2.decrypt(""), "") ?: ""
        // An empty stored string makes Gson return null, which falls back to an empty list;
        // removeAt then throws for any position outside 0 until size.
        val list: MutableList<AccountBooks> = Gson().fromJson(data, object : TypeToken<MutableList<AccountBooks>>() {}.type) ?: mutableListOf()
        list.removeAt(position)
        kvUtil.putString(CipherUtil2.decrypt(""), Gson().toJson(list))
    }

    fun updateBooks(kvUtil: MMKV, position: Int, accountBooks: AccountBooks) {
        val data = kvUtil.getString(CipherUtil2.decrypt(""), "") ?: ""
        val list: MutableList<AccountBooks> = Gson().fromJson(data, object : TypeToken<MutableList<AccountBooks>>() {}.type) ?: mutableListOf()
        // The stored entry's booksItem list is saved first so the replacement keeps the existing
        // items; only the book-level fields come from accountBooks.
        val bookItems = list[position].booksItem
        list[position] = accountBooks
        list[position].booksItem = bookItems
        kvUtil.putString(CipherUtil2.decrypt(""), Gson().toJson(list))
    }

    fun addBooks(kvUtil: MMKV, accountBooks: AccountBooks) {
        val data = kvUtil.getString(CipherUtil2.decrypt(""), "") ?: ""
        val list: MutableList<AccountBooks> = Gson().fromJson(data, object : TypeToken<MutableList<AccountBooks>>() {}.type) ?: mutableListOf()
        // New books go to index 0, so the list is newest first and every existing position shifts
        // up by one.
        list.add(0, accountBooks)
        kvUtil.putString(CipherUtil2.decrypt(""), Gson().toJson(list))
    }

    fun deleteBooksItem(kvUtil: MMKV, booksPosition: Int, itemPosition: Int) {
        val data = kvUtil.getString(CipherUtil2.decrypt(""), "") ?: ""
        val list: MutableList<AccountBooks> = Gson().fromJson(data, object : TypeToken<MutableList<AccountBooks>>() {}.type) ?: mutableListOf()
        list[booksPosition].booksItem.removeAt(itemPosition)
        kvUtil.putString(CipherUtil2.decrypt(""), Gson().toJson(list))
    }

    fun saveBooksItem(kvUtil: MMKV, booksPosition: Int, itemPosition: Int, isEdit: Boolean, accountBooksItem: AccountBooks.BooksItemData) {
        val data = kvUtil.getString(CipherUtil2.decrypt(""), "") ?: ""
        val list: MutableList<AccountBooks> = Gson().fromJson(data, object : TypeToken<MutableList<AccountBooks>>() {}.type) ?: mutableListOf()
        // Edit overwrites the item at itemPosition; otherwise the item is inserted at index 0 of
        // that book's items.
        if (isEdit) {
            list[booksPosition].booksItem[itemPosition] = accountBooksItem
        } else {
            list[booksPosition].booksItem.add(0, accountBooksItem)
        }
        kvUtil.putString(CipherUtil2.decrypt(""), Gson().toJson(list))
    }

    fun calculateStatistics(kvUtil: MMKV, year: String) {
        val data = kvUtil.getString(CipherUtil2.decrypt(""), "") ?: ""
        val list: MutableList<AccountBooks> = Gson().fromJson(data, object : TypeToken<MutableList<AccountBooks>>() {}.type) ?: mutableListOf()

        var incomeTotal = 0
        var incomeCount = 0
        var expenseTotal = 0
        var expenseCount = 0

        // A year equal to the decrypted value selects every book; any other year keeps only books
        // whose booksYear matches it.
        val isAll = year == CipherUtil2.decrypt("")
        val targetBooks = if (isAll) list else list.filter { it.booksYear == year }

        targetBooks.forEach { books ->
            if (books.booksType == CipherUtil2.decrypt("")) {
                incomeCount += books.booksItem.size
                books.booksItem.forEach {
                    incomeTotal += it.money.toInt()
                }
            } else {
                expenseCount += books.booksItem.size
                books.booksItem.forEach {
                    expenseTotal += it.money.toInt()
                }
            }
        }

        // Assigning value requires the main thread; counts and totals are passed as strings in the
        // order income count, income total, expense count, expense total.
        _statistics.value = AccBooksStatistics(
            (incomeCount).toString(),
            incomeTotal.toString(),
            (expenseCount).toString(),
            expenseTotal.toString()
        )
    }
}
