/*
 * Keeps two lists of greeting cards, custom greetings and poster entries, as Gson JSON strings in
 * a key-value store. Each load reads one string under a key built from storageKey plus a suffix,
 * and returns an empty list when the value is blank. Each save serializes a whole list and
 * overwrites that key. refreshCards, rebuildMergedCards and buildFullList load both lists and
 * combine them into cards, mergedCards and fullCards, and sort each one with its own comparator.
 * refreshCards is the only builder that drops old entries and writes the pruned lists back.
 */
package com.torrerix.tool.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.tool.data.GreetingCardType
import unnamed.CipherUtil2
import unnamed.MmkvManager
import unnamed.TimeUtils2

class CustomGreetingViewModel() : ViewModel() {
    /**
     * One Gson instance serves every read and write in the class.
     */
    val gson = Gson()
    val selectedIndices = mutableListOf<Int>()
    /**
     * Only refreshCards fills this list, and getCardsOrNull returns this same list rather than a
     * copy.
     */
    var cards: MutableList<GreetingCardType> = mutableListOf()

    /**
     * setNumberList replaces the reference, so a caller's later edits to the list passed in show
     * through getNumberList.
     */
    private var numberList: MutableList<Int> = mutableListOf()

    // Prefix of the MMKV keys used by this view model
    private val storageKey = CipherUtil2.decrypt("")

    /**
     * A missing, empty or whitespace-only value gives a new empty list; anything else is parsed as
     * a list of PostersDetailData.
     */
    fun loadPosters(context: Context): MutableList<GreetingCardType.PostersDetailData> {
        // read posters list
        val kv = MmkvManager.getInstance4(context)
        // The elvis operator turns a null result into an empty string, so the blank check below
        // covers null too.
        val raw = kv.getString(storageKey + CipherUtil2.decrypt(""), "") ?: ""
        return if (raw.isNotBlank()) {
            // The anonymous TypeToken subclass keeps the full generic type, so Gson builds
            // PostersDetailData elements instead of plain maps.
            gson.fromJson(raw, object : TypeToken<MutableList<GreetingCardType.PostersDetailData>>() {}.type)
        } else mutableListOf()
    }

    fun getCardsOrNull(): MutableList<GreetingCardType> {
        return cards
    }

    fun setNumberList(list: MutableList<Int>) {
        numberList = list
    }

    fun getNumberList(): MutableList<Int> {
        return numberList
    }

    // Increments the counter stored under the given tag and returns the new value
    fun incrementCount(cardNote: String, context: Context): Int {
        val key = cardNote + CipherUtil2.decrypt("")
        // Worked example: a stored 4 is read, then 5 is written and returned. A missing key reads
        // as 0, so the first call returns 1.
        val current = MmkvManager.getInstance4(context).getInt(key, 0)
        val kv = MmkvManager.getInstance4(context)
        val newVal = current + 1
        kv.putInt(key, newVal)
        return newVal
    }

    /**
     * Filled only by buildFullList.
     */
    var fullCards: MutableList<GreetingCardType> = mutableListOf()

    /**
     * Clears and reloads mergedCards on each call, without the age pruning or write-back that
     * refreshCards does.
     */
    fun rebuildMergedCards(context: Context) {
        mergedCards.clear()
        val due = loadGreetings(context)
        val postersList =loadPosters(context)
        mergedCards.addAll(due)
        mergedCards.addAll(postersList)

        // With zero or one entry there is no order to change, so the comparator is not called.
        if (mergedCards.size > 1) {

            mergedCards.sortWith(RebuildCardComparator())
        }
    }

    var mergedCards: MutableList<GreetingCardType> = mutableListOf()

    /**
     * The whole list replaces the stored value rather than being merged with it. An empty list is
     * written as "[]", which the loaders parse back into an empty list.
     */
    fun persistGreetings(context: Context, greetings: List<GreetingCardType.CustomGreeting>) {
        val newJson = gson.toJson(greetings)
        val kv = MmkvManager.getInstance4(context)
        kv.putString(storageKey + CipherUtil2.decrypt(""), newJson)
    }

    fun saveGreetings(context: Context, greetings: List<GreetingCardType.CustomGreeting>) {
        val newJson = gson.toJson(greetings)
        val kv = MmkvManager.getInstance4(context)
        kv.putString(storageKey + CipherUtil2.decrypt(""), newJson)
    }

    fun savePosters(context: Context, posters: List<GreetingCardType.PostersDetailData>) {
        // persist posters list
        val newJson = gson.toJson(posters)
        val kv = MmkvManager.getInstance4(context)
        kv.putString(storageKey + CipherUtil2.decrypt(""), newJson)
    }

    fun writePosters(context: Context, posters: List<GreetingCardType.PostersDetailData>) {
        val newJson = gson.toJson(posters)
        val kv = MmkvManager.getInstance4(context)
        kv.putString(storageKey + CipherUtil2.decrypt(""), newJson)
    }

    fun loadDefaultPosters(context: Context): MutableList<GreetingCardType.PostersDetailData> {
        val kv = MmkvManager.getInstance4(context)
        val raw = kv.getString(storageKey + CipherUtil2.decrypt(""), "") ?: ""
        return if (raw.isNotBlank()) {
            gson.fromJson(raw, object : TypeToken<MutableList<GreetingCardType.PostersDetailData>>() {}.type)
        } else mutableListOf()
    }

