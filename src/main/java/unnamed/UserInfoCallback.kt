/*
 * Copies userId and phone from the service's VipInfo into UserInfo2; a null result throws at !! so
 * the wrapped function never receives null.
 */
package unnamed

import com.talratra.guang.base.services.function.FunctionInnerBuy.SuccessCallback

import com.talratra.guang.base.services.function.FunctionInnerBuy
import unnamed.OrderPaymentApi.UserInfo2

class UserInfoCallback(private val callback: Function1<UserInfo2, Unit>) :
    SuccessCallback<FunctionInnerBuy.VipInfo?> {
    override fun onSuccess(userData: FunctionInnerBuy.VipInfo?) {
        callback.invoke(UserInfo2(userData!!.userId, userData.phone))
    }
}
