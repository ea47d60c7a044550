package com.torrerix.tool.viewmodel

import com.torrerix.tool.data.GreetingCardType

private val GreetingCardType.timeStamp: Long
    get() = when (this) {
        is GreetingCardType.CustomGreeting -> timeStamp
        is GreetingCardType.PostersDetailData -> timeStamp
    }

/** Orders the saved greeting cards and posters newest first. */
class RebuildCardComparator : Comparator<GreetingCardType> {
    override fun compare(a: GreetingCardType, b: GreetingCardType): Int = b.timeStamp.compareTo(a.timeStamp)
}

/** Orders the cards left after a refresh newest first. */
class RefreshCardComparator : Comparator<GreetingCardType> {
    override fun compare(a: GreetingCardType, b: GreetingCardType): Int = b.timeStamp.compareTo(a.timeStamp)
}

/** Orders the full card list newest first; cards without a time (the add cards, the defaults) keep their order. */
class FullCardComparator : Comparator<GreetingCardType> {
    override fun compare(a: GreetingCardType, b: GreetingCardType): Int = b.timeStamp.compareTo(a.timeStamp)
}
