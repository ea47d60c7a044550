package com.obraren.game.commongamenew.data

import com.tencent.mmkv.MMKV

/** Values the app keeps between launches: whether the user is still new, and the heartbeat window ("start:end" minutes). */
object LocalDataManager {
    private val store get() = MMKV.defaultMMKV()

    var newUserState: Boolean
        get() = store.decodeBool("new_user_state", true)
        set(value) {
            store.encode("new_user_state", value)
        }

    fun getHeartbeatTime(): String = store.decodeString("heartbeat_time", "") ?: ""

    fun setHeartbeatTime(time: String) {
        store.encode("heartbeat_time", time)
    }
}
