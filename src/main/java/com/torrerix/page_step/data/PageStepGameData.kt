package com.torrerix.page_step.data

import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import com.torrerix.component.data.BaseJsonViewData

/** Crash red-packet page: chest, its background and the content image of the reward dialog. */
data class CrashRedPacketData(var chestUrl: String? = null, var bgUrl: String? = null, var conUrl: String? = null) : BaseJsonViewData()

/** Floating red-packet page. */
data class FloatingRedPacketData(var redPacketUrl: String? = null, var titleUrl: String? = null, var conUrl: String? = null) : BaseJsonViewData()

/** Sign-in pages: the packet of a signed day and of a day still to sign. */
data class SignInViewData(var redPackUrl: String? = null, var unSignRedPackUrl: String? = null) : BaseJsonViewData()

/** Game-time page: title and the three looks of a timed packet. */
data class GameTimeViewData(
    var titleUrl: String? = null,
    var rewardUrl: String? = null,
    var haveRewardUrl: String? = null,
    var unRewardUrl: String? = null,
) : BaseJsonViewData()

/** The timed packets of the game-time page. */
enum class RedPacketHourType { MINUTE_5, MINUTE_15, MINUTE_30, HOUR_1, HOUR_2 }

/** Every-day work page: task images, its tabs' links and the page type. */
data class EveryWorkViewData(
    var type: Int = 0,
    var videoUrl: String? = null,
    var signInUrl: String? = null,
    var titleUrl: String? = null,
    var tab: String? = null,
    var tabUrl: String? = null,
    var tab2Url: String? = null,
) : BaseJsonViewData()

/** One task row of the every-day work page. */
data class EveryWorkData(
    val title: String,
    val content: String,
    val iv: String,
    val themeColor: String = "#FF4A3D",
    val contentColor: Int = Color.GRAY,
)

/** Puzzle page and its list of puzzle images. */
data class PuzzleViewData(var titleUrl: String? = null, var redPacketUrl: String? = null) : BaseJsonViewData()

data class PuzzleListData(var puzzleUrl: String? = null)

/** A cut piece of the puzzle image and its right place. */
data class PuzzleData(val index: Int, val bitmap: Bitmap)

/** The view showing a piece, with the place of the piece it shows. */
data class PuzzleImgData(val index: Int, val image: ImageView)

/** Spot-the-differences page. */
data class SpotDifferencesViewData(var tipImgUrl: String? = null) : BaseJsonViewData()

/** Top-genius game page and its game list. */
data class TopGeniusGameViewData(var redPacketUrl: String? = null, var conUrl: String? = null) : BaseJsonViewData()

data class TopGeniusListData(var title: String? = null, var content: String? = null, var iv: String? = null, var jumpUrl: String = "")

/** Idiom-guess page and its idioms (the idiom and its picture). */
data class IdiomGuessViewData(var tipsUrl: String? = null) : BaseJsonViewData()

data class IdiomGuessData(val resName: String? = null, val resUrl: String? = null)

/** Step view page look. */
data class StepViewStyleData(var bgUrl: String? = null, var manIv: String? = null) : BaseJsonViewData()
