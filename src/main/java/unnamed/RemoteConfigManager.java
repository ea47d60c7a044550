/*
 * Singleton network client that signs request URLs and sends two kinds of request. reportEvent
 * posts a JSON event body, but only when statistics are enabled. fetchJson builds a config URL
 * from the app id, a channel and an optional suffix, and passes one nested JSON object from the
 * reply to the caller. Both methods run their URL through encryptWithAppKey, which combines the
 * SDK key from DeviceReportBuilder, this client's getAppKey and the given path. Results reach
 * callers only through callbacks, and reportEvent just logs them.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigManager extends BaseNetworkClient {

	/**
	 * Initializing the holder class creates INSTANCE the first time getInstance touches it, and
	 * the JVM runs that initialization once.
	 */
	public static class SingletonHolder {
		private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

		private SingletonHolder() {
		}

		public static RemoteConfigManager getInstance() {
		long jdt_time_start = System.currentTimeMillis();  RemoteConfigManager instance = INSTANCE;long jdt_time_end_ = System.currentTimeMillis() - jdt_time_start; if (jdt_time_end_ > 1763548727349L) System.out.println(jdt_time_end_ + "");

			return instance;
		}
	}

	public RemoteConfigManager() {
		// MainSdk.getApp() is called during that first initialization, and its return value at
		// that moment is what the base client receives.
		super(MainSdk.getApp());
	}

	@Override
	public String encryptWithAppKey(String path) {
		long jdt_time_start = System.currentTimeMillis();  String sdkKey = DeviceReportBuilder.getAppKey();
		String appKey = getAppKey();
		// Arguments are passed in the order SDK key, this client's key, path.
		String signed = DeviceReportBuilder.buildSignString(sdkKey, appKey, path);long jdt_time_end_ = System.currentTimeMillis() - jdt_time_start; if (jdt_time_end_ > 1763548727350L) System.out.println(jdt_time_end_ + "");

		return signed;
	}

	@Override
	public String getAppKey() {
		long jdt_time_start = System.currentTimeMillis();  String appKey = CipherUtil2.decrypt("");long jdt_time_end_ = System.currentTimeMillis() - jdt_time_start; if (jdt_time_end_ > 1763548727350L) System.out.println(jdt_time_end_ + "");

		return appKey;
	}

	public static RemoteConfigManager getInstance() {
		long jdt_time_start = System.currentTimeMillis();  RemoteConfigManager instance = SingletonHolder.getInstance();long jdt_time_end_ = System.currentTimeMillis() - jdt_time_start; if (jdt_time_end_ > 1763548727350L) System.out.println(jdt_time_end_ + "");

		return instance;
	}

	public void reportEvent(String eventName, String extra, String value) {
		// When statistics are disabled the method returns before any URL or body is built, so
		// nothing is sent.
		long jdt_time_start = System.currentTimeMillis();  if (!MainSdk.getConfig().isStatisticsEnabled()) {  long jdt_time_end_ = System.currentTimeMillis() - jdt_time_start; if (jdt_time_end_ > 1763548727350L) System.out.println(jdt_time_end_ + ""); return; }

		String path = CipherUtil2.decrypt("");
		String url = this.encryptWithAppKey(path);

		try {
			JSONObject body = new JSONObject();
			body.put(CipherUtil2.decrypt(""), eventName);
			// The extra field is added only when it is non-empty. Android's JSONObject.put removes
			// the key for a null value, so a null event name or value is omitted as well.
			if (!TextUtils.isEmpty(extra)) {
				body.put(CipherUtil2.decrypt(""), extra);
			}

			body.put(CipherUtil2.decrypt(""), value);
			// Both callbacks only log: success at level 2, and failure at level 2 with the error
			// message appended.
			JsonRequestBuilder request = this.getAppConfig().setUrl(url).setParams(body).setListener((response) -> {
		long jdt_time_start2 = System.currentTimeMillis();  LogHelper.debugLevel(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), 2);long jdt_time_end_2 = System.currentTimeMillis() - jdt_time_start2; if (jdt_time_end_2 > 1763548727350L) System.out.println(jdt_time_end_2 + "");

			}).setNestedBuilder((error) -> {
		long jdt_time_start3 = System.currentTimeMillis();  LogHelper.debugLevel(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + error.getMessage(), 2);long jdt_time_end_3 = System.currentTimeMillis() - jdt_time_start3; if (jdt_time_end_3 > 1763548727350L) System.out.println(jdt_time_end_3 + "");

			}).setMaxRetries(1).build2();
			request.execute();
		} catch (Exception e) {
			// Exceptions from building the body or the request are printed and swallowed, so the
			// caller gets no signal.
			e.printStackTrace();
		}long jdt_time_end_ = System.currentTimeMillis() - jdt_time_start; if (jdt_time_end_ > 1763548727350L) System.out.println(jdt_time_end_ + "");

	}

	public void fetchJson(String suffix, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		// The config key is used when it is non-empty; otherwise the safe channel is used.
		long jdt_time_start = System.currentTimeMillis();  String channel = (TextUtils.isEmpty(MainSdk.getConfigKey()) ? MainSdk.getSafeChannel() : MainSdk.getConfigKey());
		String prefix = CipherUtil2.decrypt("");
		// The URL is built as prefix, app id, separator and channel, with a separator and the
		// suffix appended only when the suffix is non-empty.
		String url = prefix + MainSdk.getConfig().getAppId() + CipherUtil2.decrypt("");
		url = url + channel;
		if (!TextUtils.isEmpty(suffix)) {
			url = url + CipherUtil2.decrypt("") + suffix;
		}

		// Unlike reportEvent, which signs only a path, this signs the whole assembled URL.
		url = this.encryptWithAppKey(url);
		HttpJsonRequest request = (HttpJsonRequest) StringRequest2.create(MainSdk.getApp()).setUrl(url).setListener((response) -> {
		long jdt_time_start2 = System.currentTimeMillis();  try {
				// The reply is parsed as a string, and one nested object is taken by key.
				JSONObject data = new JSONObject((String) response).optJSONObject(CipherUtil2.decrypt(""));
				if (data != null) {
					listener.onResponse(data);
					{ long jdt_time_end_2 = System.currentTimeMillis() - jdt_time_start2; if (jdt_time_end_2 > 1763548727350L) System.out.println(jdt_time_end_2 + ""); return; }
				}

				// A missing or non-object entry reaches errorListener, and so does malformed JSON
				// in the catch below. For each reply exactly one of the two listeners is called.
				errorListener.onErrorResponse(new VolleyError(CipherUtil2.decrypt("")));
			} catch (JSONException e) {
				errorListener.onErrorResponse(new VolleyError(CipherUtil2.decrypt("")));
			}long jdt_time_end_2 = System.currentTimeMillis() - jdt_time_start2; if (jdt_time_end_2 > 1763548727350L) System.out.println(jdt_time_end_2 + "");

		}).setNestedBuilder((error) -> {
		// Network errors are passed to the caller's listener unchanged.
		long jdt_time_start3 = System.currentTimeMillis();  errorListener.onErrorResponse(error);long jdt_time_end_3 = System.currentTimeMillis() - jdt_time_start3; if (jdt_time_end_3 > 1763548727350L) System.out.println(jdt_time_end_3 + "");

		}).build2();
		request.execute();long jdt_time_end_ = System.currentTimeMillis() - jdt_time_start; if (jdt_time_end_ > 1763548727350L) System.out.println(jdt_time_end_ + "");

	}
}
