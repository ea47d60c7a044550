package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class DrawableLoader {

  /**
   * Once set to false, it stays false for the life of the process. Because it is volatile, every
   * thread sees the change and stops trying AppCompat.
   */
  private static volatile boolean appCompatAvailable = true;

  private DrawableLoader() {
  }

  public static Drawable getDrawable(
      Context context, @DrawableRes int drawableResId, @Nullable Resources.Theme theme) {
    return getDrawableInternal(context, context, drawableResId, theme);
  }

  private static Drawable getDrawableInternal(
      Context originalContext,
      Context context,
      @DrawableRes int drawableResId,
      @Nullable Resources.Theme theme) {

    // The outer catches cover only the AppCompat attempt. A NotFoundException from it falls
    // through to the ResourcesCompat load below.
    try {
      if (appCompatAvailable) {
        try {
          // Load the drawable using AppCompat
          return getDrawableFromAppCompat(context, drawableResId, theme);
        } catch (NoClassDefFoundError e) {
          // If NoClassDefFoundError happens, it means at runtime
          // AppCompat is not available, so set the flag
          // and do not try to use AppCompat anymore.
          appCompatAvailable = false;
        }
      }
    } catch (IllegalStateException e) {

      // If both contexts belong to the same package, just throw.
      if (originalContext.getPackageName().equals(context.getPackageName())) {
        // When both contexts share a package, a retry through ContextCompat would use the same
        // resources, so the error is passed on.
        throw e;
      }

      // Otherwise load through ContextCompat
      return ContextCompat.getDrawable(context, drawableResId);
    } catch (Resources.NotFoundException e) {
      // Ignore and retry.
    }

    // Fall back to ResourcesCompat, using the context's theme when none was given
    return getDrawableFromResourcesCompat(
        context, drawableResId, theme == null ? context.getTheme() : theme);
  }

  /**
   * No theme is passed, so the ResourcesCompat fallback uses the theme of context.
   */
  public static Drawable getDrawableWithoutTheme(
      Context originalContext, Context context, @DrawableRes int drawableResId) {
    return getDrawableInternal(originalContext, context, drawableResId, null);
  }

  private static Drawable getDrawableFromResourcesCompat(
      Context context, @DrawableRes int drawableResId, @Nullable Resources.Theme theme) {
    return ResourcesCompat.getDrawable(context.getResources(), drawableResId, theme);
  }

  private static Drawable getDrawableFromAppCompat(
      Context context, @DrawableRes int drawableResId, @Nullable Resources.Theme theme) {
    // When a theme is given, it is applied by wrapping context, because AppCompatResources takes
    // no theme argument.
    return AppCompatResources.getDrawable(
        theme != null ? new ContextThemeWrapper(context, theme) : context, drawableResId);
  }
}
