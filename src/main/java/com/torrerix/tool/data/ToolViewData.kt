/*
 * Each class is a mutable bean for one tool screen or view, extending BaseJsonViewData and filled
 * from that view's JSON. All properties are vars with defaults, so a bean can be built empty and
 * assigned field by field, and queryTime is the only one typed nullable. Colours are held as
 * strings rather than colour ints, so a reader parses them before drawing. The beans share no
 * state with one another and need no call order.
 */
package com.torrerix.tool.data

import com.torrerix.component.data.BaseJsonViewData

/** Looks of the tool screens and views, parsed from their JSON: colours and picture addresses. */
class AccountBooksViewData : BaseJsonViewData() {
    var emptyImgUrl: String = ""
}

/**
 * Holds a single audio address and nothing else.
 */
class AudioViewData : BaseJsonViewData() {
    var audioUrl: String = ""
}

/**
 * Three picture addresses and no colours.
 */
class BlessingSayingViewData : BaseJsonViewData() {
    var addImgUrl: String = ""
    var empImgUrl: String = ""
    var iconImgUrl: String = ""
}

/**
 * Two display names, one for each of two types, and no pictures.
 */
class CVGoodSayingViewData : BaseJsonViewData() {
    var type1Name: String = ""
    var type2Name: String = ""
}

/**
 * Mixes a colour string, a picture address, a string state and an Int flag.
 */
class CoverMallViewData : BaseJsonViewData() {
    var docColor: String = ""
    /**
     * An Int rather than a Boolean, so whatever number arrives is kept as it is.
     */
    var flag: Int = 0
    var imgUrl: String = ""
    var state: String = ""
}

class CreateHappyViewData : BaseJsonViewData() {
    var diyImgUrl: String = ""
    var historyImgUrl: String = ""
    var unFinishImgUrl: String = ""
}

class CreationCenterViewData : BaseJsonViewData() {
    var docColor: String = ""
    var empImgUrl: String = ""
}

class DailyDrinkWaterViewData : BaseJsonViewData() {
    var addIcon: String = ""
    var docColor: String = ""
    var empImgUrl: String = ""
    var pencilImgUrl: String = ""
}

/**
 * Seven picture addresses covering the screen, its button, containers and dialog.
 */
class DailyGoodBagViewData : BaseJsonViewData() {
    var btmImgUrl: String = ""
    var btnImgUrl: String = ""
    var container1ImgUrl: String = ""
    var dialogBtnImgUrl: String = ""
    var dialogDismissImgUrl: String = ""
    var dialogImgUrl: String = ""
    var redBagImgUrl: String = ""
}

/**
 * Its single property is nullable, unlike every other property in these beans.
 */
class FlightViewData : BaseJsonViewData() {
    /**
     * Null until a number is assigned, so readers can tell an unset value from zero.
     */
    var queryTime: Int? = null
}

class FuKangLiveAndDietViewData : BaseJsonViewData() {
    var dietImgUrl: String = ""
    var empImgUrl: String = ""
    var lightImgUrl: String = ""
    var liveImgUrl: String = ""
    var unLightImgUrl: String = ""
}

class FuKangStateViewData : BaseJsonViewData() {
    var docColor: String = ""
    var empImgUrl: String = ""
    var kidsImgUrl: String = ""
    var photoImgUrl: String = ""
}

class FuLeToolViewData : BaseJsonViewData() {
    var sleepCircleImgUrl: String = ""
    var sleepIconUrl: String = ""
}

class FuYueWorkShopViewData : BaseJsonViewData() {
    var blessingImgUrl: String = ""
    var dailyImgUrl: String = ""
    var dailyJumpUrl: String = ""
    var docColor: String = ""
    var recordImgUrl: String = ""
    var redBagImgUrl: String = ""
}

class GashaponMachineViewData : BaseJsonViewData() {
    var btnImgUrl: String = ""
    var cloudImgUrl: String = ""
    var empImgUrl: String = ""
    var machiImgUrl: String = ""
}

/**
 * Five picture strings, a colour string and an Int flag.
 */
class GiftMoneyViewData : BaseJsonViewData() {
    var cntImg: String = ""
    var docColor: String = ""
    var emptyImg: String = ""
    var iconImg: String = ""
    /**
     * An Int, not a Boolean; readers compare the number themselves.
     */
    var isOld: Int = 0
    var receiveImg: String = ""
    var sendImg: String = ""
}

class GoodDayNoteViewData : BaseJsonViewData() {
    var empImgUrl: String = ""
    var title: String = ""
}

class HappinessWordsViewData : BaseJsonViewData() {
    /**
     * A code string kept beside the title.
     */
    var dataCode: String = ""
    var title: String = ""
}

class HappyCardViewData : BaseJsonViewData() {
    var btnImgUrl: String = ""
    var cardImgUrl: String = ""
    var docColor: String = ""
    var loveImgUrl: String = ""
}

