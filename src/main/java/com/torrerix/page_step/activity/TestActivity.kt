/*
 * Hosts a StepFragment: the binding comes from StepActivityTestBinding, and observeAndLoad adds a
 * new fragment to the container view.
 */
package com.torrerix.page_step.activity

import android.view.LayoutInflater
import com.torrerix.component.activity.BaseActivity
import com.torrerix.page_step.databinding.StepActivityTestBinding
import com.torrerix.page_step.fragment.StepFragment

class TestActivity: BaseActivity<StepActivityTestBinding>() {

    override fun inflateBinding(): StepActivityTestBinding {
        return StepActivityTestBinding.inflate(LayoutInflater.from(this))
    }

    override fun observeAndLoad() {
        val fragment = StepFragment()
        // commitAllowingStateLoss lets the add go through even after state was saved; the
        // transaction is then lost if the activity is restored.
        supportFragmentManager.beginTransaction().add(binding.container.id, fragment)
            .commitAllowingStateLoss()
    }


    fun doNothing() {

    }
}
