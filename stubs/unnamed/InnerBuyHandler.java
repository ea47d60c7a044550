// Stand-in for the maker's purchase service that ClassMappingRegistrar registers for InnerBuyFunction (no file holds
// it; the tree's InnerBuyManager implements another version of the interface): nothing is sold here, so every
// query and order answers with an error and no order is ever paid.
package unnamed;

import android.app.Activity;
import android.app.Application;

import org.json.JSONArray;

public class InnerBuyHandler implements InnerBuyFunction {
    private static final BuyResult NONE = new BuyResult(-1, "no purchase service");

    @Override
    public void init(Application application) {
    }

    @Override
    public void requestSmsCode(String phone, SuccessCallback<String> success, ErrorCallback error) {
        error.onError(NONE);
    }

    @Override
    public void queryProductList(SuccessCallback<JSONArray> success, ErrorCallback error) {
        error.onError(NONE);
    }

    @Override
    public void startPay(Activity activity, int payMode, BuyParams params, SuccessCallback<OrderResult> success, ErrorCallback error) {
        error.onError(NONE);
    }

    @Override
    public void queryOrderStatus(String orderId, SuccessCallback<OrderStatus> success, ErrorCallback error) {
        error.onError(NONE);
    }

    @Override
    public void getUserInfo(SuccessCallback<UserData> success) {
    }

    @Override
    public void queryCommodities(String commodityType, SuccessCallback<JSONArray> success, ErrorCallback error) {
        error.onError(NONE);
    }

    @Override
    public void queryOrderList(SuccessCallback<JSONArray> success, ErrorCallback error) {
        error.onError(NONE);
    }

    @Override
    public void createOrder(BuyParams params, SuccessCallback<OrderResult> success, ErrorCallback error) {
        error.onError(NONE);
    }
}
