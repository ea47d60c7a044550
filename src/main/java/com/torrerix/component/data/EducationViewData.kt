/*
 * Three classes only inherit the common look, while KnowledgeQuizViewData adds a quiz type number
 * and a quiz picture address.
 */
package com.torrerix.component.data

// View data parsed from JSON config with Gson; the fields are the ones their readers use.
open class WrongBookViewData : BaseJsonViewData()
open class KnowledgeQuizViewData : BaseJsonViewData() {
    var type: Int = 0
    var quizImgUrl: String = ""
}
open class ACommonData : BaseJsonViewData()
open class ACommonData2 : BaseJsonViewData()
