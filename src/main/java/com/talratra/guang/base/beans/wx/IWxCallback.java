/*
 * loginCallback takes the account UserInfo, not WxLoginResult's nested profile class of the same
 * name; onResp has an empty default body, so implementers may leave it out.
 */
package com.talratra.guang.base.beans.wx;

import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/** WeChat sign-in callbacks: the authorization result, the signed-in user, and the raw SDK response. */
public interface IWxCallback {
    void loginCallback(UserInfo userInfo);

    void onWxLoginAuthorizeResult(WxLoginResult result);

    default void onResp(BaseResp baseResp) {
    }
}
