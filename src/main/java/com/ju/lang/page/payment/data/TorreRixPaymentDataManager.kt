/*
 * Process-wide mutable flags and timings that the payment pages read and write; they keep their
 * values across pages until assigned again, and nothing synchronizes them.
 */
package com.ju.lang.page.payment.data

/** State the payment pages share while one of them is open. */
object TorreRixPaymentDataManager {
    /** Seconds each dialog counts down before it moves on. */
    var COUNT_DOWN_TIME = 3
    /** Which entry opened the page; picks the ad set. */
    var FROM_TYPE = 1
    /** True while no payment page is open (a second one closes itself). */
    var DESTROY = true
    var FIRST_START = true
    var SPEND_DESTROY = true
    var SPEND_FIRST_START = true
    /** When the sprint count-down started, 0 before it did. */
    var SPRINT_START_TIME = 0L
}
