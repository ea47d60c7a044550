/*
 * A sealed card type, so a when over a card covers CustomGreeting and PostersDetailData without an
 * else; both keep timeStamp and from mutable.
 */
package com.torrerix.tool.data

import java.io.Serializable

/** A card of the work book: a custom greeting card or a poster. */
sealed class GreetingCardType : Serializable {
    data class CustomGreeting(
        val title: String = "",
        val bgUrl: String = "",
        val stickerUrl: String = "",
        val holeUrl: String = "",
        var timeStamp: Long = 0L,
        var from: Int = 0
    ) : GreetingCardType()

    data class PostersDetailData(
        val id: String = "",
        var name: String = "",
        var date: String = "",
        var address: String = "",
        var content: String = "",
        var timeStamp: Long = 0L,
        var from: Int = 0,
        var postersUrl: String = "",
        val postersType: PostersType = PostersType.WELCOME,
        var bgUrl: String = ""
    ) : GreetingCardType() {
        /**
         * Computed from postersType on each read, so it stays out of equals, copy and
         * serialization.
         */
        val title: String get() = postersType.value
    }
}
