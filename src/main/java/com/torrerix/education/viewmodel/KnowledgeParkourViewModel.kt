package com.torrerix.education.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.data.ColumnIdiomItem

/**
 * Picture-idiom levels shared by the knowledge run and the word-pair games: the level list read from the
 * assets JSON, the level/question reached (kept as JSON by the screens) and the run's game state.
 */
class KnowledgeParkourViewModel : ViewModel() {

    enum class GameState { START, RESUME, STOP }

    private class Progress(val level: Int = 0, val question: Int = 0, val correct: Int = 0)

    private val _levels = MutableLiveData<List<ColumnIdiomItem>>()
    val levels: LiveData<List<ColumnIdiomItem>> = _levels

    private val _currentLevel = MutableLiveData<Int>()
    val currentLevel: LiveData<Int> = _currentLevel

    private val _questionIndex = MutableLiveData(0)
    val questionIndex: LiveData<Int> = _questionIndex

    private val _gameState = MutableLiveData<GameState>()
    val gameState: LiveData<GameState> = _gameState

    private val _answering = MutableLiveData(false)
    val answering: LiveData<Boolean> = _answering

    private var correctCount = 0

    fun loadData(json: String) {
        val list: List<ColumnIdiomItem> =
            Gson().fromJson(json, object : TypeToken<List<ColumnIdiomItem>>() {}.type) ?: emptyList()
        _levels.value = list
        if (_currentLevel.value == null && list.isNotEmpty()) _currentLevel.value = 0
    }

    /** Restores the saved progress the provider returns (null: nothing saved). */
    fun setCacheProvider(provider: () -> String?) {
        val json = provider() ?: return
        val saved = runCatching { Gson().fromJson(json, Progress::class.java) }.getOrNull() ?: return
        correctCount = saved.correct
        _questionIndex.value = saved.question
        selectLevel(saved.level)
    }

    fun selectLevel(index: Int) {
        val size = _levels.value?.size ?: 0
        if (size > 0) _currentLevel.value = index.coerceIn(0, size - 1)
    }

    /** The level's characters mixed with characters of other levels, nine in all. */
    fun buildAnswers(item: ColumnIdiomItem): List<Char> {
        val own = item.name.toList()
        val others = (_levels.value ?: emptyList()).filter { it.name != item.name }
            .flatMap { it.name.toList() }.filter { it !in own }.distinct().shuffled()
        return (own + others.take((9 - own.size).coerceAtLeast(0))).shuffled()
    }

    /** Four choices for [level]: the level itself and three other levels, shuffled. */
    fun getOptionsFor(level: ColumnIdiomItem): List<ColumnIdiomItem> {
        val others = (_levels.value ?: emptyList()).filter { it.name != level.name }.shuffled().take(3)
        return (others + level).shuffled()
    }

    /** The level was answered: the next one comes up. */
    fun resetAnswers() {
        val size = _levels.value?.size ?: return
        if (size > 0) _currentLevel.value = ((_currentLevel.value ?: 0) + 1) % size
    }

    /** The same level is played again. */
    fun retryLevel() {
        _currentLevel.value = _currentLevel.value
    }

    fun release() {
        _gameState.value = GameState.STOP
    }

    fun onTimeUp() {
        _gameState.value = GameState.START
    }

    fun stopGame() {
        _gameState.value = GameState.STOP
    }

    fun submitAnswer() {
        correctCount++
    }

    fun nextQuestion() {
        _questionIndex.value = (_questionIndex.value ?: 0) + 1
        _answering.value = true
        if (_gameState.value == GameState.STOP) _gameState.value = GameState.RESUME
    }

    fun resetState() {
        _answering.value = false
    }

    /** Hands the progress to [save] as JSON. */
    fun setSaveCallback(save: (String) -> Unit) {
        save(Gson().toJson(Progress(_currentLevel.value ?: 0, _questionIndex.value ?: 0, correctCount)))
    }
}
