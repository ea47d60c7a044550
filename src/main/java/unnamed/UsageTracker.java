/*
 * Keeps one player's anti-addiction state in a private SharedPreferences file, reached through the
 * single shared INSTANCE. saveSession writes the account, token, alias, adult flag and a count,
 * and the getters read those keys back with empty, false or zero defaults. updateDailyQuota adds
 * play time per calendar day. reset drops only the counted play state and keeps the sign-in, while
 * clearAll wipes the whole file. Every write uses apply, so later reads in the process see the new
 * value at once and the disk write happens afterwards.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The anti-addiction session store: the signed-in account, its token and adult flag, the tourist visit, the play time
 * counted today and the count the countdown keeps.
 */
public class UsageTracker {
    private static final UsageTracker INSTANCE = new UsageTracker();

    public static UsageTracker getInstance() {
        return INSTANCE;
    }

    /**
     * Looks the file up on each call through MainSdk.getApp(), so the app must be set before any
     * method here runs.
     */
    private SharedPreferences prefs() {
        return MainSdk.getApp().getSharedPreferences("anti_addiction_session", Context.MODE_PRIVATE);
    }

    public void saveSession(String account, String token, String alias, int maxHour, boolean adult) {
        // The count is stored in seconds: maxHour 2 gives 7200.
        prefs().edit().putString("account", account).putString("token", token).putString("alias", alias)
                .putInt("count", maxHour * 3600).putBoolean("adult", adult).apply();
    }

    public String getStoredString() {
        return prefs().getString("account", "");
    }

    public boolean hasStoredString() {
        // True once an account has been saved; the empty default stands for none.
        return !getStoredString().isEmpty();
    }

    public String getToken() {
        return prefs().getString("token", "");
    }

    public String getAlias() {
        return prefs().getString("alias", "");
    }

    /** Whether the signed-in player is an adult, whom the play-time limits don't apply to. */
    public boolean checkFlags() {
        return prefs().getBoolean("adult", false);
    }

    public void recordVisit() {
        prefs().edit().putLong("visitTime", System.currentTimeMillis()).apply();
    }

    public boolean hasTimestamp() {
        // visitTime holds a wall-clock time in milliseconds, so any recorded visit is above 0;
        // reset and clearAll remove it.
        return prefs().getLong("visitTime", 0) > 0;
    }

    /** Adds the given milliseconds to today's play time and returns today's total. */
    public long updateDailyQuota(long millis) {
        // The day key uses the device's time zone, so the sum starts again at the local midnight.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        // Example: 600000 already stored for today plus 300000 returns 900000; if playDay holds an
        // earlier day, the stored time is dropped and the result is 300000.
        long used = today.equals(prefs().getString("playDay", "")) ? prefs().getLong("playTime", 0) : 0;
        used += millis;
        prefs().edit().putString("playDay", today).putLong("playTime", used).apply();
        return used;
    }

    public int getCount() {
        return prefs().getInt("count", 0);
    }

    public void setCount(int count) {
        prefs().edit().putInt("count", count).apply();
    }

    public void clearCount() {
        prefs().edit().remove("count").apply();
    }

    /** Starts a new session: the counted play state of the last one goes. */
    public void reset() {
        // account, token, alias and adult stay, so the player stays signed in.
        prefs().edit().remove("count").remove("playDay").remove("playTime").remove("visitTime").apply();
    }

    public void clearAll() {
        prefs().edit().clear().apply();
    }
}
