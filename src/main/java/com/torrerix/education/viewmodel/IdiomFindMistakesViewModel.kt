package com.torrerix.education.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Find-the-mistakes game: a level's idiom is shown with two of its characters swapped, and the player picks the
 * two places that are wrong.
 */
class IdiomFindMistakesViewModel : ViewModel() {
    private val idiomLiveData = MutableLiveData<String>()
    private val resultLiveData = MutableLiveData<Boolean>()
    private val mistakes = mutableMapOf<Int, Set<Int>>()

    fun getIdiomLiveData(): LiveData<String> = idiomLiveData

    fun getResultLiveData(): LiveData<Boolean> = resultLiveData

    /** Posts [name] with two different characters swapped; their places are level [index]'s mistakes. */
    fun loadIdiom(name: String, index: Int) {
        val pairs = name.indices.flatMap { i -> (i + 1 until name.length).map { j -> i to j } }
            .filter { (i, j) -> name[i] != name[j] }
        if (pairs.isEmpty()) {
            mistakes.remove(index)
            idiomLiveData.value = name
            return
        }
        val (i, j) = pairs.random()
        val chars = name.toCharArray()
        chars[i] = name[j]
        chars[j] = name[i]
        mistakes[index] = setOf(i, j)
        idiomLiveData.value = String(chars)
    }

    /** Posts whether [selected] are exactly the swapped places of level [index]. */
    fun checkAnswer(selected: Set<Int>, index: Int) {
        resultLiveData.value = selected == mistakes[index]
    }
}
