/*
 * Keeps only the most recently played Music, stored as one Gson JSON string in private
 * SharedPreferences, so each save overwrites the one before.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import com.torrerix.education.data.Music

/**
 * 音乐历史存储工具类
 */
object MusicHistoryStore {
    private const val PREFS_NAME = "zhizhi_music_history"
    private const val LAST_PLAYED_KEY = "last_played_music"
    private val gson = Gson()

    /**
     * 保存最后一首播放的音乐
     */
    fun saveLastPlayed(context: Context, music: Music) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val json = gson.toJson(music)
        // apply writes to disk in the background but updates the in-memory prefs at once, so a
        // getLastPlayed call right after sees the new value.
        prefs.edit().putString(LAST_PLAYED_KEY, json).apply()
    }

    /**
     * 获取最后一首播放的音乐
     */
    fun getLastPlayed(context: Context): Music? {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val json = prefs.getString(LAST_PLAYED_KEY, null)
        return if (!json.isNullOrEmpty()) {
            try {
                gson.fromJson(json, Music::class.java)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
    }
}
