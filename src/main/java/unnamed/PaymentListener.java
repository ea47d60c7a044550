/*
 * Declares the contract for a payment session. Callbacks receive JSON results for orders,
 * payments, refunds, queries, signing and invoices. Other methods start or launch a payment with a
 * Context and a tracking callback, register listeners and a session callback, and drive lifecycle
 * steps such as prepare, pause, resume, retry and dispose.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public interface PaymentListener {
    void onResultReceived(JSONObject jsonData);

    void onOrderCreated(JSONObject jsonData);

    void onPayFinished(JSONObject jsonData);

    void setListener(EventListener2 eventListener2);

    /**
     * Takes a list plus start, end, interval and batch size values and a JSON payload;
     * reportBatchSimple takes the same arguments without the payload.
     */
    void reportBatch(List<Integer> list, int start, int end, int interval, int batchSize, JSONObject jsonData);

    void onRefundResult(JSONObject jsonData);

    void onCancelled();

    void onTimeout();

    void onQueryResult(JSONObject jsonData);

    void startPayment(Context context, String paymentMethod, String merchantId, TrackCallback trackCallback);

    void onSignResult(JSONObject jsonData);

    void launchPayment(Context context, String appScheme, String packageName, JSONObject jsonData, TrackCallback trackCallback);

    @Deprecated
    void clearSession();

    @Deprecated
    void handleLegacyResult(JSONObject jsonData);

    void onPaused();

    void onResumed();

    void setCallback(SessionListener paymentCallback);

    void onInvoiceIssued(JSONObject jsonData);

    void dispose();

    @Deprecated
    void onErrorCode(int errorCode, JSONObject jsonData);

    String getPaymentId();

    void setToken(String token);

    void addListener(EventListener2 eventListener2);

    void prepare();

    @Deprecated
    void onStatusChanged(int newStatus);

    void reportBatchSimple(List<Integer> list, int start, int end, int interval, int batchSize);

    void retry();

    void cancelAll();

    void onFailure(JSONObject jsonData);

}
