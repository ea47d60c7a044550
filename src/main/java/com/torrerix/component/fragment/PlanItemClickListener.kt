package com.torrerix.component.fragment

import android.content.Intent

import com.google.gson.Gson
import com.torrerix.component.activity.CalendarActivity
import com.torrerix.component.adapter.PlanAdapter

import kotlin.jvm.internal.Ref

import unnamed.CipherUtil2

/**
 * Item click listener for PlanAdapter that opens CalendarActivity for the clicked plan.
 *
 * @param intentRef Reference to the intent used for launching CalendarActivity.
 * @param fragment The PlanFragment that owns the plans and the activity launcher.
 */
class PlanItemClickListener(
    private val intentRef: Ref.ObjectRef<Intent>,
    private val fragment: PlanFragment
) : PlanAdapter.OnItemClickListener {

    override fun onItemClick(position: Int) {
        intentRef.element = Intent(fragment.requireContext(), CalendarActivity::class.java)
        val gson = Gson()
        // Serializes the clicked plan to a JSON string using Gson.
        val planJson = gson.toJson(fragment.plans[position])

        // Passes the plan, its position and the background settings
        intentRef.element!!.putExtra(CipherUtil2.decrypt(""), planJson)
        intentRef.element!!.putExtra(CipherUtil2.decrypt(""), position)
        intentRef.element!!.putExtra(CipherUtil2.decrypt(""), fragment.backgroundImg)
        intentRef.element!!.putExtra(CipherUtil2.decrypt(""), fragment.backgroundStartColor)
        intentRef.element!!.putExtra(CipherUtil2.decrypt(""), fragment.backgroundEndColor)

        fragment.activityLauncher.launch(intentRef.element)
    }
}
