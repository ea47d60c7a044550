/*
 * Base ViewModel whose coroutine helpers launch work in viewModelScope and report progress as
 * LoadState values through LiveData. suspendLaunch hands its block a callback that writes Loading,
 * Success or Failure into a map keyed by the caller's id and republishes that map through
 * loadStates. launchLoading does the same for one latest state in loadState, with the callback as
 * the block's receiver. launch only routes errors and completion. In every helper, errors from the
 * block go to a failure hook, and complete runs in finally.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CipherUtil2
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

/**
 * Description:Viewmodel基类
 */
abstract class BaseViewModel:ViewModel() {
    /**
     * 加载状态
     */
    @Suppress("CanBeParameter")
    sealed class LoadState constructor(open val id: String, open val message: String? = null) :
        Serializable {
        data class Loading(override val id: String, override val message: String? = null) :
            LoadState(id, message) {
            override fun toString(): String {
                // The text is two CipherUtil2.decrypt results placed around id and message, closed
                // by ")". A null message appears as "null", so Loading("a") prints id "a" followed
                // by "null".
                return CipherUtil2.decrypt("") + id + CipherUtil2.decrypt("") + message + ")"
            }
        }

        data class Success(override val id: String, override val message: String? = null) :
            LoadState(id, message) {
            override fun toString(): String {
                return CipherUtil2.decrypt("") + id + CipherUtil2.decrypt("") + message + ")"
            }
        }

        data class Failure(override val id: String, override val message: String? = null) :
            LoadState(id, message) {
            override fun toString(): String {
                return CipherUtil2.decrypt("") + id + CipherUtil2.decrypt("") + message + ")"
            }
        }
    }

    private val mutableLoadState = MutableLiveData<LoadState?>(null)
    /**
     * This is the same object as mutableLoadState, exposed with its mutable type, so outside code
     * can also set it.
     */
    val loadState: MutableLiveData<LoadState?> = mutableLoadState

    /**
     * This has no initial value, so observers see null until the first suspendLaunch callback
     * writes.
     */
    private val mutableLoadStates = MutableLiveData<ConcurrentMap<Any?, LoadState>>()
    val loadStates: LiveData<ConcurrentMap<Any?, LoadState>> = mutableLoadStates

    @Synchronized
    private fun currentLoadStateMap(): ConcurrentMap<Any?, LoadState> {
        // When nothing has been published yet, this returns a new empty map, which is only stored
        // once a callback assigns it back.
        return mutableLoadStates.value ?: ConcurrentHashMap<Any?, LoadState>()
    }

    /**
     * 加载状态回调
     */
    interface LoadStateCallback {
        /**
         * 加载
         */
        suspend fun onLoading(message: String? = null)

        /**
         * 成功
         */
        suspend fun onSuccess(message: String? = null)

        /**
         * 失败
         */
        suspend fun onFailure(throwable: Throwable? = null)
    }

    /**
     * 挂起协程启动
     * @param id 协程ID
     * @param failed 启动失败回调
     * @param complete 启动结束回调
     * @param block 启动块
     */
    fun suspendLaunch(
        id: Any?,
        failed: suspend (LoadStateCallback, Throwable) -> Unit = { _, _ -> },
        complete: suspend () -> Unit = {},
        block: suspend (LoadStateCallback) -> Unit
    ) {
        // All three methods write into the shared map under this call's id, so a later state for
        // the same id replaces the earlier one.
        val callback = object : LoadStateCallback {
            override suspend fun onFailure(throwable: Throwable?) {
                val map = currentLoadStateMap()
                map[id] = LoadState.Failure(id.toString(), throwable?.message)
                // Assigning the same map instance again is what notifies observers. setValue must
                // run on the main thread.
                mutableLoadStates.value = map
            }

            override suspend fun onLoading(message: String?) {
                val map = currentLoadStateMap()
                map[id] = LoadState.Loading(id.toString(), message)
                mutableLoadStates.value = map
            }

            override suspend fun onSuccess(message: String?) {
                val map = currentLoadStateMap()
                map[id] = LoadState.Success(id.toString(), message)
                mutableLoadStates.value = map
            }
        }

        this.viewModelScope.launch {
            try {
                block(callback)
            } catch (e: Exception) {
                failed(callback, e)
            } finally {
                complete()
            }
        }
    }

    /**
     * 协程启动
     * @param block 协程启动块
     * @param error 协程启动异常回调
     * @param complete 协程启动完成回调
     */
    fun launch(
        block: suspend () -> Unit,
        error: suspend (Throwable) -> Unit = {},
        complete: suspend () -> Unit = {}
    ): Job {
        // The Job is returned so the caller can cancel it. Every Throwable is printed and passed
        // to error, and complete runs afterwards either way.
        return this.viewModelScope.launch {
            try {
                block()
            } catch (e: Throwable) {
                e.printStackTrace()
                error(e)
            } finally {
                complete()
            }
        }
    }


    /**
     * 实时加载状态回调
     */
    fun launchLoading(
        id: String,
        failed: suspend (Throwable) -> Unit = {},
        complete: suspend () -> Unit = {},
        block: suspend LoadStateCallback.() -> Unit
    ) {
        // The block runs with this object as its receiver, so it can call onLoading() directly.
        // Only onLoading switches to the Main dispatcher before writing.
        val scope = object : LoadStateCallback {
            override suspend fun onLoading(message: String?) {
                withContext(Dispatchers.Main) {
                    mutableLoadState.value = LoadState.Loading(id, message)
                }
            }

            override suspend fun onSuccess(message: String?) {
                mutableLoadState.value = LoadState.Success(id, message)
            }

            override suspend fun onFailure(throwable: Throwable?) {
                mutableLoadState.value = LoadState.Failure(id, throwable?.message)
            }
        }
        this.viewModelScope.launch {
            try {
                block(scope)
            } catch (e: Throwable) {
                e.printStackTrace()
                failed(e)
            } finally {
                complete()
            }
        }
    }
}