    /**
     * Feeds buildFullList together with loadDefaultPosters.
     */
    fun loadDefaultGreetings(context: Context): MutableList<GreetingCardType.CustomGreeting> {
        val kv = MmkvManager.getInstance4(context)
        val raw = kv.getString(storageKey + CipherUtil2.decrypt(""), "") ?: ""
        return if (raw.isNotBlank()) {
            gson.fromJson(raw, object : TypeToken<MutableList<GreetingCardType.CustomGreeting>>() {}.type)
        } else mutableListOf()
    }

    /**
     * The view is typed as read-only but is the same list object, so a later rebuildMergedCards
     * changes what holders of it see.
     */
    fun getMergedCardsView(): List<GreetingCardType> = mergedCards

    fun refreshCards(context: Context) {
        cards.clear()

        val due = loadCustomGreetings(context)
        val postersList =loadStoredPosters(context)

        // Expired entries are collected first and removed afterwards, because removing them inside
        // forEach would throw ConcurrentModificationException.
        val toRemoveDue = mutableListOf<GreetingCardType.CustomGreeting>()
        val toRemovePosters = mutableListOf<GreetingCardType.PostersDetailData>()

        // Entries that are 30 days old or more are dropped
        due.forEach {
            // If daysBetweenTimestamps returns 30 or more the entry is dropped; a result of 29
            // keeps it.
            if(TimeUtils2.daysBetweenTimestamps(it.timeStamp, System.currentTimeMillis()) >= 30) {
                toRemoveDue.add(it)
            }
        }

        postersList.forEach {
            if(TimeUtils2.daysBetweenTimestamps(it.timeStamp, System.currentTimeMillis()) >= 30) {
                toRemovePosters.add(it)
            }
         }

        due.removeAll(toRemoveDue)
        postersList.removeAll(toRemovePosters)

        // Writing the pruned lists back removes expired entries from storage too, so later loads
        // through any method no longer see them.
        storeGreetings(context, due)
        storePosters(context, postersList)
        cards.addAll(due)
        cards.addAll(postersList)

        if (cards.size > 1) {

            cards.sortWith(RefreshCardComparator())
        }
    }

    fun loadCustomGreetings(context: Context): MutableList<GreetingCardType.CustomGreeting> {
        val kv = MmkvManager.getInstance4(context)
        val raw = kv.getString(storageKey + CipherUtil2.decrypt(""), "") ?: ""
        return if (raw.isNotBlank()) {
            gson.fromJson(raw, object : TypeToken<MutableList<GreetingCardType.CustomGreeting>>() {}.type)
        } else mutableListOf()
    }

    fun buildFullList(context: Context) {
        val g = loadDefaultGreetings(context)
        val p = loadDefaultPosters(context)

        fullCards.clear()
        // Two placeholder greetings with empty text fields, differing only in the fifth argument
        // (0 and 1). Their final position is set by FullCardComparator, not by the order in which
        // they are added.
        val addCard = GreetingCardType.CustomGreeting("", "", "", "", 0, 0)
        val addCard2 = GreetingCardType.CustomGreeting("","","","",1,0)
        fullCards.add(addCard)
        fullCards.add(addCard2)
        fullCards.addAll(g)
        fullCards.addAll(p)

        // The list was cleared and then given the two placeholders, so on every call this check
        // passes and the list is sorted.
        if (fullCards.size > 1) {
            fullCards.sortWith(FullCardComparator())
        }
    }

    /**
     * Overwrites the greetings value that loadCustomGreetings reads back in refreshCards.
     */
    fun storeGreetings(context: Context, list: List<GreetingCardType.CustomGreeting>) {
        val newJson = gson.toJson(list)
        val kv = MmkvManager.getInstance4(context)
        kv.putString(storageKey + CipherUtil2.decrypt(""), newJson)
    }

    fun storePosters(context: Context, list: List<GreetingCardType.PostersDetailData>) {
        val newJson = gson.toJson(list)
        val kv = MmkvManager.getInstance4(context)
        kv.putString(storageKey + CipherUtil2.decrypt(""), newJson)
    }

    fun loadGreetings(context: Context): MutableList<GreetingCardType.CustomGreeting> {
        // read greetings list
        val kv = MmkvManager.getInstance4(context)
        val raw = kv.getString(storageKey + CipherUtil2.decrypt(""), "") ?: ""
        return if (raw.isNotBlank()) {
            gson.fromJson(raw, object : TypeToken<MutableList<GreetingCardType.CustomGreeting>>() {}.type)
        } else mutableListOf()
    }

    /**
     * Source of the poster entries that refreshCards prunes by age.
     */
    fun loadStoredPosters(context: Context): MutableList<GreetingCardType.PostersDetailData> {
        // read posters list
        val kv = MmkvManager.getInstance4(context)
        val raw = kv.getString(storageKey + CipherUtil2.decrypt(""), "") ?: ""
        return if (raw.isNotBlank()) {
            gson.fromJson(raw, object : TypeToken<MutableList<GreetingCardType.PostersDetailData>>() {}.type)
        } else mutableListOf()
    }
}