class HappyStoryViewData : BaseJsonViewData() {
    var addImgUrl: String = ""
    var changeImgUrl: String = ""
    var container2ImgUrl: String = ""
    var containerImgUrl: String = ""
    var editImgUrl: String = ""
    var empImgUrl: String = ""
    /**
     * The only colour in a class otherwise made of picture addresses.
     */
    var textColor: String = ""
}

class HeightPredictionViewData : BaseJsonViewData() {
    var img1Url: String = ""
    var img2Url: String = ""
}

class ImgSelectViewData : BaseJsonViewData() {
    var coverImgUrl: String = ""
    var docColor: String = ""
    var empImgUrl: String = ""
    var title: String = ""
}

class LuckyDrawViewData : BaseJsonViewData() {
    var bottomImgUrl: String = ""
    var btnImgUrl: String = ""
    var centerImgUrl: String = ""
    var empImgUrl: String = ""
    var goImgUrl: String = ""
    var roundImgUrl: String = ""
}

/**
 * Four colour strings and no pictures.
 */
class NewCVViewData : BaseJsonViewData() {
    var contentColor: String = ""
    var copyBgColor: String = ""
    var copyTextColor: String = ""
    var titleColor: String = ""
}

class NewRedPacketReminderViewData : BaseJsonViewData() {
    var btn1ImgUrl: String = ""
    var btn2ImgUrl: String = ""
    var containerImgUrl: String = ""
    var soundImgUrl: String = ""
    var teachContentUrl: String = ""
    var teachImgUrl: String = ""
}

class OpenHappyCalendarViewData : BaseJsonViewData() {
    var addIconUrl: String = ""
    /**
     * An Int flag rather than a Boolean, read as a plain number.
     */
    var isBig: Int = 0
    var toTodayIconUrl: String = ""
}

class OpenHappyRedViewData : BaseJsonViewData() {
    var redImgUrl: String = ""
}

class PregnancyDietPlanViewData : BaseJsonViewData() {
    var empImgUrl: String = ""
}

class PregnantReportViewData : BaseJsonViewData() {
    var coverImgUrl: String = ""
    var empImgUrl: String = ""
    var titleStr: String = ""
}

class PregnantWomenInfoViewData : BaseJsonViewData() {
    var coverImgUrl: String = ""
}

class RedBagMemoryViewData : BaseJsonViewData() {
    var addCoverImgUrl: String = ""
    var btnImgUrl: String = ""
    var empImgUrl: String = ""
    var searchImgUrl: String = ""
}

/**
 * The largest bean here: two colours and seven picture addresses.
 */
class RedBagTurnTableViewData : BaseJsonViewData() {
    var bigBtnUrl: String = ""
    var collectUrl: String = ""
    var docColor1: String = ""
    var docColor2: String = ""
    var empImgUrl: String = ""
    var historyUrl: String = ""
    var jiantouImgUrl: String = ""
    var lowTableImgUrl: String = ""
    var roundImgUrl: String = ""
}

class RedPacketViewData : BaseJsonViewData() {
    var title: String = ""
}

class RedPacketWorkShopViewData : BaseJsonViewData() {
    var customUrl: String = ""
    var editUrl: String = ""
    var workUrl: String = ""
}

class RedPckRecordViewData : BaseJsonViewData() {
    /**
     * An id held as a string, never parsed to a number here.
     */
    var id: String = ""
}

class SaveMoneyCanViewData : BaseJsonViewData() {
    var dialogTitleImgUrl: String = ""
    var docColor: String = ""
    var empImgUrl: String = ""
    var goldPigImgUrl: String = ""
    var img1Url: String = ""
    var tag: String = ""
}

class ScratchRedBagViewData : BaseJsonViewData() {
    var collectImgUrl: String = ""
    var historyImgUrl: String = ""
    var scratchImgUrl: String = ""
    var tigerImgUrl: String = ""
}

class SimpleWeatherViewData : BaseJsonViewData() {
    var textColor: String = ""
    /**
     * A plain string here, whereas SimpleWeatherData.Data holds weatherToday as a nested Today
     * object.
     */
    var weatherToday: String = ""
}

/**
 * Mixes colours, labels, an icon pair, an Int length and a raw string payload.
 */
class WeddingCardViewData : BaseJsonViewData() {
    var boxColor: String = ""
    var containerColor: String = ""
    var containerSecondColor: String = ""
    var customContainerActionIconUrl: String = ""
    var customContainerActionLabel: String = ""
    /**
     * One string for what the name calls colours in the plural; breaking it apart is left to its
     * reader.
     */
    var customContainerGradientColors: String = ""
    var customContainerIconUrl: String = ""
    var customContainerTitle: String = ""
    /**
     * A raw string payload that this bean keeps unparsed.
     */
    var data: String = ""
    /**
     * An Int cap on input length; its default is 0 when nothing assigns it.
     */
    var inputMaxLength: Int = 0
    var textColor: String = ""
}

class WinScoreViewData : BaseJsonViewData() {
    var cancelImgUrl: String = ""
    var editImgUrl: String = ""
    /**
     * An Int selector kept exactly as assigned; no Boolean or enum constrains it.
     */
    var footOrBasket: Int = 0
    var restartImgUrl: String = ""
}
