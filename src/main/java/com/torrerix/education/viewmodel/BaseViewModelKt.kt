/*
 * Extension helpers for LiveData: observeState forwards one entry of a load-state map by id, and
 * two setters move setValue onto the main dispatcher, one blocking the caller and one suspending
 * it.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.ConcurrentMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

fun LiveData<ConcurrentMap<Any, BaseViewModel.LoadState>>.observeState(
    owner: LifecycleOwner,
    id: Any?,
    observer: (BaseViewModel.LoadState?) -> Unit
) {
    observe(owner) {
        // Passes null to the observer when the map is null or has no entry for id.
        observer(it?.get(id))
    }
}

// Sets the value on the main thread, blocking the caller until it is done.
fun <T> MutableLiveData<T>.safeSetValue(value: T) = runBlocking(Dispatchers.Main.immediate) { setValue(value) }


suspend fun <T> MutableLiveData<T>.suspendSetValue(value: T) = withContext(Dispatchers.Main) { setValue(value) }
