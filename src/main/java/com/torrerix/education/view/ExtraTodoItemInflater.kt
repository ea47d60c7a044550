/*
 * Wraps EducationItemExtraTodoBinding.inflate as a Function1, so it can be passed wherever a
 * factory from LayoutInflater to binding is expected. It inflates without a parent.
 */
package com.torrerix.education.view

import android.view.LayoutInflater
import com.torrerix.education.databinding.EducationItemExtraTodoBinding
import kotlin.jvm.functions.Function1

// Function reference to EducationItemExtraTodoBinding.inflate, used to create item bindings.
object ExtraTodoItemInflater :
    Function1<LayoutInflater, EducationItemExtraTodoBinding> {

    override fun invoke(inflater: LayoutInflater): EducationItemExtraTodoBinding {
        return EducationItemExtraTodoBinding.inflate(inflater)
    }

}
