/*
 * Three Alipay actions on top of ApiBase's init: login from an Activity with the result through
 * IAliCallback, opening a scheme URL, and paying an order with an auth code, answered through
 * IAliPayCallBack.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.base.beans.ali.IAliCallback;
import com.talratra.guang.base.beans.ali.IAliPayCallBack;

/** Alipay sign-in and pay service (AliPayLoginManager), started by ComponentRegistry3. */
public interface AliLoginApi extends ApiBase {
    void login(Activity activity, boolean z, IAliCallback callback);

    void openSchemeUrl(Context context, String schemeUrl);

    void pay(Activity activity, String orderInfo, String authCode, IAliPayCallBack callBack);
}
