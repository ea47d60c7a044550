/*
 * Declares the WeChat service calls: pay and login start a flow from a Context, while onResp2 and
 * notifyLoginResult carry responses and results back, tagged with tempFrom. addCallback registers
 * more login listeners.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.base.beans.wx.IWXPayCallBack;
import com.talratra.guang.base.beans.wx.IWxCallback;
import com.talratra.guang.base.beans.wx.WxLoginResult;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/** WeChat sign-in and pay service (WxPayLoginHandler), started by ComponentRegistry3. */
public interface WxApiCallbacks extends ApiBase {
    void pay(Context context, String info, IWXPayCallBack callBack);

    void onResp2(int tempFrom, BaseResp resp);

    void addCallback(IWxCallback wxCallback);

    void login(Context context, int tempFrom, IWxCallback wxCallback);

    void notifyLoginResult(int tempFrom, WxLoginResult result);
}
