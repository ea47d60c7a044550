/*
 * Puts the purchase service from MainSdk.getFunctionBuy() behind plain function callbacks. Each
 * public method wraps the caller's lambdas in a success adapter and an error adapter and passes
 * them to the matching service call. Success adapters turn service results into the nested data
 * classes below, or pass JSON arrays through unchanged. Error adapters flatten a result's code and
 * message into a single string. The class keeps no state of its own, and each call goes through a
 * safe call on getFunctionBuy(), so when that returns null no request is made and neither lambda
 * is ever invoked.
 */
package unnamed

import android.app.Activity
import com.talratra.guang.base.services.function.FunctionInnerBuy
import org.json.JSONArray

/**
 * 订单支付API
 */
class OrderPaymentApi {

    /**
     * 参数说明:
     *   phone: 手机号
     */
    fun requestSmsCode(
        phone: String?,
        callback: Function1<String, Unit>,
        errorCallBack: Function1<String, Unit>
    ) {
        // The phone value goes to the service as given, null included; the reply reaches callback
        // through SmsCodeCallback.
        MainSdk.getFunctionBuy()?.requestSmsCode(
            phone,
            SmsCodeCallback(callback),
            SmsErrorCallback(errorCallBack)
        )
    }

    /**
     * 支付方式请求商品列表
     * successCallBack: 成功返回数据列表
     * errorCallBack: 失败返回错误码和错误信息
     */
    fun queryProductList(
        successCallBack: Function1<JSONArray, Unit>,
        errorCallBack: Function1<String, Unit>
    ) {
        // The product array reaches successCallBack unchanged; a failure arrives as code,
        // separator and message in one string.
        MainSdk.getFunctionBuy()?.queryProductList(
            ProductListCallback(successCallBack),
            ProductListErrorCallback(errorCallBack))
    }

    /**
     * 生成订单并支付
     * payMode: 支付方式
     * orderConfig: 订单配置
     * successCallBack: 成功返回订单ID
     * errorCallBack: 失败返回错误码和错误信息
     */
    fun startPay(
        activity: Activity,
        payMode: Int,
        orderConfig: CommodityOrder,
        successCallBack: Function1<OrderId, Unit>,
        errorCallBack: Function1<String, Unit>
    ) {
        // Only commodityID and commodityNum are copied into the service parameters, and extra is
        // never sent. For example, CommodityOrder("A1", 2, "x") yields params with id A1 and count
        // 2.
        val buyParams = FunctionInnerBuy.BuyParams()
        buyParams.setCommodityId(orderConfig.commodityID)
        buyParams.setCommodityNum(orderConfig.commodityNum)
        // payMode is forwarded untouched; on success PayCallback builds OrderId from the result's
        // orderCode field, not from an orderId field.
        MainSdk.getFunctionBuy()
            ?.startPay(
                activity,
                payMode,
                buyParams,
                PayCallback(successCallBack),
                PayErrorCallback(errorCallBack))
    }


    /**
     *形参orderId: 订单ID
     * successCallBack: 成功返回订单状态和订单描述
     * errorCallBack: 失败返回错误码和错误信息
     */
    fun queryOrderStatus(
        orderId: String?,
        successCallBack: Function1<StatusResult, Unit>,
        errorCallBack: Function1<String, Unit>
    ) {
        // A null orderId is forwarded as is; on success OrderStatusCallback copies status and desc
        // into StatusResult.
        MainSdk.getFunctionBuy()?.queryOrderStatus(
            orderId,
            OrderStatusCallback(successCallBack),
            OrderStatusErrorCallback(errorCallBack))
    }

    /**
     *查询用户信息
     *
     */
    fun getUserInfo(
        callback: Function1<UserInfo2, Unit>
    ) {
        // Only a success adapter is given here, so this method has no error lambda; the VipInfo
        // result's userId and phone become UserInfo2.
        MainSdk.getFunctionBuy()?.getUserInfo(UserInfoCallback(callback))
    }

    /**
     * 支付方式请求商品列表
     * commodityType: 商品类型
     * successCallBack: 成功返回数据列表
     * errorCallBack: 失败返回错误码和错误信息
     */
    fun queryCommodities(
        commodityType: String?,
        successCallBack: Function1<JSONArray, Unit>,
        errorCallBack: Function1<String, Unit>
    ) {
        // commodityType is forwarded unchanged, null included; results go through
        // CommodityListCallback, failures through CommodityErrorCallback.
        MainSdk.getFunctionBuy()?.queryCommodities(
            commodityType,
            CommodityListCallback(successCallBack),
            CommodityErrorCallback(errorCallBack))
    }

    /**
     * 支付方式请求订单列表
     * successCallBack: 成功返回数据列表
     * errorCallBack: 失败返回错误码和错误信息
     */
    fun queryOrderList(
        successCallBack: Function1<JSONArray, Unit>,
        errorCallBack: Function1<String, Unit>
    ) {
        // No filter argument is sent; the whole array returned by the service goes to
        // successCallBack.
        MainSdk.getFunctionBuy()?.queryOrderList(
            OrderListCallback(successCallBack),
            OrderListErrorCallback(errorCallBack))
    }

    /**
     * 生成订单
     * orderConfig: 订单配置
     * successCallBack: 成功返回订单ID
     * errorCallBack: 失败返回错误码和错误信息
     */
    fun createOrder(orderConfig: CommodityOrder,
        successCallBack: Function1<OrderId, Unit>,
        errorCallBack: Function1<String, Unit>) {
        // Builds the same two parameters as startPay, but no activity or payMode is passed, and
        // success reads orderId from OrderResult.
        val buyParams = FunctionInnerBuy.BuyParams()
        buyParams.setCommodityId(orderConfig.commodityID)
        buyParams.setCommodityNum(orderConfig.commodityNum)
        MainSdk.getFunctionBuy()?.createOrder(
            buyParams,
            CreateOrderCallback(successCallBack),
            CreateOrderErrorCallback(errorCallBack))
    }

    /**
     * 商品配置
     * commodityID: 商品ID
     * commodityNum: 商品数量
     * extra: 商品扩展信息
     */
    data class CommodityOrder(val commodityID:String?, val commodityNum:Int, val extra:String?)

    /**
     * 生成订单
     * orderId: 订单ID
     */
    data class OrderId(val orderId:String?)

    /**
     *
     * status: 订单状态
     * desc: 详细描述
     */
    data class StatusResult(val status: Int, val desc: String?)

    /**
     * userId: 用户ID
     * phone: 用户的手机号码
     */
    data class UserInfo2 (val userId:Long, val phone:String?)

    /**
     * Each value is decoded from its literal once, when this object is first accessed.
     */
    object StringConstants {
        val TextOne = StringDecoder.decrypt("")

        val TextTwo = StringDecoder.decrypt("")

        val TextThree = StringDecoder.decrypt("")

        val TextFour = StringDecoder.decrypt("")
    }
}
