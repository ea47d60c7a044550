/*
 * Wraps one named SharedPreferences file with typed getters and setters. Each method times its own
 * call with System.currentTimeMillis and prints the elapsed milliseconds when they exceed a fixed
 * threshold. Reads fall back to defaults of false, zero or the empty string. Writes and removal go
 * through a fresh Editor and commit synchronously, so the change is on disk before the method
 * returns. All methods share only the prefs handle opened in the constructor.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
   /**
    * Opened once per instance; every read and write in this class goes through this handle.
    */
   private SharedPreferences prefs;

   public PreferenceStore(Context context, String str) {
      // Mode 0 is Context.MODE_PRIVATE, so only this app's uid can read the file; instances built
      // with the same name share one underlying preferences object.
      this.prefs = context.getSharedPreferences(str, 0);
   }

   public boolean getBoolean(String str, boolean z) {
      // The wall clock can jump, so the measured difference may be negative or inflated; it only
      // decides whether to print.
      long currentTimeMillis = System.currentTimeMillis();
      // Unlike getFlag, the caller chooses the value returned when the key is absent.
      boolean z2 = this.prefs.getBoolean(str, z);
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1763548723782L) {
         System.out.println(currentTimeMillis2 + "ms)");
      }
      return z2;
   }

   public String getString(String str) {
      long currentTimeMillis = System.currentTimeMillis();
      // A missing key yields the empty string rather than null; a key stored with another type
      // makes SharedPreferences throw ClassCastException.
      String string = this.prefs.getString(str, "");
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1763548723782L) {
         System.out.println(currentTimeMillis2 + "ms)");
      }
      return string;
   }

   /**
    * Same as getBoolean(str, false), for callers that want false on a missing key.
    */
   public boolean getFlag(String str) {
      long currentTimeMillis = System.currentTimeMillis();
      boolean z = this.prefs.getBoolean(str, false);
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1763548723782L) {
         System.out.println(currentTimeMillis2 + "ms)");
      }
      return z;
   }

   public float getFloat(String str) {
      long currentTimeMillis = System.currentTimeMillis();
      // A stored 0.0f and a missing key both return 0.0f; use hasKey to tell them apart.
      float f = this.prefs.getFloat(str, 0.0f);
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1763548723783L) {
         System.out.println(currentTimeMillis2 + "ms)");
      }
      return f;
   }

   public int getInt(String str) {
      long currentTimeMillis = System.currentTimeMillis();
      // Zero is also the result for a missing key, so hasKey is needed to distinguish an
      // explicitly stored 0.
      int i = this.prefs.getInt(str, 0);
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1763548723783L) {
         System.out.println(currentTimeMillis2 + "ms)");
      }
      return i;
   }

   public long getLong(String str) {
      long currentTimeMillis = System.currentTimeMillis();
      long j = this.prefs.getLong(str, 0L);
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1763548723783L) {
         System.out.println(currentTimeMillis2 + "ms)");
      }
      return j;
   }

   /**
    * Checks presence only, whatever the stored type, so it is the way to tell a stored default
    * from an absent key.
    */
   public boolean hasKey(String str) {
      long currentTimeMillis = System.currentTimeMillis();
      boolean contains = this.prefs.contains(str);
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1763548723783L) {
         System.out.println(currentTimeMillis2 + "ms)");
      }
      return contains;
   }

   public boolean remove(String str) {
      long currentTimeMillis = System.currentTimeMillis();
      android.content.SharedPreferences.Editor edit = this.prefs.edit();
      edit.remove(str);
      // commit blocks until the file is written and returns false if the write failed; remove
      // passes that result back, unlike the put methods.
      boolean commit = edit.commit();
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1763548723782L) {
         System.out.println(currentTimeMillis2 + "ms)");
      }
      return commit;
   }

   public void putBoolean(String str, boolean z) {
      long currentTimeMillis = System.currentTimeMillis();
      android.content.SharedPreferences.Editor edit = this.prefs.edit();
      edit.putBoolean(str, z);
      // The commit result is not returned, so callers of the put methods cannot tell whether the
      // value reached disk.
      edit.commit();
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1763548723782L) {
         System.out.println(currentTimeMillis2 + "ms)");
      }
   }

   public void putFloat(String str, float f) {
      long currentTimeMillis = System.currentTimeMillis();
      android.content.SharedPreferences.Editor edit = this.prefs.edit();
      edit.putFloat(str, f);
      edit.commit();
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1763548723783L) {
         System.out.println(currentTimeMillis2 + "ms)");
      }
   }

   public void putInt(String str, int i) {
      long currentTimeMillis = System.currentTimeMillis();
      android.content.SharedPreferences.Editor edit = this.prefs.edit();
      edit.putInt(str, i);
      edit.commit();
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1763548723783L) {
         System.out.println(currentTimeMillis2 + "ms)");
      }
   }

   public void putLong(String str, long j) {
      long currentTimeMillis = System.currentTimeMillis();
      android.content.SharedPreferences.Editor edit = this.prefs.edit();
      edit.putLong(str, j);
      edit.commit();
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1763548723783L) {
         System.out.println(currentTimeMillis2 + "ms)");
      }
   }

   public void putString(String str, String str2) {
      long currentTimeMillis = System.currentTimeMillis();
      android.content.SharedPreferences.Editor edit = this.prefs.edit();
      // Under the Editor contract a null value acts like remove for this key, after which
      // getString returns the empty string.
      edit.putString(str, str2);
      edit.commit();
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1763548723782L) {
         System.out.println(currentTimeMillis2 + "ms)");
      }
   }
}
