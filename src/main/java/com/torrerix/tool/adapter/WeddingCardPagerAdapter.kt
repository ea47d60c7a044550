/*
 * Serves a fixed fragment list as pages by position; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
 * only the shown page reaches the resumed state.
 */
package com.torrerix.tool.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** The pages of the wedding-card view's tabs. */
class WeddingCardPagerAdapter(fm: FragmentManager, private val pages: List<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount() = pages.size

    override fun getItem(position: Int) = pages[position]
}
