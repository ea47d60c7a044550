/*
 * Resolves Canvas.MATRIX_SAVE_FLAG and the save(int) overload once, when the class initializes,
 * then calls that overload reflectively; any lookup or call failure is rethrown as the caught
 * throwable, with no extra wrapping.
 */
package unnamed;

import android.graphics.Canvas;

import java.lang.reflect.Method;
import java.util.Objects;

/**
 * Reads Canvas.MATRIX_SAVE_FLAG and calls Canvas.save(int) through reflection.
 */
public class CanvasSaveCompat {
  public static final int MATRIX_SAVE_FLAG;

  private final static Method SAVE_METHOD;

  static {
    try {
      MATRIX_SAVE_FLAG = (Integer) Canvas.class.getField("MATRIX_SAVE_FLAG").get(null);
      SAVE_METHOD = Canvas.class.getMethod("save", int.class);
    } catch (
        Throwable t) {
      throw toRuntimeException(t);
    }
  }

  public static void save(Canvas canvas, int flag) {
    try {
      SAVE_METHOD.invoke(canvas, flag);
    } catch (
        Throwable t) {
      throw toRuntimeException(t);
    }
  }

  /**
   * The cast to T is unchecked and erased, so e is thrown as is, checked or not, without the
   * compiler asking for a throws clause.
   */
  private static <T extends Throwable> T sneakyThrow(Throwable e) throws T {
    throw (T) e;
  }

  private static RuntimeException toRuntimeException(Throwable t) {
    return sneakyThrow(Objects.requireNonNull(t, "t"));
  }

}
