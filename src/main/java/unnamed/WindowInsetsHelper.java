/*
 * Reads a view's window insets through hidden fields. getAttachInfo fetches the attach-info object
 * by reflection, choosing the source by SDK level, and getContentInsets and getVisibleInsets each
 * read one Rect field from it. Every failure along the way yields null instead of an exception.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Field;

public class WindowInsetsHelper {
    public static final int DEFAULT_LIMIT = 100;

    // Reads the hidden mAttachInfo by reflection; above API 28 it is taken from the root view's parent.
    public static Object getAttachInfo(@NonNull View view) {
        Object attachInfo = null;
        // At SDK 29 and above the field is read from the root view's parent; at 28 and below, from
        // the view itself through the View class.
        if (Build.VERSION.SDK_INT > 28) {
            View rootView = view.getRootView();
            if (rootView != null) {
                ViewParent parent = rootView.getParent();
                if (parent != null) {
                    try {
                        // getDeclaredField searches only the parent's own class, so a field
                        // declared in a superclass is not found and the result stays null.
                        Field declaredField = parent.getClass().getDeclaredField("mAttachInfo");
                        declaredField.setAccessible(true);
                        attachInfo = declaredField.get(parent);
                    } catch (Throwable ignored) {
                    }
                }
            }
        } else {
            try {
                Field declaredField = View.class.getDeclaredField("mAttachInfo");
                declaredField.setAccessible(true);
                attachInfo = declaredField.get(view);
            } catch (Throwable ignored) {
            }
        }
        return attachInfo;
    }

    /**
     * Overwrites whatever type the params already carry with the fixed value 2005.
     */
    public static void setOverlayWindowType(WindowManager.LayoutParams layoutParams) {
        layoutParams.type = 2005;
    }

    @Nullable
    public static Rect getContentInsets(@NonNull View view) {
        Object attachInfo = getAttachInfo(view);
        if (attachInfo == null) {
            return null;
        }
        try {
            Field declaredField = attachInfo.getClass().getDeclaredField("mContentInsets");
            declaredField.setAccessible(true);
            // Field.get returns the stored Rect itself, so changes to it affect the object the
            // attach info holds.
            Object insets = declaredField.get(attachInfo);
            // instanceof also fails for null, so an unset field returns null.
            if (insets instanceof Rect) {
                return (Rect) insets;
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    @Nullable
    public static Rect getVisibleInsets(@NonNull View view) {
        Object attachInfo = getAttachInfo(view);
        if (attachInfo == null) {
            return null;
        }
        try {
            Field declaredField = attachInfo.getClass().getDeclaredField("mVisibleInsets");
            declaredField.setAccessible(true);
            Object insets = declaredField.get(attachInfo);
            if (insets instanceof Rect) {
                return (Rect) insets;
            }
        } catch (Throwable ignored) {
        }
        return null;
    }
}
