/*
 * Every property here is a var with a default: an empty string, false, 0 or null. A key absent
 * from the JSON leaves that default in place, because each class has a no-argument constructor.
 * ReactionTrainViewData and ReactionTrainAdapterViewData get theirs from parameters that all have
 * defaults. All the classes are open and extend BaseJsonViewData, so the shared look fields arrive
 * in the same parse, and a screen's class can be extended further.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

// View data of the education screens, parsed from their JSON config with Gson; the fields are the ones their readers use.
open class KnowledgeParkourViewData : BaseJsonViewData() {
    /**
     * These are picture sources for the game's background, obstacle, moving player and empty
     * state; each stays empty until the JSON sets it.
     */
    var gameBg: String = ""
    var obstacle: String = ""
    var playerMove: String = ""
    var emptyImgUrl: String = ""
}
open class JianLiViewData : BaseJsonViewData() {
    var photoImgUrl: String = ""
}
open class StepByEnglishViewData : BaseJsonViewData() {
    var stepByImgUrl: String = ""
    var clozeImgUrl: String = ""
    var translateImgUrl: String = ""
}
open class WrongNotesViewData : BaseJsonViewData() {
    var addNoteContainerColor: String = ""
    var addNoteBookIconUrl: String = ""
}
open class StudyColumnViewData : BaseJsonViewData() {
    var poemImg: String = ""
    var primaryIdiomImg: String = ""
    var primaryPoemImg: String = ""
    var juniorIdiomImg: String = ""
    var juniorPoemImg: String = ""
    var highIdiomImg: String = ""
    var highPoemImg: String = ""
    var analysisBgImgUrl: String = ""
    var event: String = ""
}
/**
 * exeType is a constructor property with default 0, so code can set it on creation while a
 * no-argument constructor still exists for parsing.
 */
open class ReactionTrainViewData(var exeType: Int = 0) : BaseJsonViewData() {
    /**
     * These result fields are strings here, while ReactionTrainScoreData holds reactTime and
     * handSpeed as Double and wrongTimes as Int, so values must be converted between the two.
     */
    var reactTime: String = ""
    var handSpeed: String = ""
    var wrongTimes: String = ""
    var score: String = ""
    var size: String = ""
}
/**
 * Adds no fields beyond the base class; the type alone tells this screen's data apart.
 */
