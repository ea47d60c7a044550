/*
 * Agreement answers with their codes: 0 agree, 1 refuse.
 */
package com.ju.lang.ad.constants

/** Answers of the user agreement page; value is the code the ad SDK reports. */
enum class TorreRixAgreementState(val value: Int) {
    USER_AGREE(0),
    USER_REFUSE(1),
}
