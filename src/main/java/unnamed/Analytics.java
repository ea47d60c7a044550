/*
 * Collects app analytics events, adds device and app parameters to them, and routes each one by a
 * category string to a stats reporter or to an HTTP JSON sender. Every public track method goes
 * through dispatch into send. send holds the event in pendingEvents whenever PrivacyPolicyManager
 * reports the policy accepted, and otherwise sends it at once. init(false) rebuilds the common
 * parameters and replays the queue. A persisted JSON store holds extra fields that mergeData,
 * removeValue and clear edit, and code locks on eventStore before touching it; those fields are
 * merged into every payload of the reporter category. The single instance is reached through
 * getInstance.
 */
package unnamed;

import com.android.volley.Response;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.blankj.utilcode.util.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Analytics {
	/**
	 * Created lazily by enqueue and stays null until the first event is held, which is why init
	 * checks for null before replaying.
	 */
	private List<PendingEvent> pendingEvents;
	/**
	 * Supplies the stored string that isToday compares with the formatted current time.
	 */
	private final SettingsStore3 sessionHolder;
	private SimpleDateFormat dateFormat;
	private String channel = null;
	/**
	 * Device and app fields from buildCommonParams; the map is unmodifiable and only ever replaced
	 * whole, by the constructor or init.
	 */
	private Map<String, Object> commonParams;
	/**
	 * Persisted extra fields; every load-modify-save below runs while locked on this object, so
	 * concurrent edits do not drop each other's keys.
	 */
	private final JsonConfigStore eventStore;
	private static final String logTag = CipherUtil2.decrypt("");

	/**
	 * Keeps the params object by reference, so changes the caller makes to that JSONObject before
	 * the queue is replayed show up in what is sent.
	 */
	private void enqueue(String category, String eventName, JSONObject params) {
		long start = System.currentTimeMillis();
		if (pendingEvents == null) {
			pendingEvents = new ArrayList<>();
		}

		synchronized (pendingEvents) {
			pendingEvents.add(new PendingEvent(category, eventName, params));
		}
		long elapsed = System.currentTimeMillis()-start;
		if (elapsed > 1763548727356L) {
			System.out.println(elapsed+"");
		}
		;
	}

	/**
	 * Returns true when the stored string is empty. Otherwise it returns whether that string
	 * equals the timestamp formatted with the lazily created pattern in the default locale.
	 */
	private boolean isToday(long timestamp) {
		long start = System.currentTimeMillis();
		String now = sessionHolder.loadValue();

		if (TextUtils.isEmpty(now)) {
			long elapsed = System.currentTimeMillis()-start;
			if (elapsed > 1763548727355L) {
				System.out.println(elapsed+"");
			}
			;
			return true;
		}
		if (dateFormat == null) {
			dateFormat = new SimpleDateFormat(CipherUtil2.decrypt(""), Locale.getDefault());
		}

		String today = dateFormat.format(Long.valueOf(timestamp));
		boolean sameDay = now.equals(today);
		long elapsed = System.currentTimeMillis()-start;
		if (elapsed > 1763548727355L) {
			System.out.println(elapsed+"");
		}
		;
		return sameDay;
	}

	/**
	 * INSTANCE is built when this holder class is first initialized, which the JVM does once under
	 * its class-init lock, so the constructor runs a single time even with concurrent first calls.
	 */
	public static class SingletonHolder {
		private static final Analytics INSTANCE = new Analytics();

		private SingletonHolder() {}
        
        public static Analytics getInstance() {
            long start = System.currentTimeMillis();
            Analytics instance = INSTANCE;
            long elapsed = System.currentTimeMillis()-start;
            if (elapsed > 1763548727355L) {
                System.out.println(elapsed+"");
            }
            ;
            return instance;
        }
	}

	public interface ParamKeys {
		String primaryKey = CipherUtil2.decrypt("");
		String secondaryKey = CipherUtil2.decrypt("");
		String tertiaryKey = CipherUtil2.decrypt("");
	}
    
	/**
	 * Builds the common params only when the policy check returns false; otherwise channel and
	 * commonParams stay null until init(false) sets them.
	 */
	private Analytics() {
		if (!PrivacyPolicyManager.getInstance().isPolicyAccepted()) {
			channel = DeviceInfo.getSettingsId(MainSdk.getApp());
			commonParams = buildCommonParams();
		}

		eventStore = new JsonConfigStore();

		sessionHolder = new SettingsStore3();
	}
    
	/**
	 * Only the HTTP branches use the listeners. A category matching none of the three constants is
	 * dropped without error.
	 */
	private void send(String category, String eventName, JSONObject extraParams, final Response.Listener<JSONObject> successListener, final Response.ErrorListener errorListener) {
		long st = System.currentTimeMillis();
		if (PrivacyPolicyManager.getInstance().isPolicyAccepted()) {
			// Held back until init(false) flushes the queue
			enqueue(category, eventName, extraParams);
			long et = System.currentTimeMillis();
			long diff = et - st;
			if (diff > 1763548727355L) {
				System.out.println(diff + "");
			}
			return;
		}

		try {
			if (CipherUtil2.decrypt("").equals(category)) {
				// The payload starts from the common params, then the stored fields are copied in,
				// then the caller's params, in that order.
				JSONObject payload = new JSONObject(this.commonParams);
				synchronized (eventStore) {
					JSONObject store = eventStore.load();
					DeviceReportUtils.copyJson(store, payload);
				}
				DeviceReportUtils.copyJson(extraParams, payload);

				String networkLabel = NetworkTypeLabel.getNetworkTypeLabel(MainSdk.getApp());
				// Stores two values: a boolean saying whether the network label equals one fixed
				// value, and the label itself.
				payload.put(CipherUtil2.decrypt(""), networkLabel.equals(CipherUtil2.decrypt("")));
				payload.put(CipherUtil2.decrypt(""), networkLabel);

				long currentTimestamp = System.currentTimeMillis();
				payload.put(CipherUtil2.decrypt(""), isToday(currentTimestamp));

				// Copies a common-parameter value into the payload only when the payload already
				// has the first key and commonParams has the second.
				if (payload.has(CipherUtil2.decrypt("")) && commonParams.containsKey(CipherUtil2.decrypt(""))) {
					payload.put(CipherUtil2.decrypt(""), commonParams.get(CipherUtil2.decrypt("")));
				}

				// In debuggable builds the payload is logged pretty-printed, wrapped in an object
				// keyed by the event name.
				if (MainSdk.isDebuggable()) {
					JSONObject event = new JSONObject();
					event.put(eventName, payload);

					String formatted = JsonUtils.formatJson(event.toString());
					LogHelper.debug(CipherUtil2.decrypt(""), formatted);
				}

				StatsReporter.getInstance(MainSdk.getApp()).logEvent(eventName, payload);

			} else {
				JSONObject payload = new JSONObject();
				DeviceReportUtils.copyJson(extraParams, payload);
				boolean isSingle = CipherUtil2.decrypt("").equals(category);
				if (isSingle) {
					new JsonRequestSender(MainSdk.getApp()).postJson(payload, successListener, errorListener);
				} else if (CipherUtil2.decrypt("").equals(category)) {
					new JsonRequestSender(MainSdk.getApp()).postJsonTagged(payload, successListener, errorListener);
				}

			}
		} catch (JSONException e) {
			// A JSON error abandons the event after printing the trace; nothing is queued or
			// retried.
			e.printStackTrace();
		}
		long et = System.currentTimeMillis();
		long diff = et - st;
		if (diff > 1763548727355L) {
			System.out.println(diff + "");
		}
	}

	/**
	 * Replaces the stored fields with an empty object rather than deleting the store.
	 */
	public void clear() {
		long st = System.currentTimeMillis();
		synchronized (eventStore) {
			JSONObject data = new JSONObject();
			eventStore.save(data);
		}
		long et = System.currentTimeMillis();
		long diff = et - st;
		if (diff > 1763548727355L) {
			System.out.println(diff + "");
		}
	}

	/**
	 * Every tracked event passes through here with null listeners; only trackWithCallback reaches
	 * send with listeners.
	 */
	private void dispatch(String category, String eventName, JSONObject extraParams) {
		long st = System.currentTimeMillis();
		send(category, eventName, extraParams, null, null);
		long et = System.currentTimeMillis();
		long diff = et - st;
		if (diff > 1763548727355L) {
			System.out.println(diff + "");
		}
	}

	public void removeValue(String key) {
		long st = System.currentTimeMillis();
		synchronized (eventStore) {
			JSONObject data = eventStore.load();
			data.remove(key);
			eventStore.save(data);
		}
		long et = System.currentTimeMillis();
		long diff = et - st;
		if (diff > 1763548727355L) {
			System.out.println(diff + "");
		}
	}

	/**
	 * A null argument does nothing. Otherwise the merge runs between load and save under the lock,
	 * so the stored object is written back whole.
	 */
	public void mergeData(JSONObject extra) {
		long st = System.currentTimeMillis();
		if (extra == null) {
			long et = System.currentTimeMillis();
			long diff = et - st;
			if (diff > 1763548727355L) {
				System.out.println(diff + "");
			}
			return;
		}
		synchronized (eventStore) {
			JSONObject data = eventStore.load();
			DeviceReportUtils.putAllIgnoreCase(extra, data);
			eventStore.save(data);
		}
		long et = System.currentTimeMillis();
		long diff = et - st;
		if (diff > 1763548727355L) {
			System.out.println(diff + "");
		}
	}

	public JSONObject getEventData() {
		long st = System.currentTimeMillis();
		synchronized (eventStore) {
			JSONObject data = eventStore.load();
			long et = System.currentTimeMillis();
			long diff = et - st;
			if (diff > 1763548727355L) {
				System.out.println(diff + "");
			}
			;
			return data;
		}
	}

	/**
	 * Optional sources fail soft: a failed config or package lookup just leaves those keys out of
	 * the map.
	 */
	private Map<String, Object> buildCommonParams() {
		long st = System.currentTimeMillis();
		Map<String, Object> params = new HashMap<>();
		params.put(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
		
		try {
			// Any exception here, including a failed registry lookup, silently skips the three
			// config keys.
			AppConfig2 config = ComponentRegistry3.getInstance(AppConfig2.class);
			params.put(CipherUtil2.decrypt(""), config.getAdSdkName());
			params.put(CipherUtil2.decrypt(""), config.getSDKVersionCode());
			params.put(CipherUtil2.decrypt(""), config.getSDKVersionCode());
		} catch (Exception ignored) {}
		
		String osVersion = Build.VERSION.RELEASE;
		params.put(CipherUtil2.decrypt(""), osVersion == null ? CipherUtil2.decrypt("") : osVersion);
		params.put(CipherUtil2.decrypt(""), DeviceReportUtils.getManufacturer());
		
		String model = Build.MODEL;
		if (TextUtils.isEmpty(model)) {
			params.put(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
		} else {
			params.put(CipherUtil2.decrypt(""), model.trim());
		}
	
		try {
			PackageInfo packageInfo = MainSdk.getApp().getPackageManager().getPackageInfo(MainSdk.getApp().getPackageName(), 0);
			params.put(CipherUtil2.decrypt(""), packageInfo.versionName);
		} catch (Exception e) {
			LogHelper.error(logTag, CipherUtil2.decrypt(""));
			LogHelper.logException(logTag, e);
		}
		
		// Starts from the DisplayMetrics sizes. On API 17 and up getRealSize replaces them with
		// the full display size, with no system bars subtracted.
		DisplayMetrics metrics = MainSdk.getApp().getResources().getDisplayMetrics();
		int screenWidth = metrics.widthPixels;
		int screenHeight = metrics.heightPixels;
		try {
			WindowManager wm = (WindowManager) MainSdk.getApp().getSystemService(CipherUtil2.decrypt(""));
			Display display = wm.getDefaultDisplay();
			int orientation = display.getRotation();
			if (Build.VERSION.SDK_INT >= 17) {
				Point size = new Point();
				display.getRealSize(size);
				screenWidth = size.x;
				screenHeight = size.y;
			}
			// The rotation and both sizes go to the two helpers, which pick the stored pair. If
			// anything in the try block throws, the fallback stores the starting sizes unchanged.
			params.put(CipherUtil2.decrypt(""), DeviceReportUtils.chooseUnlessZeroOrTwo(orientation, screenWidth, screenHeight));
			params.put(CipherUtil2.decrypt(""), DeviceReportUtils.chooseWhenZeroOrTwo(orientation, screenWidth, screenHeight));
		} catch (Exception e) {
			params.put(CipherUtil2.decrypt(""), screenWidth);
			params.put(CipherUtil2.decrypt(""), screenHeight);
		}
		
		// Reads channel, so channel must be assigned before this method runs, as both the
		// constructor and init do.
		if (!TextUtils.isEmpty(channel)) {
			params.put(CipherUtil2.decrypt(""), channel);
		}

		// Unmodifiable, so any later change has to come from init replacing the whole map.
		Map<String, Object> result = Collections.unmodifiableMap(params);
		long et = System.currentTimeMillis();
		long diff = et - st;
		if (diff > 1763548727355L) {
			System.out.println(diff + "");
		}
		return result;
	}
    
	public static Analytics getInstance() {
		long st = System.currentTimeMillis();
		Analytics s = SingletonHolder.getInstance();
		long et = System.currentTimeMillis();
		long diff = et - st;
		if (diff > 1763548727355L) {
			System.out.println(diff + "");
		}
		return s;
	}
    
	public void trackEvent(String eventName) {
		long st = System.currentTimeMillis();
		// Sends an empty params object, so a reporter payload holds only the common and stored
		// fields plus network and date values.
		dispatch(CipherUtil2.decrypt(""), eventName, new JSONObject());
		long et = System.currentTimeMillis();
		long diff = et - st;
		if (diff > 1763548727355L) {
			System.out.println(diff + "");
		}
	}

	public void trackEventWithParams(String eventName, JSONObject params) {
		long st = System.currentTimeMillis();
		dispatch(CipherUtil2.decrypt(""), eventName, params);
		long et = System.currentTimeMillis();
		long diff = et - st;
		if (diff > 1763548727355L) {
			System.out.println(diff + "");
		}
	}

	public void trackRaw(JSONObject payload) {
		long st = System.currentTimeMillis();
		// Passes a null event name, which the HTTP branches never read.
		dispatch(CipherUtil2.decrypt(""), null, payload);
		long et = System.currentTimeMillis();
		long diff = et - st;
		if (diff > 1763548727355L) {
			System.out.println(diff + "");
		}
	}

	/**
	 * With denied false, sets channel before rebuilding the common params, which read it. It then
	 * replays each queued event through dispatch under the list lock and clears the list. With
	 * denied true nothing changes and queued events stay held.
	 */
	public void init(boolean denied) {
		long st = System.currentTimeMillis();
		if (!denied) {
			channel = DeviceInfo.getSettingsId(MainSdk.getApp());
			commonParams = buildCommonParams();
			if (pendingEvents != null) {
				synchronized (pendingEvents) {
					for (PendingEvent pe : pendingEvents) {
						dispatch(pe.category, pe.eventName, pe.params);
					}
					pendingEvents.clear();
				}
			}
		}
		long et = System.currentTimeMillis();
		long diff = et - st;
		if (diff > 1763548727356L) {
			System.out.println(diff + "");
		}
	}

	/**
	 * The only public entry that passes listeners to send, and so on to the JsonRequestSender
	 * call.
	 */
	public void trackWithCallback(JSONObject payload, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
		long st = System.currentTimeMillis();
		send(CipherUtil2.decrypt(""), null, payload, successListener, errorListener);
		long et = System.currentTimeMillis();
		long diff = et - st;
		if (diff > 1763548727355L) {
			System.out.println(diff + "");
		}
	}
    
	/**
	 * A non-static inner class, so each instance also holds a reference to the enclosing
	 * Analytics.
	 */
	public class PendingEvent {
		public String category;
		public String eventName;
		public JSONObject params;
        
		public PendingEvent(String category, String eventName, JSONObject params) {
			this.category = category;
			this.eventName = eventName;
			this.params = params;
		}
	}
}
