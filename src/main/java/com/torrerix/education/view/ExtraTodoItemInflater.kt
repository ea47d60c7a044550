package com.torrerix.education.view

import android.view.LayoutInflater
import com.torrerix.education.databinding.EducationItemExtraTodoBinding
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.CipherUtil2

// Function reference to EducationItemExtraTodoBinding.inflate, used to create item bindings.
object ExtraTodoItemInflater :
    Function1<LayoutInflater, EducationItemExtraTodoBinding>,
    FunctionReferenceImpl(
        1,
        EducationItemExtraTodoBinding::class.java,
        CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""),
        0
    ) {

    override fun invoke(inflater: LayoutInflater): EducationItemExtraTodoBinding {
        return EducationItemExtraTodoBinding.inflate(inflater)
    }

}
