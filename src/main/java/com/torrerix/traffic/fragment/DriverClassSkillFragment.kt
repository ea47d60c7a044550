/*
 * Shows a skill text and matching title chosen by an integer type argument, with a back button
 * that defers to the activity.
 */
package com.torrerix.traffic.fragment

import android.view.LayoutInflater
import com.torrerix.component.const_.SubSkill
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.traffic.databinding.TrafficFragmentDriverClassSkillBinding
import unnamed.CipherUtil2

class DriverClassSkillFragment : BaseFragment<TrafficFragmentDriverClassSkillBinding>() {
    override fun onViewInflate() {
        // Falls back to 1 only when arguments are missing; any type other than 1 or 2 leaves the
        // layout's default title and text.
        val type = arguments?.getInt(CipherUtil2.decrypt(""))?:1
        binding.back.setOnClickListener {
            requireActivity().onBackPressed()
        }
        if (type ==1){
            binding.title.text = CipherUtil2.decrypt("")
            binding.skill.text = SubSkill.sub1
        }else if (type ==2){
            binding.title.text = CipherUtil2.decrypt("")
            binding.skill.text = SubSkill.sub2

        }
    }

    override fun inflateBinding(): TrafficFragmentDriverClassSkillBinding {
        return TrafficFragmentDriverClassSkillBinding.inflate(LayoutInflater.from(requireContext()))
    }
}
