/*
 * Pairs each name that DriverClassActivity can receive in its intent with the navigation-graph id
 * it opens. The sealed class keeps the set of destinations closed, and every object except
 * Exercises2 builds its description through CipherUtil.decrypt when first accessed. Descriptions
 * should differ, because the activity's when takes the first branch whose description equals the
 * requested name.
 */
package com.torrerix.traffic.activity

import com.torrerix.traffic.R
import unnamed.CipherUtil

sealed class DriverClassFragmentDestination private constructor(val description: String, val destination: Int) {
    object Entry : DriverClassFragmentDestination(CipherUtil.decrypt(""), R.id.ExerciseEntryFragment)

    object Exercises : DriverClassFragmentDestination(CipherUtil.decrypt(""), R.id.DriverExercisesFragment)

    object Skill : DriverClassFragmentDestination(CipherUtil.decrypt(""), R.id.DriverSkillFragment)

    object Wrong : DriverClassFragmentDestination(CipherUtil.decrypt(""), R.id.DriverClassWrongFragment)

    object Entry1 : DriverClassFragmentDestination(CipherUtil.decrypt(""), R.id.ExerciseEntryFragment1)

    object Skill1 : DriverClassFragmentDestination(CipherUtil.decrypt(""), R.id.DriverSkillFragment1)

    object Wrong1 : DriverClassFragmentDestination(CipherUtil.decrypt(""), R.id.DriverClassWrongFragment1)

    object Entry2 : DriverClassFragmentDestination(CipherUtil.decrypt(""), R.id.ExerciseEntryFragmentSecond)

    object Exercises2 : DriverClassFragmentDestination(" ", R.id.DriverExercisesFragmentSecond)

    object Skill2 : DriverClassFragmentDestination(CipherUtil.decrypt(""), R.id.DriverSkillFragmentSecond)

    object Wrong2 : DriverClassFragmentDestination(CipherUtil.decrypt(""), R.id.DriverClassWrongFragmentSecond)
}
