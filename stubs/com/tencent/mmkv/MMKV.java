/*
 * Stand-in for Tencent MMKV (com.tencent:mmkv). The served AAR keeps its store in a native library built for
 * Android devices, which a JVM (Robolectric) can't load; this keeps the same calls and stores each MMKV id in
 * the app's SharedPreferences of that name.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public class MMKV implements SharedPreferences, SharedPreferences.Editor {
    private static Context context;
    private static String rootDir;
    private final String id;

    private MMKV(String id) {
        this.id = id;
    }

    /** The store of this id in the app that runs now (each test starts a new one), as MMKV keeps one store a process. */
    private SharedPreferences prefs() {
        return context.getSharedPreferences(id, Context.MODE_PRIVATE);
    }

    /** MMKV decodes whatever bytes a key holds and answers the default on another type, where SharedPreferences throws. */
    @SuppressWarnings("unchecked")
    private <T> T read(String key, T defaultValue, Class<?> type) {
        Object value = prefs().getAll().get(key);
        return type.isInstance(value) ? (T) value : defaultValue;
    }

    public static String initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        rootDir = context.getFilesDir().getAbsolutePath() + "/mmkv";
        return rootDir;
    }

    public static String getRootDir() {
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static MMKV mmkvWithID(String id) {
        if (context == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(id);
    }

    public boolean encode(String key, boolean value) { prefs().edit().putBoolean(key, value).apply(); return true; }
    public boolean encode(String key, int value) { prefs().edit().putInt(key, value).apply(); return true; }
    public boolean encode(String key, long value) { prefs().edit().putLong(key, value).apply(); return true; }
    public boolean encode(String key, float value) { prefs().edit().putFloat(key, value).apply(); return true; }
    public boolean encode(String key, String value) { prefs().edit().putString(key, value).apply(); return true; }
    public boolean encode(String key, Set<String> value) { prefs().edit().putStringSet(key, value).apply(); return true; }

    public void clearAll() { prefs().edit().clear().apply(); }

    public String decodeString(String key) { return read(key, null, String.class); }
    public String decodeString(String key, String defaultValue) { return read(key, defaultValue, String.class); }
    public int decodeInt(String key) { return read(key, 0, Integer.class); }
    public int decodeInt(String key, int defaultValue) { return read(key, defaultValue, Integer.class); }
    public long decodeLong(String key) { return read(key, 0L, Long.class); }
    public long decodeLong(String key, long defaultValue) { return read(key, defaultValue, Long.class); }
    public boolean decodeBool(String key) { return read(key, false, Boolean.class); }
    public boolean decodeBool(String key, boolean defaultValue) { return read(key, defaultValue, Boolean.class); }
    public Set<String> decodeStringSet(String key) { return read(key, null, Set.class); }
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) { return read(key, defaultValue, Set.class); }

    /**
     * Unlike real MMKV, this stub answers every stored key with its value through the backing
     * SharedPreferences of this id. Real MMKV throws UnsupportedOperationException from getAll
     * because its store keeps no value types, so code that reads getAll passes here but would
     * throw on a device.
     */
    @Override public Map<String, ?> getAll() { return prefs().getAll(); }
    @Override public String getString(String key, String defValue) { return read(key, defValue, String.class); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return read(key, defValues, Set.class); }
    @Override public int getInt(String key, int defValue) { return read(key, defValue, Integer.class); }
    @Override public long getLong(String key, long defValue) { return read(key, defValue, Long.class); }
    @Override public float getFloat(String key, float defValue) { return read(key, defValue, Float.class); }
    @Override public boolean getBoolean(String key, boolean defValue) { return read(key, defValue, Boolean.class); }
    @Override public boolean contains(String key) { return prefs().contains(key); }
    @Override public Editor edit() { return this; }
    /**
     * Unlike real MMKV, this stub registers and unregisters listeners on the backing
     * SharedPreferences of this id, so they hear every put, remove and clear made through it. Real
     * MMKV throws UnsupportedOperationException from both of these calls.
     */
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { prefs().registerOnSharedPreferenceChangeListener(listener); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { prefs().unregisterOnSharedPreferenceChangeListener(listener); }

    @Override public Editor putString(String key, String value) { encode(key, value); return this; }
    @Override public Editor putStringSet(String key, Set<String> values) { encode(key, values); return this; }
    @Override public Editor putInt(String key, int value) { encode(key, value); return this; }
    @Override public Editor putLong(String key, long value) { encode(key, value); return this; }
    @Override public Editor putFloat(String key, float value) { encode(key, value); return this; }
    @Override public Editor putBoolean(String key, boolean value) { encode(key, value); return this; }
    @Override public Editor remove(String key) { prefs().edit().remove(key).apply(); return this; }
    @Override public Editor clear() { prefs().edit().clear().apply(); return this; }
    @Override public boolean commit() { return true; }
    @Override public void apply() { }
}
