// Stand-in for the maker's in-app purchase SDK interface (com.talratra.guang.base.services.function.FunctionInnerBuy),
// which no registry serves: the calls the app's payment API makes and InnerBuyManager implements, their callbacks
// and the values they carry.
package com.talratra.guang.base.services.function;

import android.app.Activity;

import com.android.volley.VolleyError;

import org.json.JSONArray;

public interface FunctionInnerBuy {
    interface SuccessCallback<T> {
        void onSuccess(T data);
    }

    interface ErrorCallback {
        void onError(BuyResult result);
    }

    class BuyResult {
        private final int code;
        private final String message;

        public BuyResult(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public static BuyResult fromError(VolleyError error) {
            return new BuyResult(-1, error.getMessage());
        }
    }

    class BuyParams {
        private String commodityId;
        private int commodityNum;

        public String getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public int getCommodityNum() {
            return commodityNum;
        }

        public void setCommodityNum(int commodityNum) {
            this.commodityNum = commodityNum;
        }

        /** The order's extra values: the payment API sets none. */
        public String getExtraParam() {
            return null;
        }
    }

    class PayResult {
        private String orderCode;

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }
    }

    class OrderResult {
        private final String orderId;

        public OrderResult(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderId() {
            return orderId;
        }
    }

    class OrderStatus {
        private final int status;
        private final String desc;

        public OrderStatus(int status, String desc) {
            this.status = status;
            this.desc = desc;
        }

        public int getStatus() {
            return status;
        }

        public String getDesc() {
            return desc;
        }
    }

    /** The buyer's info: the payment API reads the id and phone, the purchase service sets the VIP expiry and code. */
    class VipInfo {
        private long userId;
        private String phone;
        private long expireTime;
        private String code;

        public long getUserId() {
            return userId;
        }

        public String getPhone() {
            return phone;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    void setUserId(String userId);

    String getUserId();

    void verifyCode(String code, SuccessCallback<String> success, ErrorCallback error);

    void queryProductList(SuccessCallback<JSONArray> success, ErrorCallback error);

    void startPay(Activity activity, int payMode, BuyParams params, SuccessCallback<PayResult> success, ErrorCallback error);

    void startSignPay(BuyParams params, SuccessCallback<PayResult> success, ErrorCallback error);

    void buyByWechat(BuyParams params, SuccessCallback<PayResult> success, ErrorCallback error);

    void queryOrderStatus(String orderId, SuccessCallback<OrderStatus> success, ErrorCallback error);

    void getUserInfo(SuccessCallback<VipInfo> success);

    void queryCommodities(String commodityType, SuccessCallback<JSONArray> success, ErrorCallback error);

    void queryOrderList(SuccessCallback<JSONArray> success, ErrorCallback error);

    // The calls below have no counterpart in the purchase service (InnerBuyManager): it verifies a code but sends
    // none, and each of its orders goes on to payment or signing. The stand-in answers them with an error.

    default void requestSmsCode(String phone, SuccessCallback<String> success, ErrorCallback error) {
        error.onError(new BuyResult(-1, "no purchase service"));
    }

    default void createOrder(BuyParams params, SuccessCallback<OrderResult> success, ErrorCallback error) {
        error.onError(new BuyResult(-1, "no purchase service"));
    }

    /** Binds the verified phone number to the buyer; the stand-in binds none and answers with an error. */
    default void bindPhone(String phone, SuccessCallback<String> success, ErrorCallback error) {
        if (error != null) {
            error.onError(new BuyResult(-1, "no purchase service"));
        }
    }
}
