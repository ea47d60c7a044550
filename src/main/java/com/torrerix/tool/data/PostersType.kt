/*
 * Four poster kinds, each carrying a title that CipherUtil2.decrypt returns when the enum
 * initialises.
 */
package com.torrerix.tool.data

import unnamed.CipherUtil2

/** The poster kinds and their titles. */
enum class PostersType(val value: String) {
    WELCOME(CipherUtil2.decrypt("")),
    HOME(CipherUtil2.decrypt("")),
    BABY(CipherUtil2.decrypt("")),
    SCHOOL(CipherUtil2.decrypt(""))
}
