package com.torrerix.traffic.data

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.torrerix.component.data.BaseJsonViewData
import java.io.Serializable

/** Driving lesson / class pages: entry images of order practice, wrong questions, the 100 picked questions, skills. */
open class DriverLessonViewData(
    var orderImgUrl: String? = null,
    var wrongImgUrl: String? = null,
    var choose100ImgUrl: String? = null,
    var skillImgUrl: String? = null,
) : BaseJsonViewData(), Serializable

/** Driving class page: the lesson entries plus the must-learn and simulated-exam entries. */
class DriverClassViewData(
    var mustUrl: String? = null,
    var mustJumpUrl: String? = null,
    var simulationUrl: String? = null,
    var simulateJumpUrl: String? = null,
    var wrongSetEnable: Boolean = true,
) : DriverLessonViewData()

/** Exercise view: subject (1 or 4) and exercise type. */
data class DriverExeViewData(var sub: Int? = null, var type: Int? = null) : BaseJsonViewData()

/** Exam prediction page. */
class DriverExamViewData : BaseJsonViewData(), Serializable

/** A finished simulated exam: score, wrong and unanswered counts, date. */
data class DriverExamViewDataType(var score: String = "0", var wrong: String = "0", var noneDo: String = "0", var date: String = "")

/** Pass-subject pages: which subject (2, 3 or 4). */
data class DriverPassSubsViewData(var subject: Int = 2) : BaseJsonViewData()

/** Subject-two skills: items with their tips. */
class DriverTwoData : ArrayList<DriverTwoDataItem>()

data class DriverTwoDataItem(var title: String = "", var icon: String = "", var data: List<DriverTwoTip>? = null) : Serializable

data class DriverTwoTip(var titleSecond: String = "", var tip: String = "", var dataSecond: List<DriverTwoTipPoint> = emptyList()) :
    Serializable

/** A numbered point under a tip, with its picture when it has one. */
data class DriverTwoTipPoint(var titleThird: String = "", var imgUrl: String = "") : Serializable

/** Voice broadcast: the light-exam voice items. */
class DriverVoiceData : ArrayList<DriverVoiceDataItem>()

data class DriverVoiceDataItem(var title: String = "", var voiceUrl: String = "")

/** Exam rules: a rule row and the fetched rule list. */
/** Rows of a rule page: titles (item type 1) and numbered contents (item type 2). */
sealed class DriverTypRuleRvData(private val type: Int) : MultiItemEntity {
    override val itemType: Int get() = type
    data class Title(val title: String) : DriverTypRuleRvData(1)
    data class Content(val id: String, val content: String) : DriverTypRuleRvData(2)
    data class RuleTitle(val title: String) : DriverTypRuleRvData(1)
    data class RuleContent(val content: String) : DriverTypRuleRvData(2)
}

data class DriverTypeRuleFetchData(var ruleTitle: String = "", var ruleContent: String = "") : Serializable

/** Lucky calendar: the day's almanac and the season images. */
data class LuckyCalendarData(
    var year: String = "", var month: String = "0", var day: String = "",
    var animal: String = "", var lMonth: String = "", var lDate: String = "",
    var gzYear: String = "", var gzMonth: String = "", var gzDate: String = "",
    var suit: String = "", var avoid: String = "",
)

data class LuckyRemoveCalendarViewData(
    var selectSpringUrl: String? = null, var selectSummerUrl: String? = null,
    var selectAutumnUrl: String? = null, var selectWinterUrl: String? = null,
    var unselectSpringUrl: String? = null, var unselectSummerUrl: String? = null,
    var unselectAutumnUrl: String? = null, var unselectWinterUrl: String? = null,
) : BaseJsonViewData()
