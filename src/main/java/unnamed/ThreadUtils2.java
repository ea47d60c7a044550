/*
 * Static helpers that run tasks either on one shared background thread, one at a time in
 * submission order, or on the Android main thread through a Handler bound to the main Looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 处理线程工具
 */
public class ThreadUtils2 {
  private static final ExecutorService backgroundExecutor =
      Executors.newSingleThreadExecutor();
  private static Handler mainHandler = new Handler(Looper.getMainLooper());

  public static void runOnBackground(Runnable runnable) {
    backgroundExecutor.execute(runnable);
  }

  public static void runOnMain(Runnable runnable) {
    mainHandler.post(runnable);
  }
}
