// Stand-in for vivo push's command bundle (named values a command writes and reads); the vivo push SDK is not
// served. Backed by an android.os.Bundle.
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public final class CommandBundle {
    private final Bundle bundle = new Bundle();

    public String getString(String key) {
        return bundle.getString(key);
    }

    public void putString(String key, String value) {
        bundle.putString(key, value);
    }

    public long getLong(String key, long defaultValue) {
        return bundle.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        bundle.putLong(key, value);
    }

    public int getInt(String key, int defaultValue) {
        return bundle.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        bundle.putInt(key, value);
    }

    public ArrayList<String> getStringList(String key) {
        return bundle.getStringArrayList(key);
    }

    public void putStringList(String key, ArrayList<String> value) {
        bundle.putStringArrayList(key, value);
    }
}
