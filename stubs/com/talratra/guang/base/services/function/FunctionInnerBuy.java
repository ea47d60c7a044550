// Stand-in for the maker's in-app purchase SDK interface (com.talratra.guang.base.services.function.FunctionInnerBuy),
// which no registry serves: the calls the app's payment API makes, their callbacks and the values they carry.
package com.talratra.guang.base.services.function;

import android.app.Activity;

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

    class UserData {
        private final long userId;
        private final String phone;

        public UserData(long userId, String phone) {
            this.userId = userId;
            this.phone = phone;
        }

        public long getUserId() {
            return userId;
        }

        public String getPhone() {
            return phone;
        }
    }

    void requestSmsCode(String phone, SuccessCallback<String> success, ErrorCallback error);

    void queryProductList(SuccessCallback<JSONArray> success, ErrorCallback error);

    void startPay(Activity activity, int payMode, BuyParams params, SuccessCallback<OrderResult> success, ErrorCallback error);

    void queryOrderStatus(String orderId, SuccessCallback<OrderStatus> success, ErrorCallback error);

    void getUserInfo(SuccessCallback<UserData> success);

    void queryCommodities(String commodityType, SuccessCallback<JSONArray> success, ErrorCallback error);

    void queryOrderList(SuccessCallback<JSONArray> success, ErrorCallback error);

    void createOrder(BuyParams params, SuccessCallback<OrderResult> success, ErrorCallback error);

    /** Binds the verified phone number to the buyer; the stand-in binds none and answers with an error. */
    default void bindPhone(String phone, SuccessCallback<String> success, ErrorCallback error) {
        if (error != null) {
            error.onError(new BuyResult(-1, "no purchase service"));
        }
    }
}
