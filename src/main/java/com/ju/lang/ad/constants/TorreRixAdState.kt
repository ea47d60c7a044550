/*
 * Ad lifecycle states covering load, show, exposure, click, close and reward outcomes; they carry
 * no values, so their order is the only number they have.
 */
package com.ju.lang.ad.constants

/** States an ad passes through, as the ad loaders report them. */
enum class TorreRixAdState {
    UN_KNOW,
    AD_LOADED,
    AD_LOAD_FAIL,
    AD_LOAD_EXPIRED,
    AD_CONTINUE_CALL,
    AD_SHOW_STARTED,
    AD_SHOWED,
    AD_SHOW_FAIL,
    AD_EXPOSURE,
    AD_CLICKED,
    AD_CLOSED,
    AD_EXTRA_REWARD,
    REWARD_FINISH,
    VIDEO_FINISH,
    SKIPPED_VIDEO,
    STIMULATE_SUCCESS,
    STIMULATE_FAIL,
}
