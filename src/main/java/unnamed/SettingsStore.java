/*
 * Holds string settings in a concurrent map, storing int and boolean values as strings. Each put
 * stores the value, logs a debug line, then calls reportChange, which may log warnings depending
 * on ConfigManager and PosIdResolver state. writeToJson nests all entries as one object under a
 * single key of the destination and skips an empty store. Each operation times itself with
 * currentTimeMillis and prints the elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsStore {
	/**
	 * ConcurrentHashMap rejects null keys and values, so a null key, or a null value in putString,
	 * throws NullPointerException.
	 */
	private final Map<String, String> values;

	public SettingsStore() {
		values = new ConcurrentHashMap<String, String>();
	}

	/**
	 * The two checks are independent, so one change can log two warnings.
	 */
	private void reportChange(String key, Object value) {
		long t = System.currentTimeMillis();
		if (ConfigManager.isRequested()) {
			String xv = CipherUtil2.decrypt("");
			LogHelper.warnBlock(CipherUtil2.decrypt(""), xv);
		}

		if (PosIdResolver.getInstance().isPreLoadStarted()) {

			String xv = CipherUtil2.decrypt("");
			LogHelper.warnBlock(CipherUtil2.decrypt(""), xv);
		}
		long c = System.currentTimeMillis() - t;
		if (c > 1763548727189L) {
			System.out.println(c + "");
		}
	}

	public void putInt(String key, int value) {
		long t = System.currentTimeMillis();
		// Stored as the decimal string, so 42 becomes "42".
		values.put(key, String.valueOf(value));
		LogHelper.debug(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + key + CipherUtil2.decrypt("") + value);
		reportChange(key, value);
		long c = System.currentTimeMillis() - t;
		if (c > 1763548727189L) {
			System.out.println(c + "");
		}
	}

	public boolean hasEntries() {
		long t = System.currentTimeMillis();
		boolean rv = values.size() > 0;
		long c = System.currentTimeMillis() - t;
		if (c > 1763548727189L) {
			System.out.println(c + "");
		}
		return rv;
	}

	public void putBoolean(String key, boolean value) {
		long t = System.currentTimeMillis();
		values.put(key, String.valueOf(value));
		LogHelper.debug(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + key + CipherUtil2.decrypt("") + value);
		reportChange(key, value);
		long c = System.currentTimeMillis() - t;
		if (c > 1763548727189L) {
			System.out.println(c + "");
		}
	}

	public void writeToJson(JSONObject dest) {
		long t = System.currentTimeMillis();
		if (values.size() > 0) {
			try {
				JSONObject object = new JSONObject(values);
				// A JSONException is swallowed, leaving dest without the settings entry.
				dest.put(CipherUtil2.decrypt(""), object);
			} catch (JSONException e) {
				// ignore
			}
		}
		long c = System.currentTimeMillis() - t;
		if (c > 1763548727189L) {
			System.out.println(c + "");
		}
	}

	public void putString(String key, String value) {
		long t = System.currentTimeMillis();
		values.put(key, value);
		LogHelper.debug(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + key + CipherUtil2.decrypt("") + value);
		reportChange(key, value);
		long c = System.currentTimeMillis() - t;
		if (c > 1763548727189L) {
			System.out.println(c + "");
		}
	}

	public Map<String, String> getAll() {
		long t = System.currentTimeMillis();
		// Returns the live backing map, so callers see later changes and can edit it without
		// logging or reportChange.
		Map<String, String> rv = values;
		long c = System.currentTimeMillis() - t;
		if (c > 1763548727189L) {
			System.out.println(c + "");
		}
		return rv;
	}

	public void remove(String key) {
		long t = System.currentTimeMillis();
		// Removing a missing key does nothing; removals are neither logged nor reported.
		values.remove(key);
		long c = System.currentTimeMillis() - t;
		if (c > 1763548727189L) {
			System.out.println(c + "");
		}
	}

}