open class IdiomNoteViewData : BaseJsonViewData()
open class IdiomLearnViewData : BaseJsonViewData() {
    var dataCode: String = ""
    var signImgUrl: String = ""
    var pbBackgroundColor: String = ""
}
open class AnswerViewData : BaseJsonViewData() {
    /**
     * Int? with default 1: an absent key keeps 1, but an explicit JSON null makes it null, so
     * readers must handle null.
     */
    var isDetail: Int? = 1
    /**
     * These feature switches are each off unless the JSON turns them on.
     */
    var canTip: Boolean = false
    var canStar: Boolean = false
    var canMemorize: Boolean = false
    var hasNote: Boolean = false
    var hasStar: Boolean = false
    var hasWrong: Boolean = false
    var canKill: Boolean = false
}
open class RhythmPracticeViewData : BaseJsonViewData() {
    var lowImgUrl: String = ""
    var middleImgUrl: String = ""
    var highImgUrl: String = ""
}
open class GoldTopTimerViewData : BaseJsonViewData() {
    var addImgUrl: String = ""
    var editImgUrl: String = ""
}
open class JiXiangRedBagPackageViewData : BaseJsonViewData() {
    var lastImgUrl: String = ""
    var nextImgUrl: String = ""
    var download: String = ""
}
open class ConsultSearchViewData : BaseJsonViewData() {
    /**
     * An Int rather than a Boolean, so the JSON must give a number here; it is 0 when absent.
     */
    var isCollect: Int = 0
}
open class AIIdiomViewData : BaseJsonViewData() {
    var frontImgUrl: String = ""
    var frontBtnIMGUrl: String = ""
}
open class ZhiZhiViewData : BaseJsonViewData() {
    var addImgUrl: String = ""
}
open class ZhengFengExmViewData : BaseJsonViewData() {
    /**
     * detail is an Int, unlike the Boolean isDetail of GoldTopExmViewData and the Int? isDetail of
     * AnswerViewData.
     */
    var detail: Int = 0
    var canKill: Boolean = false
    var canMemorize: Boolean = false
    var starImgUrl: String = ""
    var wrongImgUrl: String = ""
    var killImgUrl: String = ""
    var progressImgUrl: String = ""
    var goImgUrl1: String = ""
    var goImgUrl2: String = ""
    var docColor: String = ""
    /**
     * tiku1, tiku2 and tiku3 are three independent strings, each empty unless the JSON sets it.
     */
    var tiku1: String = ""
    var tiku2: String = ""
    var tiku3: String = ""
}
open class StudyPlanViewData : BaseJsonViewData()
open class LeaningBottleViewData : BaseJsonViewData() {
    var lowImgUrl: String = ""
    var midImgUrl: String = ""
    var higImgUrl: String = ""
    var empImgUrl: String = ""
}
open class ExtraTodoViewData : BaseJsonViewData() {
    var surfaceColor: String = ""
    var containerColor: String = ""
    var tipTextColor: String = ""
}
open class DailyNewIdiomViewData : BaseJsonViewData() {
    var iconImgUrl: String = ""
    var lineImgUrl: String = ""
    var frontImgUrl: String = ""
}
open class StepMusicExmViewData : BaseJsonViewData() {
    var history: String = ""
    var collect: String = ""
    var mistakes: String = ""
}
open class StepActiveViewData : BaseJsonViewData() {
    /**
     * Four pairs, unImgUrlN and imgUrlN, matched by their digit from 1 to 4.
     */
    var unImgUrl1: String = ""
    var imgUrl1: String = ""
    var unImgUrl2: String = ""
    var imgUrl2: String = ""
    var unImgUrl3: String = ""
    var imgUrl3: String = ""
    var unImgUrl4: String = ""
    var imgUrl4: String = ""
    var clockImgUrl: String = ""
}
open class IdiomLineViewData : BaseJsonViewData() {
    var code: String = ""
}
open class IdiomAccViewData : BaseJsonViewData()
open class CheckInDiaryViewData : BaseJsonViewData() {
    var docColor: String = ""
}
open class TopGeniusIQViewData : BaseJsonViewData() {
    var itemColor: String = ""
    var docImgUrl: String = ""
    var containerImgUrl: String = ""
    var progressBackColor: String = ""
    var progressColor: String = ""
    var button1ImgUrl: String = ""
    var button2ImgUrl: String = ""
}
open class TopGeniusCountViewData : BaseJsonViewData() {
    var docImgUrl: String = ""
    var countContainerImgUrl: String = ""
    var countItemColor: String = ""
}
open class StepMusicStudyViewData : BaseJsonViewData() {
    var actBackImgUrl: String = ""
    var pointImgUrl: String = ""
    var docImgUrl: String = ""
}
/**
 * number is a read-only constructor property and state a mutable one, both defaulting to 0, so an
 * item can be built in code and then change state.
 */
