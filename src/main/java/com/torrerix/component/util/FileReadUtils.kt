/*
 * Reads with a passed context or, failing that, the one saved by any of the init aliases.
 */
package com.torrerix.component.util

import android.content.Context

/** Reads bundled asset files (the question banks and word lists) as text; remembers the application context. */
object FileReadUtils {
    private var appContext: Context? = null

    /**
     * The application context is kept so no Activity is held; a null argument leaves the saved
     * context in place.
     */
    @JvmStatic fun init(context: Context?) { if (context != null) appContext = context.applicationContext }
    @JvmStatic fun setup(context: Context?) = init(context)
    @JvmStatic fun setContext(context: Context?) = init(context)
    @JvmStatic fun initContext(context: Context?) = init(context)
    @JvmStatic fun initialize(context: Context?) = init(context)
    @JvmStatic fun setApplication(context: Context?) = init(context)

    @JvmStatic
    fun readFile(context: Context?, fileName: String): String {
        // A passed context wins over the saved one, and with neither this throws; the whole asset
        // is read as UTF-8 and use closes the reader.
        val ctx = context ?: appContext ?: throw IllegalStateException("FileReadUtils has no context")
        return ctx.assets.open(fileName).bufferedReader().use { it.readText() }
    }

    @JvmStatic fun readFileText(context: Context?, fileName: String) = readFile(context, fileName)
    @JvmStatic fun readText(context: Context?, fileName: String) = readFile(context, fileName)
    @JvmStatic fun readAssetFile(context: Context?, fileName: String) = readFile(context, fileName)
}
