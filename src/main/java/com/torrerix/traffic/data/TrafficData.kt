package com.torrerix.traffic.data

import com.torrerix.component.data.BaseJsonViewData
import java.io.Serializable

/** Driving-test home of one subject: its question set, rule set and entry images. */
data class DriverTypeExamViewData(
    var dataCode: String = "",
    var ruleDataCode: String = "",
    var simulateExamUrl: String? = null,
    var orderPracticeUrl: String? = null,
    var randomPracticeUrl: String? = null,
    var newOrderOneImg: String? = null,
    var newRandomOneImg: String? = null,
    var lightBroadCastImg: String? = null,
    var voiceSimulateImg: String? = null,
    var newOrderFourImg: String? = null,
    var newRandomFourImg: String? = null,
    var playerIcon: String = "",
) : BaseJsonViewData(), Serializable

/** A subject-one/four question; result: -1 unanswered, 0 wrong, 1 right; selectAnswer the chosen option. */
data class DriverOneAndFourData(
    var id: Int = 0,
    var question: String = "",
    var an1: String = "",
    var an2: String = "",
    var an3: String = "",
    var an4: String = "",
    var answerTrue: String = "",
    var explain: String = "",
    var imageUrl: String = "",
    var type: String = "",
    var result: Int = -1,
    var selectAnswer: String = "",
) : Serializable

/** A picture and its word, the pieces of the sign-boom games. */
data class SmallData(var url: String = "", var text: String = "")

/** A card of the sign-boom matching game: its pair number (sort) and state. */
data class SignBoomStateData(var url: String = "", var text: String = "", var sort: Int = 0, var state: ItemState = ItemState.NORMAL)

enum class ItemState { NORMAL, SELECTED, CORRECT, ERROR }

/** One walk: distance, seconds, calories, level, the minute it started and its steps. */
data class WalkTimeData(
    var km: String = "",
    var time: Int = 0,
    var calories: String = "",
    var level: String = "",
    var startMinute: Int = 0,
    var step: Int = 0,
)

data class WalkDate(var year: Int = 0, var date: String = "", var week: String = "")

/** Walk pages' look. */
data class WalkViewData(var mainColor: String = "#FF4A3D", var secondBackground: String? = null) : BaseJsonViewData(), Serializable

/** A day cell of the walk calendar (0: the empty cells before the 1st). */
data class WalkDataLast(var item: Int = 0)

/** A day's walk target: minutes, calories, steps and miles. */
data class EveryDayTraget(var playTime: Int = 0, var tragetKa: Int = 0, var item: Int = 0, var targetMiles: Int = 0)

data class Alldays(var everyDayTraget: EveryDayTraget = EveryDayTraget(), var date: String = "")

/** An exam score row; isGood is the grade shown for it. */
data class TestScoreData(
    var theme: String = "",
    var date: String = "",
    var score: String = "",
    var isGood: String = "",
    var name: String = "",
    var carType: String = "",
)

data class UseTestScoreData(var userName: String = "", var carType: String = "", var dataList: MutableList<TestScoreData> = mutableListOf())

/** Step count page: today's steps, target (as typed), seconds counted, day of month and whether counting runs. */
data class StepCountData(
    var stepCount: Int = 0,
    var targetStep: String = "",
    var minuteTime: Int = 0,
    var day: Int = 0,
    var start: Boolean = false,
)

data class StepData(var stepUrl: String? = null) : BaseJsonViewData()

/** A day of the step record calendar. */
data class StepCountRecordData(var stepCount: Int = 0, var car: Int = 0, var miles: Double = 0.0, var day: Long = 0L)

/** A food eaten: meal position, name, amount, unit and its calories, protein, fat and carbohydrate. */
data class EnjoyHealthData(
    var type: Int = -1,
    var foodName: String = "",
    var number: Int = 0,
    var unit: String = "",
) {
    var car: Int = 0
    var protein: Int = 0
    var fat: Int = 0
    var c: Int = 0
}

/** Daily limits: calories, protein, fat, carbohydrate. */
data class EnjoyHealthLimitData(var car: Int = 0, var protein: Int = 0, var fat: Int = 0, var c: Int = 0)

data class EverydayChallengeData(var code: String = "") : BaseJsonViewData()

data class RouteRecordData(
    var graphBgUrl: String? = null,
    var graphColor: String = "#FF4A3D",
    var secondBgUrl: String? = null,
    var walkingBgUrl: String? = null,
) : BaseJsonViewData()

data class TouristRatingData(var secondBg: String? = null, var cardUrl: String? = null) : BaseJsonViewData()
