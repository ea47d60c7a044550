/*
 * Supplies a fixed list of fragments to a ViewPager2 by position. Each listed instance is handed
 * out once, and later requests for that position get a fresh copy of the same class.
 */
package com.obraren.game.commongamenew.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentPageAdapter(fragment: FragmentManager, lifecycle: Lifecycle, fragmentList : List<Fragment>) : FragmentStateAdapter(fragment, lifecycle) {
    private val fragments: List<Fragment> = fragmentList
    private val handedOut = HashSet<Int>()

    override fun createFragment(position: Int): Fragment {
        // 每个实例只交出一次；页面被移除后再要时，给同类的新实例，带上原来的参数
        val fragment = fragments[position]
        // HashSet.add returns true only the first time a position is added, so the listed instance
        // itself is returned once.
        if (handedOut.add(position)) return fragment
        // Repeat requests call the public no-arg constructor by reflection, which throws if the
        // class has none. The original arguments bundle is reused.
        return fragment.javaClass.getConstructor().newInstance().apply { arguments = fragment.arguments }
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

}
