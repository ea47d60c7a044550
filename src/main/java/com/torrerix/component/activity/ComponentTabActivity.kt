/*
 * Reads a flag extra that can hide the action bar and a link extra, then puts the fragment
 * UrlRouter builds for that link into the content area.
 */
package com.torrerix.component.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import unnamed.CipherUtil2
import unnamed.UrlRouter

/** Shows the page a link names (UrlRouter.createFragment); started by UrlRouter.startPage with the link extra. */
class ComponentTabActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getBooleanExtra(CipherUtil2.decrypt(""), false)) supportActionBar?.hide()
        // Runs only on first creation: after a restore, the fragment manager brings back the
        // existing fragment, and replacing it here would rebuild it.
        if (savedInstanceState == null) {
            // A missing link becomes an empty string before it reaches UrlRouter.
            val link = intent.getStringExtra(CipherUtil2.decrypt("")) ?: ""
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, UrlRouter.createFragment(link)).commit()
        }
    }
}
