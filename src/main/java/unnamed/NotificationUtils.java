/*
 * Helpers for an Android app's notification settings. notificationsEnabled picks a check by API
 * level: true below KitKat, a reflective AppOpsManager query from KitKat up to before Nougat, and
 * NotificationManagerCompat from Nougat on. openNotificationSettings builds a new-task intent,
 * then starts it. Its action, data and extras depend first on whether the device model matches a
 * fixed string, then on API level. The reflected method and field names come from two static
 * strings decoded once at class load.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationUtils {

   /**
    * Name of the AppOpsManager method looked up by reflection; it must take (int, int, String) and
    * return an Integer.
    */
   private static final String OP_METHOD_NAME = CipherUtil2.decrypt("");
   /**
    * Name of the static AppOpsManager field whose Integer value is the op code passed to that
    * method.
    */
   private static final String APP_OPS_FIELD = CipherUtil2.decrypt("");

   public static boolean isTargetModel() {
      final long enter = System.currentTimeMillis();
      // Exact, case-sensitive comparison with Build.MODEL.
      boolean isTarget = CipherUtil2.decrypt("").equals(Build.MODEL);

      final long elapsed = System.currentTimeMillis() - enter;

      if (elapsed > 1763548727225L) {System.out.println(elapsed + "");}

      return isTarget;
    }

   public static void openNotificationSettings(Context context) {
      final long enter = System.currentTimeMillis();
      Intent intent = new Intent();
      // The context may not be an Activity, and starting an activity from such a context without
      // FLAG_ACTIVITY_NEW_TASK can throw.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // The model check comes before any API-level branch, so the matching model always gets an
      // action plus a package URI, whatever the API level.
      if (isTargetModel()) {
         intent.setAction(CipherUtil2.decrypt(""));
         intent.setData(Uri.fromParts(CipherUtil2.decrypt(""), context.getPackageName(), null));
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         intent.setAction(CipherUtil2.decrypt(""));
         intent.putExtra(CipherUtil2.decrypt(""), context.getPackageName());
         intent.putExtra(CipherUtil2.decrypt(""), context.getApplicationInfo().uid);
      } else {
         // Strictly above Lollipop, so API 22 to 25 use the extras form, and 21 and lower fall
         // back to the package URI form.
         if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(CipherUtil2.decrypt(""));
            intent.putExtra(CipherUtil2.decrypt(""), context.getPackageName());
            intent.putExtra(CipherUtil2.decrypt(""), context.getApplicationInfo().uid);
         } else {
            intent.setAction(CipherUtil2.decrypt(""));
            intent.setData(Uri.fromParts(CipherUtil2.decrypt(""), context.getPackageName(), null));
         }
      }
      // If no activity handles the intent, the ActivityNotFoundException is not caught here.
      context.startActivity(intent);

      final long elapsed = System.currentTimeMillis() - enter;

      if (elapsed > 1763548727225L) {System.out.println(elapsed + "");}

    }

   @SuppressLint("NewApi")
   public static boolean notificationsEnabled(Context context) {
      final long enter = System.currentTimeMillis();
      // AppOpsManager arrives in API 19, so older releases are reported as enabled without any
      // query.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {

         final long elapsed = System.currentTimeMillis() - enter;

         if (elapsed > 1763548727225L) {System.out.println(elapsed + "");}

         return true;
      }
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
         AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(CipherUtil2.decrypt(""));
         ApplicationInfo appInfo = context.getApplicationInfo();
         String pkg = context.getApplicationContext().getPackageName();
         int uid = appInfo.uid;
         Class<?> appOpsClass = null;
         try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(OP_METHOD_NAME, Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(APP_OPS_FIELD);
            // The field is static, so the argument to get is ignored; the value is unboxed as an
            // Integer.
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            final long elapsed = System.currentTimeMillis() - enter;

      if (elapsed > 1763548727225L) {System.out.println(elapsed + "");}

      // True only for MODE_ALLOWED; any other mode, such as MODE_IGNORED, gives false.
      return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
         } catch (Exception e) {
            e.printStackTrace();
         }

      final long elapsed = System.currentTimeMillis() - enter;

      if (elapsed > 1763548727225L) {System.out.println(elapsed + "");}

      return false;
      } else {
         // From Nougat (24) up, the compat library answers directly.
         boolean enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();

         final long elapsed = System.currentTimeMillis() - enter;

         if (elapsed > 1763548727225L) {System.out.println(elapsed + "");}

         return enabled;
      }
   }
}
