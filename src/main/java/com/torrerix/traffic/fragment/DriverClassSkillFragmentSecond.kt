/*
 * Fragment that passes GlideUtils an image URL with the root view as its target, then fills a
 * title and a skill text chosen by an integer argument, exactly as the type-driven branches below
 * decide.
 */
package com.torrerix.traffic.fragment

import android.view.LayoutInflater
import com.torrerix.component.const_.SubSkill
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.GlideUtils
import com.torrerix.traffic.databinding.TrafficFragmentDriverClassSkillSecondBinding
import unnamed.CipherUtil2

class DriverClassSkillFragmentSecond : BaseFragment<TrafficFragmentDriverClassSkillSecondBinding>() {
    override fun createBinding(): TrafficFragmentDriverClassSkillSecondBinding {
        return TrafficFragmentDriverClassSkillSecondBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun initViews() {
        // The URL comes from CipherUtil2 and goes to GlideUtils with binding.root as the target,
        // so the image is applied to the whole layout rather than to a dedicated child view.
        val url = CipherUtil2.decrypt("")
        GlideUtils.loadImage(requireContext(), binding.root, url)
        // A null bundle yields type 1, while a bundle without the key yields 0, and 0 matches no
        // branch.
        val type = arguments?.getInt(CipherUtil2.decrypt("")) ?: 1
        binding.back.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // Types other than 1 or 2 leave the inflated title and skill text unchanged.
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
