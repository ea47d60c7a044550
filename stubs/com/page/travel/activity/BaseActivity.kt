// Stand-in for com.page.travel.activity.BaseActivity of the maker's travel SDK (not served): the app's own
// com.torrerix.component.activity.BaseActivity, plus the set-up hook name the travel screens use.
package com.page.travel.activity

import android.os.Bundle
import androidx.viewbinding.ViewBinding

abstract class BaseActivity<VB : ViewBinding> : com.torrerix.component.activity.BaseActivity<VB>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    open fun initData() {}
}
