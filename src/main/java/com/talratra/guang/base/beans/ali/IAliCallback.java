/*
 * Two outcomes: a failure carries only a message, while a success carries the result object.
 */
package com.talratra.guang.base.beans.ali;

/** Alipay sign-in outcome. */
public interface IAliCallback {
    void onLoginFailure(String errMsg);

    void onLoginSuccessful(AliLoginResult aliLoginResult);
}