open class ReactionTrainAdapterViewData(val number: Int = 0, var state: Int = 0) : BaseJsonViewData()
open class QuizAnsViewData : BaseJsonViewData() {
    /**
     * Nullable with a null default, unlike the empty-string defaults elsewhere, so readers must
     * handle an absent title or color.
     */
    var cardTitle: String? = null
    var titleColor: String? = null
}
open class InkPieceIdiomViewData : BaseJsonViewData() {
    var itemImgUrl: String = ""
    var itemPickedImgUrl: String = ""
    var containerImgUrl: String = ""
    var titleColor: String = ""
}
open class IdiomTrainsViewData : BaseJsonViewData() {
    var code: String = ""
}
open class ExcellencePlanViewData : BaseJsonViewData() {
    var type1: String = ""
    var type2: String = ""
    var type3: String = ""
    var type4: String = ""
}
open class BaseTiKuViewData : BaseJsonViewData() {
    /**
     * A single string here, where ZhengFengExmViewData has three numbered ones.
     */
    var tiku: String = ""
}
open class ZhuangYuanAnswerViewData : BaseJsonViewData() {
    var hasNumber: Boolean = false
}
open class ZhengDaAnswersViewData : BaseJsonViewData()
open class XianFengLianXiExamViewData : BaseJsonViewData() {
    var computerTabUrl: String = ""
    var teacherTabUrl: String = ""
    var englishTabUrl: String = ""
    var driverTabUrl: String = ""
    /**
     * Int? defaulting to null, so it is null whenever the JSON leaves it out.
     */
    var isShowTitle: Int? = null
}
open class TopGeniusTwoGameViewData : BaseJsonViewData() {
    /**
     * Int? defaulting to null, like isShowTitle, so a reader must check for null before use.
     */
    var tips: Int? = null
    var docImgUrl: String = ""
    var twoGamesContainerImgUrl: String = ""
}
open class TodayXiaoLvViewData : BaseJsonViewData() {
    var higImgUrl: String = ""
    var midImgUrl: String = ""
    var lowImgUrl: String = ""
}
open class PhotoGuessIdiomViewData : BaseJsonViewData()
open class MusicTheoryViewData : BaseJsonViewData() {
    var pointImgUrl: String = ""
}
open class LearnPlanViewData : BaseJsonViewData() {
    var planCardUrl: String = ""
    var planUrl: String = ""
    var honorUrl: String = ""
    var powerUrl: String = ""
    /**
     * The three Grey addresses pair with the three plain ones below, matched by their digit.
     */
    var continualUrl1Grey: String = ""
    var continualUrl2Grey: String = ""
    var continualUrl3Grey: String = ""
    var continualUrl1: String = ""
    var continualUrl2: String = ""
    var continualUrl3: String = ""
}
open class InkImgIdiomViewData : BaseJsonViewData() {
    var itemPickedImgUrl: String = ""
    var itemImgUrl: String = ""
    var titleColor: String = ""
    var containerImgUrl: String = ""
}
open class InkBindBoxViewData : BaseJsonViewData() {
    var buttonImgUrl2: String = ""
    var buttonImgUrl1: String = ""
    var titleColor: String = ""
    var container1Color: String = ""
}
open class IdiomFIndMistakesViewData : BaseJsonViewData()
open class IdiomDataStatisticsViewData : BaseJsonViewData() {
    var statisticsBgImg: String = ""
    var lineBgImg: String = ""
    var achieveImg: String = ""
    var timeIcon: String = ""
    var idiomIcon: String = ""
    var poemIcon: String = ""
    var trophyGrayImg: String = ""
    var trophyImg: String = ""
}
open class IdiomBannerViewData : BaseJsonViewData()
open class IdiomAdjustViewData : BaseJsonViewData()
open class GoldTopExmViewData : BaseJsonViewData() {
    /**
     * A Boolean here, while AnswerViewData keeps a property of the same name as Int?, so each JSON
     * must use the matching type.
     */
    var isDetail: Boolean = false
    var classType: Int = 0
}
open class GeometricToolkitViewData : BaseJsonViewData() {
    var mainTitleUrl: String = ""
    var mainIconUrl: String = ""
    var mainUrl: String = ""
    var mainBgColor: String = ""
}
open class FastComputeViewData : BaseJsonViewData() {
    var type: String = ""
}
open class ExtraTodoCountdownViewData : BaseJsonViewData() {
    var buttonColor: String = ""
    var surfaceColor: String = ""
    var borderColor: String = ""
}
open class EverydayLearnIdiomViewData : BaseJsonViewData()
open class EverydayIdiomPoemViewData : BaseJsonViewData() {
    var everydayIdiomImg: String = ""
    var everydayPoemImg: String = ""
    var analysisBgImgUrl: String = ""
}
open class DynastyIdiomViewData : BaseJsonViewData()
open class DragIdiomViewData : BaseJsonViewData() {
    var leftEyeImg: String = ""
    var rightEyeImg: String = ""
    var dragImg: String = ""
    var dragBgImg: String = ""
    var guideFinger: String = ""
}
open class DailyCheckInViewData : BaseJsonViewData() {
    var checkImgUrl: String = ""
    var containerImgUrl: String = ""
    var iconImgUrl: String = ""
}
open class AnswerScaffoldViewData : BaseJsonViewData() {
    var canTip: Boolean = false
    var hasBack: Boolean = false
    /**
     * Nullable, so an absent key gives null, while title falls back to an empty string.
     */
    var answersKey: String? = null
    var title: String = ""
}
open class CollegeQueryViewData : BaseJsonViewData()
