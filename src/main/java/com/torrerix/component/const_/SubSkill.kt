/*
 * Both texts are computed once, on first use of the object, by CipherUtil2.decrypt.
 */
package com.torrerix.component.const_

import unnamed.CipherUtil2

/** The exam-skill texts of subject one and subject four. */
object SubSkill {
    val sub1: String = CipherUtil2.decrypt("")
    val sub2: String = CipherUtil2.decrypt("")
}
