/*
 * Subclasses App only to create content providers before App.onCreate runs; after that, the app
 * starts through App as usual.
 */
package com.ralravio.jxhbf

import android.content.pm.PackageManager

/** Robolectric starts the app through this class (its "Test" + Application name rule). Android creates the manifest's
 *  content providers before Application.onCreate; Robolectric creates one only when its authority is asked for, so
 *  this asks for each first, in the manifest's order. */
class TestApp : App() {
    override fun onCreate() {
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers
            .forEach { contentResolver.acquireContentProviderClient(it.authority)?.close() }
        // Runs last, so every provider exists when App.onCreate starts.
        super.onCreate()
    }
}
