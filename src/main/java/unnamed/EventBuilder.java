/*
 * Builds one analytics event as a flat JSON object and hands it to the session manager for
 * sending. reportEvent collects values from MainSdk and the ad config, then the caller's success
 * flag, timings and ad metadata, then selected fields copied out of two optional JSON inputs and
 * up to three objects nested inside the second. Every key, and the event name, comes from
 * CipherUtil2.decrypt at call time, so the key set is defined by that helper. A null input simply
 * leaves its fields out of the event.
 */
package unnamed;

import org.json.JSONObject;

public class EventBuilder {
	/**
	 * success is written as the given int, not as a boolean; the three time values are written as
	 * raw longs with no check that endTime follows startTime.
	 */
	public static void reportEvent(JSONObject info1, JSONObject info2, int success, String server, long adShowDuration, long startTime, long endTime, String adMeta) {

		// Starts a wall-clock measurement that covers the whole call, sending included.
		long t = System.currentTimeMillis();

		// The event name is resolved before the try block so it is still available to the send if
		// filling the fields throws.
		String event = CipherUtil2.decrypt("");
		JSONObject args = new JSONObject();

		try {
			AdConfig2 config = AdSourceManager.getConfig(CipherUtil2.decrypt(""));
			// When no config is found the key is omitted, not written as null.
			if(config != null) {
				args.put(CipherUtil2.decrypt(""), config.code);
			}
			args.put(CipherUtil2.decrypt(""), MainSdk.getSdkVersionCode());
			args.put(CipherUtil2.decrypt(""), MainSdk.getDefaultValue());
			args.put(CipherUtil2.decrypt(""), MainSdk.getConfigString());

			args.put(CipherUtil2.decrypt(""), success);
			args.put(CipherUtil2.decrypt(""), endTime);
			args.put(CipherUtil2.decrypt(""), startTime);
			args.put(CipherUtil2.decrypt(""), adShowDuration);
			args.put(CipherUtil2.decrypt(""), adMeta);

			// Each lookup uses an opt method with a default, so a missing key writes the default
			// ("", -1 or -1.0) instead of throwing, and the key is present whenever info1 is
			// non-null.
			if(info1 != null) {
				args.put(CipherUtil2.decrypt(""), info1.optString(CipherUtil2.decrypt(""), ""));
				args.put(CipherUtil2.decrypt(""), info1.optString(CipherUtil2.decrypt(""), ""));
				args.put(CipherUtil2.decrypt(""), info1.optString(CipherUtil2.decrypt(""), ""));
				args.put(CipherUtil2.decrypt(""), info1.optString(CipherUtil2.decrypt(""), ""));
				args.put(CipherUtil2.decrypt(""), info1.optInt(CipherUtil2.decrypt(""), -1));
				args.put(CipherUtil2.decrypt(""), info1.optString(CipherUtil2.decrypt(""), ""));
				args.put(CipherUtil2.decrypt(""), info1.optString(CipherUtil2.decrypt(""), ""));
				args.put(CipherUtil2.decrypt(""), info1.optString(CipherUtil2.decrypt(""), ""));
				args.put(CipherUtil2.decrypt(""), info1.optString(CipherUtil2.decrypt(""), ""));
				args.put(CipherUtil2.decrypt(""), info1.optString(CipherUtil2.decrypt(""), ""));
				args.put(CipherUtil2.decrypt(""), info1.optString(CipherUtil2.decrypt(""), ""));
				args.put(CipherUtil2.decrypt(""), info1.optDouble(CipherUtil2.decrypt(""), -1.0));
			}
			if(info2 != null) {
				// Defaults for info2 vary by field: ints fall back to 0 or -1, doubles to 0.0 or
				// -1.0, longs to 0L.
				args.put(CipherUtil2.decrypt(""), info2.optInt(CipherUtil2.decrypt(""), -1));
				args.put(CipherUtil2.decrypt(""), info2.optString(CipherUtil2.decrypt(""), ""));
				args.put(CipherUtil2.decrypt(""), info2.optString(CipherUtil2.decrypt(""), ""));
				args.put(CipherUtil2.decrypt(""), info2.optString(CipherUtil2.decrypt(""), ""));
				args.put(CipherUtil2.decrypt(""), info2.optString(CipherUtil2.decrypt(""), ""));
				args.put(CipherUtil2.decrypt(""), info2.optString(CipherUtil2.decrypt(""), ""));
				args.put(CipherUtil2.decrypt(""), info2.optString(CipherUtil2.decrypt(""), ""));
				args.put(CipherUtil2.decrypt(""), info2.optString(CipherUtil2.decrypt(""), ""));
				// Stores the int as its decimal string, for example 7 becomes "7" and a missing
				// value becomes "0".
				args.put(CipherUtil2.decrypt(""), "" + info2.optInt(CipherUtil2.decrypt(""), 0));
				args.put(CipherUtil2.decrypt(""), info2.optString(CipherUtil2.decrypt(""), ""));
				args.put(CipherUtil2.decrypt(""), info2.optString(CipherUtil2.decrypt(""), ""));
				args.put(CipherUtil2.decrypt(""), info2.optString(CipherUtil2.decrypt(""), ""));
				args.put(CipherUtil2.decrypt(""), info2.optInt(CipherUtil2.decrypt(""), 0));
				args.put(CipherUtil2.decrypt(""), info2.optInt(CipherUtil2.decrypt(""), 0));
				args.put(CipherUtil2.decrypt(""), info2.optInt(CipherUtil2.decrypt(""), 0));
				args.put(CipherUtil2.decrypt(""), info2.optDouble(CipherUtil2.decrypt(""), 0.0));
				args.put(CipherUtil2.decrypt(""), info2.optDouble(CipherUtil2.decrypt(""), -1.0));
				args.put(CipherUtil2.decrypt(""), info2.optDouble(CipherUtil2.decrypt(""), -1.0));
				args.put(CipherUtil2.decrypt(""), info2.optLong(CipherUtil2.decrypt(""), 0L));
				args.put(CipherUtil2.decrypt(""), info2.optLong(CipherUtil2.decrypt(""), 0L));
				// Stored as a boolean that is true only for a positive int: 3 gives true, while 0,
				// -2 or a missing key give false.
				args.put(CipherUtil2.decrypt(""), info2.optInt(CipherUtil2.decrypt(""), 0) > 0);

				args.put(CipherUtil2.decrypt(""), info2.optInt(CipherUtil2.decrypt(""), 0) > 0);

				args.put(CipherUtil2.decrypt(""), info2.optInt(CipherUtil2.decrypt(""), 0));
				args.put(CipherUtil2.decrypt(""), info2.optInt(CipherUtil2.decrypt(""), 0));
				args.put(CipherUtil2.decrypt(""), info2.optInt(CipherUtil2.decrypt(""), 0));
				args.put(CipherUtil2.decrypt(""), info2.optInt(CipherUtil2.decrypt(""), 0));
				args.put(CipherUtil2.decrypt(""), info2.optString(CipherUtil2.decrypt(""), ""));

				// optJSONObject returns null when the key is absent or not an object, which skips
				// the whole block.
				JSONObject info3 = info2.optJSONObject(CipherUtil2.decrypt(""));
				if(info3 != null) {
					args.put(CipherUtil2.decrypt(""), info3.optString(CipherUtil2.decrypt(""), ""));
					args.put(CipherUtil2.decrypt(""), info3.optString(CipherUtil2.decrypt(""), ""));
					// Compares a field of info3 with a fixed decrypted value and stores one of two
					// fixed decrypted strings depending on whether they match.
					args.put(CipherUtil2.decrypt(""), CipherUtil2.decrypt(CipherUtil2.decrypt("").equals(info3.optString(CipherUtil2.decrypt(""), "")) ? "" : ""));
					args.put(CipherUtil2.decrypt(""), info3.optString(CipherUtil2.decrypt(""), ""));
					args.put(CipherUtil2.decrypt(""), info3.optInt(CipherUtil2.decrypt(""), 0));
				}

				JSONObject info4 = info2.optJSONObject(CipherUtil2.decrypt(""));
				if(info4 != null) {
					args.put(CipherUtil2.decrypt(""), info4.optString(CipherUtil2.decrypt(""), ""));
					args.put(CipherUtil2.decrypt(""), info4.optString(CipherUtil2.decrypt(""), ""));
				}

				JSONObject info5 = info2.optJSONObject(CipherUtil2.decrypt(""));
				if(info5 != null) {
					args.put(CipherUtil2.decrypt(""), info5.optString(CipherUtil2.decrypt(""), ""));
					args.put(CipherUtil2.decrypt(""), info5.optString(CipherUtil2.decrypt(""), ""));
				}
			}
		} catch (Exception ex) {
			// any failure stops filling in further fields; the event is still sent
		}

		// Logs the event name and the serialised args only in debuggable builds.
		if(MainSdk.isDebuggable()) {
			LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + event + " " + args.toString());
		}
		// Sent unconditionally, so after an exception args holds only the fields added before it.
		AdSessionManager.getInstance().sendEvent(event, args);
		t = System.currentTimeMillis() - t;
		// The elapsed milliseconds are printed only when they exceed this fixed constant.
		if(t > 1763548727046L) {
			System.out.println(t + "");
		}
	}
}
