/*
 * Keeps one shared instance whose CacheHelper is built from the first context given to
 * getInstance; later contexts are ignored.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public class SingletonManager {
  /**
   * volatile ensures other threads see a fully built instance after the unlocked first check.
   */
  private static volatile SingletonManager instance = null;
  private final CacheHelper delegate;

  private SingletonManager(@NonNull Context context) {
    delegate = new CacheHelper(context);
  }

  /**
   * 双重检查锁定
   */
  public static SingletonManager getInstance(Context context) {
    if (instance == null) {
      synchronized (SingletonManager.class) {
        if (instance == null) {
          instance = new SingletonManager(context);
        }
      }
    }
    return instance;
  }

  public void refresh() {
    delegate.refresh();
  }
}
