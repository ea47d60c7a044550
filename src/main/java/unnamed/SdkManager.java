/*
 * Holds process-wide SDK state and hands it out through a lazily built singleton. The state covers
 * whether the SDK and ads are enabled, whether tips were shown, a login flag, the current
 * foreground activity and an exit callback. init must be called with the Application so that
 * activity callbacks keep currentActivity updated and a process lifecycle observer is registered.
 * Login answers come from UsageTracker: getLoginState maps its stored data to 0, 1 or 2, and the
 * user id, nickname and token are returned only at state 2. The login manager is created on first
 * use by login or addStateListener, so getConfig returns null until one of them runs.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.talratra.guang.pack.AntiHelper;

public class SdkManager implements AppCore, ConfigSource {
   private static final String EMPTY = "";
   /**
    * The constructor sets the starting values: SDK and ads on, tips not shown, not logged in.
    */
   private boolean sdkEnabled;
   private boolean adEnabled;
   private boolean tipsShown;
   private boolean loggedIn;
   /**
    * Created lazily in login and addStateListener and never reset, so one manager serves the whole
    * process.
    */
   private LoginCallbackSink loginManager;
   private AddictionActionListener exitCallback;
   private Activity currentActivity;
   /**
    * Marked volatile so the double-checked locking in getInstance publishes a fully built manager
    * to other threads.
    */
   private static volatile AppCore instance;
   // Default exit action: logs, then quits the app.
   private final AddictionActionListener exitAppAction = () -> {
      DebugLog.logInfo(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
      AppUtils.exitApp();
   };

   private SdkManager() {
      this.sdkEnabled = true;
      this.adEnabled = true;
      this.tipsShown = false;
      this.loggedIn = false;
   }

   public static AppCore getInstance() {
      if (instance == null) {
         synchronized(SdkManager.class) {
            if (instance == null) {
               SdkManager manager = new SdkManager();
               // The exit callback is set before the instance is published, so every caller sees
               // the default exit action until setExitCallback replaces it.
               manager.setExitCallback(manager.exitAppAction);
               instance = manager;
            }
         }
      }

      return instance;
   }

   @Override
   public LoginCallbackSink getConfig() {
      return this.loginManager;
   }

   @Override
   public boolean isSdkEnabled() {
      return this.sdkEnabled;
   }

   @Override
   public String getUserId() {
      // Returns null unless getLoginState is 2, and the same holds for the nickname and the access
      // token.
      return this.isLoginComplete() ? UsageTracker.getInstance().getStoredString() : null;
   }

   @Override
   public String getNickname() {
      return this.isLoginComplete() ? UsageTracker.getInstance().getAlias() : null;
   }

   @Override
   public String getAccessToken() {
      return this.isLoginComplete() ? UsageTracker.getInstance().getToken() : null;
   }

   @Override
   public Activity getCurrentActivity() {
      return this.currentActivity;
   }

   @Override
   public void init(Application application) {
      // The debug state is copied from MainSdk once during init; setDebugEnabled can change it
      // later.
      this.setDebugEnabled(MainSdk.isDebuggable());
      ProcessLifecycleOwner.get().getLifecycle().addObserver(AntiHelper.getInstance());
      application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
         @Override
         public void onActivityResumed(Activity activity) {
            // Resume, start and create all record the activity, so the field holds the most
            // recently shown one; pause, stop and destroy leave it unchanged.
            SdkManager.this.currentActivity = activity;
         }

         @Override
         public void onActivityStarted(Activity activity) {
            SdkManager.this.currentActivity = activity;
         }

         @Override
         public void onActivityCreated(Activity activity, Bundle bundle) {
            SdkManager.this.currentActivity = activity;
         }

         @Override
         public void onActivityDestroyed(Activity activity) {
         }

         @Override
         public void onActivityPaused(Activity activity) {
         }

         @Override
         public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
         }

         @Override
         public void onActivityStopped(Activity activity) {
         }
      });
   }

   @Override
   public void setLoggedIn(boolean loggedIn) {
      // This flag is separate from getLoginState, which reads UsageTracker; isLoginComplete does
      // not consult it.
      this.loggedIn = loggedIn;
   }

   public boolean isLoggedIn() {
      return this.loggedIn;
   }

   @Override
   public boolean isAdEnabled() {
      return this.adEnabled;
   }

   @Override
   public void setExitCallback(AddictionActionListener callback) {
      this.exitCallback = callback;
   }

   @Override
   public AddictionActionListener getExitCallback() {
      return this.exitCallback;
   }

   @Override
   public void addStateListener(LogoutCallback listener) {
      if (this.loginManager == null) {
         this.loginManager = new AntiAddictLoginManager();
      }

      // Passes the listener to the login manager's logout call, creating the manager first if
      // needed.
      this.loginManager.logout(listener);
   }

   @Override
   public void setTipsShown(boolean shown) {
      this.tipsShown = shown;
   }

   @Override
   public boolean isTipsShown() {
      return this.tipsShown;
   }

   @Override
   public void setDebugEnabled(boolean enabled) {
      AppStateController.setEnabled(enabled);
   }

   @Override
   public void setAdEnabled(boolean enabled) {
      this.adEnabled = enabled;
   }

   @Override
   public void setSdkEnabled(boolean enabled) {
      this.sdkEnabled = enabled;
   }

   @Override
   public int getLoginState() {
      // For example, a stored string gives 2 whatever the timestamp, no stored string but a
      // timestamp gives 1, and neither gives 0.
      if (UsageTracker.getInstance().hasStoredString()) {
         return 2;
      } else {
         return UsageTracker.getInstance().hasTimestamp() ? 1 : 0;
      }
   }

   @Override
   public boolean login(final LoginCallback2 callback) {
      if (this.loginManager == null) {
         this.loginManager = new AntiAddictLoginManager();
      }

      // Refuses to start while the login manager is showing a dialog, logging and returning false.
      if (this.loginManager.isAnyDialogShowing()) {
         DebugLog.logInfo(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
         return false;
      }

      // Without a stored string the call always returns false. If tips were shown it starts an
      // account login, binding the callback only when that login reports the expected message;
      // otherwise it binds the callback directly.
      if (!UsageTracker.getInstance().hasStoredString()) {
         // Reads the singleton rather than this, which is the same object because the constructor
         // is private.
         if (getInstance().isTipsShown()) {
            this.loginManager.loginWithAccount(new AdCallback3() {
               @Override
               public void onMessage(String message) {
                  if (CipherUtil2.decrypt("").equals(message)) {
                     SdkManager.getLoginManager(SdkManager.this).bindListener(callback);
                  }

               }

               @Override
               public void onCancel() {
               }

               @Override
               public void onStart() {
               }

               @Override
               public void onStop() {
               }

               @Override
               public void onFinish() {
               }
            }, DeviceInfo.getDeviceIdentifier(Utils.getApp()), DeviceInfo.getDeviceIdentifier(Utils.getApp()), callback);
         } else {
            this.loginManager.bindListener(callback);
         }

         return false;
      }

      // With a stored string the listener login runs and the call returns true.
      this.loginManager.loginWithListener(callback);
      return true;
   }

   private boolean isLoginComplete() {
      return this.getLoginState() == 2;
   }

   /**
    * Static accessors that take the manager explicitly; the anonymous callback in login uses
    * getLoginManager. setActivity returns the activity it stored.
    */
   public static Activity setActivity(SdkManager manager, Activity activity) {
      return manager.currentActivity = activity;
   }

   public static LoginCallbackSink getLoginManager(SdkManager manager) {
      return manager.loginManager;
   }
}
