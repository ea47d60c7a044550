package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.relax.game.push.api.GamePushSdk;
import com.talratra.guang.base.services.function.FunctionInnerBuy;
import com.talratra.guang.statistics.cache.repository.Stat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/** Config storage, stat batching, payment calls, push login and web messages through the app's own classes. */
@RunWith(RobolectricTestRunner.class)
public class AppCoreServicesTest {

    /** A purchase service that answers every order as unpaid and fails every catalogue query. */
    @Test
    public void configStoreKeepsJsonAndAnswersEmptyOrNull() throws Exception {
        MainSdk.init(RuntimeEnvironment.getApplication(), false, false);
        JsonConfigStore store = new JsonConfigStore();
        assertEquals(0, store.load().length());
        store.save(new JSONObject().put("host", "127.0.0.1"));
        assertEquals("127.0.0.1", new JsonConfigStore().load().getString("host"));
        new PreferenceStore(MainSdk.getApp(), CipherUtil2.decrypt("")).putString(CipherUtil2.decrypt(""), "{broken");
        assertNull(store.load());
    }

    @Test
    public void statReporterBatchesEventsIntoOneUpload() {
        List<JSONObject> uploads = new ArrayList<>();
        StatBatchReporter reporter = new StatBatchReporter(uploads::add);
        reporter.report(Collections.emptyList());
        assertTrue(uploads.isEmpty());
        Stat first = StatUtils.createStat("open", null);
        Stat second = StatUtils.createStat("click", new JSONObject());
        reporter.report(Arrays.asList(first, second));
        assertEquals(1, uploads.size());
        assertEquals(2, uploads.get(0).optJSONArray(CipherUtil2.decrypt("")).length());
    }

    /** The app's start registers InnerBuyManager: an order and a product query end in its request's error, unpaid. */
    @Test
    public void purchaseServiceFromTheAppsStartEndsInItsRequestErrorsUnpaid() throws Exception {
        assertTrue(MainSdk.getFunctionBuy() instanceof InnerBuyManager);
        List<Object> got = new ArrayList<>();
        OrderPaymentApi api = new OrderPaymentApi();
        Activity activity = org.robolectric.Robolectric.buildActivity(Activity.class).get();
        api.startPay(activity, 1, new OrderPaymentApi.CommodityOrder("vip", 2, null), r -> { got.add(r); return Unit.INSTANCE; }, e -> { got.add(e); return Unit.INSTANCE; });
        api.queryProductList(r -> { got.add(r); return Unit.INSTANCE; }, e -> { got.add(e); return Unit.INSTANCE; });
        MainSdk.getFunctionBuy().getUserInfo(got::add);
        for (long end = System.currentTimeMillis() + 10000; got.size() < 3 && System.currentTimeMillis() < end; Thread.sleep(5)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, got.size());
        for (Object answer : got) {
            if (answer instanceof FunctionInnerBuy.VipInfo) {
                assertEquals(0L, ((FunctionInnerBuy.VipInfo) answer).getExpireTime());
            } else {
                assertTrue(answer.toString(), answer.toString().startsWith("-1" + StringDecoder.decrypt("fQ==") + "java.lang.RuntimeException: Bad URL"));
            }
        }
    }

    @Test
    public void pushTokenReachesLoginCallbackOnlyOnSuccess() {
        List<String> logins = new ArrayList<>();
        GamePushSdk.pushCallback = (channel, token) -> logins.add(channel + ":" + token);
        TokenResultCallback.INSTANCE.onStateChanged(101);
        assertTrue(logins.isEmpty());
        TokenResultCallback.INSTANCE.onStateChanged(0);
        assertEquals(1, logins.size());
    }

    private final List<JsMessage> messages = new ArrayList<>();

    @Subscribe
    public void onJsMessage(JsMessage message) {
        messages.add(message);
    }

    @Test
    public void webMessagesGoOnTheBusUnlessEmpty() {
        EventBus.getDefault().register(this);
        WebViewUtils.postMessage(3, null);
        WebViewUtils.postMessage(3, "{\"a\":1}");
        EventBus.getDefault().unregister(this);
        assertEquals(1, messages.size());
        assertEquals(3, messages.get(0).type);
    }

    @Test
    public void webViewSetUpLoadsNoPlainHttpContentIntoSecurePages() {
        android.webkit.WebView webView = new android.webkit.WebView(RuntimeEnvironment.getApplication());
        WebViewUtils.setupWebView(RuntimeEnvironment.getApplication(), webView, false);
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
    }

    @Test
    public void touristDialogHandsTheChoiceToItsCallback() {
        org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup();
        List<String> choices = new ArrayList<>();
        TouristModeDialog dialog = TouristModeDialog.newInstance(new TouristModeDialog.TouristModeCallback() {
            @Override public void onTouristMode() { choices.add("tourist"); }
            @Override public void onTouristLogin() { choices.add("login"); }
        });
        dialog.show();
        assertTrue(dialog.isShowing());
        android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        shown.findViewById(com.talratra.guang.antiaddictionsdk.R.id.btn_tourist_go_login).performClick();
        assertEquals(Collections.singletonList("login"), choices);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void uiHelpersThrottleRepeatClicksAndLimitDecimals() {
        assertFalse(ThrottleAnimator.INSTANCE.isThrottled(60_000L, 7));
        assertTrue(ThrottleAnimator.INSTANCE.isThrottled(60_000L, 7));
        assertFalse(ThrottleAnimator.INSTANCE.isThrottled(60_000L, 8));
        android.widget.EditText amount = new android.widget.EditText(RuntimeEnvironment.getApplication());
        EditTextExtKt2Kt.setDecimalLimit(amount, 3, 2);
        amount.setText("12.5");
        amount.append("9");
        amount.append("9");
        assertEquals("12.59", amount.getText().toString());
    }
}
