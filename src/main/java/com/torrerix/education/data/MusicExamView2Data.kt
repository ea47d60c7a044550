/*
 * Extends the shared JSON view data with a single string field, str, which is read in the same
 * parse as the base look.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** View data of the second music exam entry (from its JSON): the look plus the entry's text, also the exam's title. */
open class MusicExamView2Data : BaseJsonViewData() {
    var str: String = ""
}
