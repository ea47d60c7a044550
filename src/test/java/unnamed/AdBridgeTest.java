/*
 * Exercises the bytedance bridge code with in-process inputs only. FunctionBridgeManager asks a
 * function for a bridge and wraps the function it gets back. ValueConverter and AdSlotConverter
 * round-trip their types through SparseArray form. PluginBridge turns an object into a ValueSet in
 * a way that depends on the version set on HostEnvironment. Only the plugin test touches shared
 * state, and it sets the host version back to 0 when it ends.
 */
package unnamed;

import static org.junit.Assert.*;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.bridge.AdSlotConverter;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;
import com.bytedance.sdk.openadsdk.bridge.convert.ValueConverter;
import com.bytedance.sdk.openadsdk.bridge.manager.FunctionBridgeManager;
import com.bytedance.sdk.openadsdk.plugin.PluginBridge;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bytedance bridge turns functions into bridges and value arrays into value sets and back. */
@RunWith(RobolectricTestRunner.class)
public class AdBridgeTest {

    @Test
    public void bridgeManagerSendsTypeAndReturnClassAndWrapsTheReply() {
        List<SparseArray<Object>> seen = new ArrayList<>();
        // The lambda records every request array and returns a reply function only when the
        // request's -99999987 entry is 999801. Any other request gets null.
        Function<SparseArray<Object>, Object> sdk = request -> {
            seen.add(request);
            if ((Integer) request.get(-99999987) == 999801) {
                // The bridge calls through this inner function: it reads entry 3 of the values
                // passed in and replies under key 7, so "banner" comes back as "shown:banner".
                return (Function<SparseArray<Object>, Object>) inner -> {
                    SparseArray<Object> reply = new SparseArray<>();
                    reply.put(7, "shown:" + inner.get(3));
                    return reply;
                };
            }
            return null;
        };
        FunctionBridgeManager manager = new FunctionBridgeManager(sdk);
        Bridge bridge = manager.getBridge(1);
        // By the time getBridge(1) returns, it must already have sent a request whose -99999985
        // entry is Function.class.
        assertEquals(Function.class, seen.get(0).get(-99999985));
        // Passing ValueSet.class as the return type makes the bridge hand back the inner
        // function's SparseArray reply as a ValueSet.
        ValueSet answer = bridge.call(42, MediationValueBuilder.create().putString(3, "banner").build(), ValueSet.class);
        assertEquals("shown:banner", answer.stringValue(7));
        // When the function answers a request with null, getBridge returns null.
        assertNull(manager.getBridge(2));
    }

    @Test
    public void resultSurvivesTheArrayFormAndNullStaysNull() {
        SparseArray<Object> array = new SparseArray<>();
        // The code goes under -999900, the message under -999901 and the success flag under
        // -999903, as the reads on the Result below show.
        array.put(-999900, 20001);
        array.put(-999901, "no fill");
        array.put(-999903, false);
        Result result = ValueConverter.toResult(array);
        assertEquals(20001, result.code());
        assertEquals("no fill", result.message());
        assertFalse(result.isSuccess());
        SparseArray<Object> back = ValueConverter.toSparseArray(result);
        assertEquals(20001, back.get(-999900));
        // Null converts to null in both directions, not to an empty value.
        assertNull(ValueConverter.toResult(null));
        assertNull(ValueConverter.toSparseArray(null));
    }

    @Test
    public void pluginBridgeReadsSuppliersDirectlyOnlyForHostsInRange() {
        // One object that is both a Function and a Supplier. It puts 5 under key 1 from apply and
        // 9 from get, so the result shows which path PluginBridge took. The applied field counts
        // the calls to apply.
        class Both implements Function<SparseArray<Object>, Object>, Supplier<Object> {
            int applied;
            public Object apply(SparseArray<Object> r) { applied++; SparseArray<Object> a = new SparseArray<>(); a.put(1, 5); return a; }
            public Object get() { SparseArray<Object> a = new SparseArray<>(); a.put(1, 9); return a; }
        }
        Both f = new Both();
        // At host version 7000 the object is applied as a function. At 6900 its Supplier is read
        // directly, so apply runs only once over both calls.
        HostEnvironment.getInstance().setVersion(7000);
        assertEquals(5, PluginBridge.toValueSet(f).intValue(1));
        HostEnvironment.getInstance().setVersion(6900);
        assertEquals(9, PluginBridge.toValueSet(f).intValue(1));
        assertEquals(1, f.applied);
        // Null input gives a value set whose int lookup falls back to 0 instead of throwing.
        assertEquals(0, PluginBridge.toValueSet(null).intValue(1));
        // Puts the shared host version back to 0 so other tests do not inherit 6900.
        HostEnvironment.getInstance().setVersion(0);
    }

    @Test
    public void adSlotSurvivesTheArrayFormWithItsMediationSettings() {
        IMediationAdSlot mediation = new IMediationAdSlot() { };
        AdSlot slot = new AdSlot.Builder().setCreativeId("77").setCodeId("9527").setAdCount(3).setImageAcceptedSize(640, 320)
                .setAdLoadType(TTAdLoadType.PRELOAD).setMediationAdSlot(mediation).supportRenderControl().build();
        // Round-trips the slot through its array form. Only the height of the 640x320 image size
        // is checked, and the mediation slot must come back as the same object.
        AdSlot back = AdSlotConverter.fromSparseArray(AdSlotConverter.toSparseArray(slot));
        assertEquals("9527", back.getCodeId());
        assertEquals("77", back.getCreativeId());
        assertEquals(3, back.getAdCount());
        assertEquals(320, back.getImgAcceptedHeight());
        assertEquals(TTAdLoadType.PRELOAD, back.getAdLoadType());
        assertTrue(back.isSupportRenderConrol());
        assertSame(mediation, back.getMediationAdSlot());
        // no slot: an empty array, read back as a slot of unknown load type without mediation settings
        AdSlot none = AdSlotConverter.fromSparseArray(AdSlotConverter.toSparseArray(null));
        assertEquals(TTAdLoadType.UNKNOWN, none.getAdLoadType());
        assertNull(none.getMediationAdSlot());
    }
}
