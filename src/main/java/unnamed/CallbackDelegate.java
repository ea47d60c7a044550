/*
 * Forwards WeChat response and authorization callbacks to a target that can be swapped with
 * setCallback; until one is set, or after null is set, those calls are dropped.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.beans.wx.IWxCallback;
import com.talratra.guang.base.beans.wx.WxLoginResult;

public class CallbackDelegate implements IWxCallback {

    /**
     * Optional target, replaced on each setCallback call.
     */
    private IWxCallback callback;

    @Override
    public void onResp(BaseResp resp) {
        if (callback != null) { 
            callback.onResp(resp);
        }
    }

    @Override
    public void loginCallback(UserInfo userInfo) {
        // Login results are not forwarded to the delegate.
    }

    @Override
    public void onWxLoginAuthorizeResult(WxLoginResult result){
        if (callback != null) {
            callback.onWxLoginAuthorizeResult(result);
        }
    }

    public void setCallback(IWxCallback callback) {
        this.callback = callback;
    }

}
