/*
 * Hosts a page for a URL passed as a string extra. A missing or blank value shows a short toast
 * and closes the activity; otherwise, the fragment built by UrlRouter.createFragment fills the
 * root view.
 */
package com.torrerix.education.activity

import android.view.LayoutInflater
import android.widget.Toast
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.databinding.EducationActivityZhengDaContentBinding
import unnamed.CipherUtil2
import unnamed.UrlRouter

class ZhengDaContentActivity : BaseActivity<EducationActivityZhengDaContentBinding>() {
    private lateinit var content: String

    override fun createViewBinding(): EducationActivityZhengDaContentBinding {
        return EducationActivityZhengDaContentBinding.inflate(LayoutInflater.from(this))
    }

    override fun initContent() {
        val url = intent.getStringExtra(CipherUtil2.decode(""))?.takeIf { it.isNotBlank() }
        if (url == null) {
            Toast.makeText(this, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        content = url
        // replace removes any fragment already in the root container before adding the routed one.
        supportFragmentManager.beginTransaction()
            .replace(binding.root.id, UrlRouter.createFragment(content))
            .commit()
    }
}
