/*
 * Tracks whether the whole process is in the foreground from ProcessLifecycleOwner events; one
 * shared instance is made on first request.
 */
package com.dalvaza.start.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

/** Follows whether the app process is in the foreground, for the start chain. */
class YuGuStartAppLifecycle private constructor() : LifecycleEventObserver {

    /**
     * False until registerObserver has run and the first ON_START arrives.
     */
    var isForeground = false
        private set

    fun registerObserver() {
        // Must run on the main thread; adding replays the current state, so ON_START arrives at
        // once if the app is already started.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) isForeground = true
        if (event == Lifecycle.Event.ON_STOP) isForeground = false
    }

    companion object {
        private val instance by lazy { YuGuStartAppLifecycle() }

        @JvmStatic
        fun getInstanceLazy(): YuGuStartAppLifecycle = instance
    }
}
