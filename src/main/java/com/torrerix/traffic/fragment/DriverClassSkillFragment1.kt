/*
 * Fragment that fills a title and a skill text according to an integer argument and sends back
 * clicks to the host activity's back handling.
 */
package com.torrerix.traffic.fragment

import android.view.LayoutInflater
import com.torrerix.component.const_.SubSkill
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.traffic.databinding.TrafficFragmentDriverClassSkill1Binding
import unnamed.CipherUtil2

class DriverClassSkillFragment1 : BaseFragment<TrafficFragmentDriverClassSkill1Binding>() {
    override fun createBinding(): TrafficFragmentDriverClassSkill1Binding {
        return TrafficFragmentDriverClassSkill1Binding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun initViews() {
        // With no arguments bundle the type falls back to 1, but a bundle that lacks the key gives
        // getInt's default of 0, which matches no branch below.
        val type = arguments?.getInt(CipherUtil2.decrypt("")) ?:1
        binding.back.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // Any type other than 1 or 2 leaves the title and skill views as the layout inflated them.
        when (type) {
            1->{
                binding.title.text = CipherUtil2.decrypt("")
                binding.skill.text = SubSkill.sub1
            }
            2->{
                binding.title.text = CipherUtil2.decrypt("")
                binding.skill.text = SubSkill.sub2
            }
        }
    }
}
