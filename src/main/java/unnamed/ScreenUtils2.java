/*
 * Static Android helpers that convert between dp and px, read screen and status bar sizes, switch
 * an activity to immersive full screen, resize or detach views, and decide whether a navigation
 * bar is present. Each method measures its own run time in milliseconds and prints it only when it
 * passes a fixed threshold. getContentHeightDp ties the pieces together: it applies full screen,
 * reads the real display height, asks hasNavigationBar, and converts the result to dp.
 * hasNavigationBar in turn combines a cutout check, a system property, two reflective calls and a
 * feature query. Every resource, class, method, property and service name comes from
 * StringDecoder.decode at the point of use.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ScreenUtils2 {

    /**
     * Equals the literal 32 that isFlymeDevice passes to its reflective call.
     */
    public static final int FLAG_FULLSCREEN = 0x20;
    public static final int FLAG_HIDE_NAVIGATION = 0x8;

    /**
     * dp转px
     *
     * @param context context
     * @param dp      dp
     * @return int
     */
    public static int dpToPx(Context context, float dp) {
        // Multiplies by display density and adds 0.5 before the int cast truncates, so positive
        // inputs round to nearest. For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        // Negative inputs truncate toward zero.
        final Long startTime = System.currentTimeMillis();
        int pxValue = 0;
        float scale = context.getResources().getDisplayMetrics().density;
        pxValue = (int) (dp * scale + 0.5f);
        final Long endTime = System.currentTimeMillis();
        final Long timeDiff = endTime - startTime;
        // The elapsed time is printed only when it exceeds the constant threshold. The computed
        // value is returned either way, and the same check closes every method below.
        if (timeDiff > 1763548723115L) {
            System.out.println(timeDiff + "");
        }
        return pxValue;
    }

    /**
     * 按资源标识读取尺寸，px，未找到时为 0
     *
     * @param context context
     * @return float
     */
    public static float getStatusBarHeight(Context context) {
        final Long startTime = System.currentTimeMillis();
        float result = 0;
        // getIdentifier returns 0 when no matching resource exists, which leaves the result at 0.
        int resourceId = context.getApplicationContext().getResources().getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));

        if (resourceId > 0) {
            // getDimensionPixelSize converts the dimension to whole pixels, so the float result
            // never has a fractional part.
            result = context.getApplicationContext().getResources().getDimensionPixelSize(resourceId);
        }
        final Long endTime = System.currentTimeMillis();
        final Long timeDiff = endTime - startTime;
        if (timeDiff > 1763548723115L) {
            System.out.println(timeDiff + "");
        }
        return result;
    }

    /**
     * 屏幕高度加上状态栏高度，px
     *
     * @param context context
     * @return int
     */
    public static int getFullScreenHeight(Context context) {
        final Long startTime = System.currentTimeMillis();
        // Adds the float status bar height to the resource display height, then truncates. Both
        // values come from the application context's resources.
        int pxValue = (int) (getScreenHeight(context) + getStatusBarHeight(context));
        final Long endTime = System.currentTimeMillis();
        final Long timeDiff = endTime - startTime;
        if (timeDiff > 1763548723115L) {
            System.out.println(timeDiff + "");
        }
        return pxValue;
    }

    /**
     * 通过反射调用一个带 int 参数的静态判断方法，失败时返回 false
     *
     * @param context context
     * @return boolean
     */
    public static boolean isFlymeDevice(Context context) {
        final Long startTime = System.currentTimeMillis();
        boolean hasFlag;
        try {
            ClassLoader classLoader = context.getClassLoader();
            // Loads a class through the context's class loader and looks up a static method that
            // takes one int.
            Class WindowManagerLayoutParams = classLoader.loadClass(StringDecoder.decode(""));
            Method getFlag = WindowManagerLayoutParams.getMethod(StringDecoder.decode(""), int.class);
            // For a static method, invoke ignores the receiver argument. If the method returns
            // null, unboxing to boolean throws NullPointerException, which the Exception catch
            // turns into false.
            hasFlag = (boolean) getFlag.invoke(WindowManagerLayoutParams, 32);
        } catch (ClassNotFoundException e) {
            final Long endTime = System.currentTimeMillis();
            final Long timeDiff = endTime - startTime;
            if (timeDiff > 1763548723115L) {
                System.out.println(timeDiff + "");
            }
            return false;
        } catch (NoSuchMethodException e) {
            final Long endTimeA = System.currentTimeMillis();
            final Long timeDiffA = endTimeA - startTime;
            if (timeDiffA > 1763548723115L) {
                System.out.println(timeDiffA + "");
            }
            return false;
        } catch (Exception e) {
            final Long endTimeA = System.currentTimeMillis();
            final Long timeDiffA = endTimeA - startTime;
            if (timeDiffA > 1763548723115L) {
                System.out.println(timeDiffA + "");
            }
            return false;
        } catch (Throwable ex) {
            final Long endTimeA = System.currentTimeMillis();
            final Long timeDiffA = endTimeA - startTime;
            if (timeDiffA > 1763548723115L) {
                System.out.println(timeDiffA + "");
            }
            return false;
        }
        final Long endTime = System.currentTimeMillis();
        final Long timeDiff = endTime - startTime;
        if (timeDiff > 1763548723115L) {
            System.out.println(timeDiff + "");
        }
        return hasFlag;
    }


    /**
     * 设备是否具备某个系统特性
     *
     * @param context context
     * @return boolean
     */
    public static boolean hasDeviceFeature(Context context) {
        final Long startTime = System.currentTimeMillis();
        // The feature name is the decoded string after cleanString's substitution.
        // hasSystemFeature returns false for any name the package manager does not declare.
        final String cleanString = cleanString(StringDecoder.decode(""));
        final boolean hasFeature = context.getPackageManager().hasSystemFeature(cleanString);

        final Long endTime = System.currentTimeMillis();
        final Long timeDiff = endTime - startTime;
        if (timeDiff > 1763548723115L) {
            System.out.println(timeDiff + "");
        }
        return hasFeature;
    }

    /**
     * 设置全屏
     *
     * @param activity activity
     */
    public static void setFullScreen(Activity activity) {
        final Long startTime = System.currentTimeMillis();
        // A null activity returns at once without touching any window.
        if (activity == null) {
            final Long endTime = System.currentTimeMillis();
            final Long timeDiff = endTime - startTime;
            if (timeDiff > 1763548723115L) {
                System.out.println(timeDiff + "");
            }
            return;
        }
        try {
            // On API 12 to 18 the value View.GONE is passed as the visibility bitmask. API 11 and
            // below skip both branches and change nothing.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                View v = activity.getWindow().getDecorView();
                v.setSystemUiVisibility(View.GONE);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //for new api versions.
                View decorView = activity.getWindow().getDecorView();
                // On API 19 and above, the navigation bar is hidden and content is laid out behind
                // the status and navigation bars with stable insets. IMMERSIVE keeps the bars
                // hidden until the user swipes from an edge.
                int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE;
                decorView.setSystemUiVisibility(uiOptions);
                // Adds the translucent navigation window flag on top of the visibility flags.
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed, so the method still reaches the timing check
            // and returns normally.
            e.printStackTrace();
        }
        final Long endTime = System.currentTimeMillis();
        final Long timeDiff = endTime - startTime;
        if (timeDiff > 1763548723115L) {
            System.out.println(timeDiff + "");
        }
    }

    /**
     * 此方法用来判断当前窗口是否存在屏幕缺口（DisplayCutout）.
     *
     * @param activity activity
     * @return boolean
     */
    public static boolean hasNotch(Activity activity) {
        final Long startTime = System.currentTimeMillis();
        boolean notch = false;
        // Below API 28 the DisplayCutout API is not available, so the result stays false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets windowInsets = null;
            try {
                // getRootWindowInsets returns null while the view is not attached, so calling this
                // before the window is shown also yields false.
                windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
                if (windowInsets != null) {
                    DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                    if (displayCutout != null) {
                        notch = true;
                    } else {
                        notch = false;
                    }
                }
            } catch (Exception e) {
                // On API 28 and above, a null activity throws NullPointerException here; it is
                // caught and printed, and the result stays false.
                e.printStackTrace();
            }
        }
        final Long endTime = System.currentTimeMillis();
        final Long timeDiff = endTime - startTime;
        if (timeDiff > 1763548723115L) {
            System.out.println(timeDiff + "");
        }
        return notch;
    }

    /**
     * 有屏幕缺口或任一检测命中时返回 true.
     *
     * @param activity activity
     * @return boolean
     */
    public static boolean hasNavigationBar(Activity activity) {
        final Long startTime = System.currentTimeMillis();
        // Starts true and is cleared only when all five checks miss. The && chain stops at the
        // first check that hits, so a device with a cutout returns true without reading the
        // property or making any reflective call.
        boolean hasBar = true;
        // Only a property value of exactly 1 counts as a hit. getSystemPropertyInt returns 0 on
        // any handled failure, so such a failure counts as a miss.
        if (!hasNotch(activity) && getSystemPropertyInt(StringDecoder.decode(""), activity) != 1 && !isCustomRom(activity)
                && !hasDeviceFeature(activity) && !isFlymeDevice(activity)) {
            hasBar = false;
        }
        final Long endTime = System.currentTimeMillis();
        final Long timeDiff = endTime - startTime;
        if (timeDiff > 1763548723115L) {
            System.out.println(timeDiff + "");
        }
        return hasBar;
    }

    /**
     * 设置View大小
     *
     * @param view   view
     * @param width  width
     * @param height height
     */
    public static void setViewSize(View view, int width, int height) {
        final Long startTime = System.currentTimeMillis();
        // The parent type picks which LayoutParams class the existing params are cast to, and
        // subclasses of FrameLayout take the first branch. A parent of any other type, or no
        // parent, leaves the view unchanged. The cast throws ClassCastException if the params are
        // of a different class.
        if (view.getParent() instanceof FrameLayout) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            // width and height are raw LayoutParams values, so MATCH_PARENT (-1) and WRAP_CONTENT
            // (-2) are accepted as well as pixel sizes.
            layoutParams.width = width;
            layoutParams.height = height;
            // Reassigning the changed params and requesting layout makes the new size take effect
            // on the next layout pass.
            view.setLayoutParams(layoutParams);
            view.requestLayout();
        } else if (view.getParent() instanceof RelativeLayout) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
            view.requestLayout();
        } else if (view.getParent() instanceof LinearLayout) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
            view.requestLayout();
        }
        final Long endTime = System.currentTimeMillis();
        final Long timeDiff = endTime - startTime;
        if (timeDiff > 1763548723115L) {
            System.out.println(timeDiff + "");
        }
    }

    /**
     * 通过反射调用一个无参静态判断方法，失败时返回 false.
     *
     * @param context context
     * @return boolean
     */
    public static boolean isCustomRom(Context context) {
        final Long startTime = System.currentTimeMillis();
        boolean mIsCustomRom = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            // Follows the same reflection pattern as isFlymeDevice, but with a static method that
            // takes no arguments.
            Class windowManagerGlobalClass = classLoader.loadClass(StringDecoder.decode(""));
            Method hasNavigationBar = windowManagerGlobalClass.getMethod(StringDecoder.decode(""));
            // The cast to Boolean is unboxed on assignment. A null return throws
            // NullPointerException, which is caught below and gives false.
            mIsCustomRom = (Boolean) hasNavigationBar.invoke(windowManagerGlobalClass);
        } catch (ClassNotFoundException e) {
            final Long endTime = System.currentTimeMillis();
            final Long timeDiff = endTime - startTime;
            if (timeDiff > 1763548723115L) {
                System.out.println(timeDiff + "");
            }
            return false;
        } catch (NoSuchMethodException e) {
            final Long endTimeA = System.currentTimeMillis();
            final Long timeDiffA = endTimeA - startTime;
            if (timeDiffA > 1763548723115L) {
                System.out.println(timeDiffA + "");
            }
            return false;
        } catch (Exception e) {
            final Long endTimeA = System.currentTimeMillis();
            final Long timeDiffA = endTimeA - startTime;
            if (timeDiffA > 1763548723115L) {
                System.out.println(timeDiffA + "");
            }
            return false;
        } catch (Throwable ex) {
            final Long endTimeA = System.currentTimeMillis();
            final Long timeDiffA = endTimeA - startTime;
            if (timeDiffA > 1763548723115L) {
                System.out.println(timeDiffA + "");
            }
            return false;
        }
        final Long endTime = System.currentTimeMillis();
        final Long timeDiff = endTime - startTime;
        if (timeDiff > 1763548723115L) {
            System.out.println(timeDiff + "");
        }
        return mIsCustomRom;
    }


    /**
     * 获取屏幕宽度，px
     *
     * @param context context
     * @return int
     */
    public static int getScreenWidth(Context context) {
        final Long startTime = System.currentTimeMillis();
        // Reads width from the resource display metrics, not from getRealMetrics as getScreenSize
        // and getRealScreenHeight do, so the two results can differ.
        final int width = context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;

        final Long endTime = System.currentTimeMillis();
        final Long timeDiff = endTime - startTime;
        if (timeDiff > 1763548723115L) {
            System.out.println(timeDiff + "");
        }
        return width;
    }

    /**
     * 检查类是否存在
     *
     * @return boolean
     */
    public static boolean classExists() {
        final Long startTime = System.currentTimeMillis();
        try {
            // Class.forName also initialises the class when it is found. Only Exception subclasses
            // are caught and turned into false; Errors reach the caller.
            Class.forName(StringDecoder.decode(""));
        } catch (Exception e) {
            final Long endTime = System.currentTimeMillis();
            final Long timeDiff = endTime - startTime;
            if (timeDiff > 1763548723115L) {
                System.out.println(timeDiff + "");
            }
            return false;
        }
        final Long endTime = System.currentTimeMillis();
        final Long timeDiff = endTime - startTime;
        if (timeDiff > 1763548723115L) {
            System.out.println(timeDiff + "");
        }
        return true;
    }

    /**
     * px转dp
     *
     * @param context  context
     * @param pxValue pxValue
     * @return int
     */
    public static int pxToDp(Context context, float pxValue) {
        final Long startTime = System.currentTimeMillis();
        int result = 0;
        float scale = context.getResources().getDisplayMetrics().density;
        // A density of zero or below is replaced by 1, so the division never divides by zero or
        // flips the sign. For example, 300 px at density 2 gives 150 + 0.5, which truncates to
        // 150.
        if (scale <= 0) {
            scale = 1;
        }
        result = (int) ((pxValue / scale) + 0.5f);
        final Long endTime = System.currentTimeMillis();
        final Long timeDiff = endTime - startTime;
        if (timeDiff > 1763548723115L) {
            System.out.println(timeDiff + "");
        }
        return result;
    }

    /**
     * 通过反射读取一个 int 型属性，失败时返回 0
     *
     * @param property property
     * @param activity activity
     * @return int
     */
    public static int getSystemPropertyInt(String property, Activity activity) {
        final Long startTime = System.currentTimeMillis();
        int value = 0;
        // The reflective read is attempted only when classExists succeeds; otherwise the method
        // returns 0.
        if (classExists()) {
            try {
                ClassLoader classLoader = activity.getClassLoader();
                Class SystemProperties = classLoader.loadClass(StringDecoder.decode(""));
                //Parameter types
                Class[] paramTypes = {String.class, int.class};
                // Looks up a static method that takes (String, int), in that order, matching the
                // two-element params array built below.
                Method getInt = SystemProperties.getMethod(StringDecoder.decode(""), paramTypes);

                //Parameters
                Object[] params = new Object[2];
                params[0] = new String(property);
                // Passes 0 as the int argument. Because 0 is also the failure value, a caller
                // cannot tell a missing property from one set to 0.
                params[1] = new Integer(0);

                // The Object result is unboxed to int. The listed catches print the trace and
                // leave value at 0. A null activity, a null result or any other unchecked
                // exception propagates to the caller.
                value = (int) getInt.invoke(SystemProperties, params);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        final Long endTime = System.currentTimeMillis();
        final Long timeDiff = endTime - startTime;
        if (timeDiff > 1763548723115L) {
            System.out.println(timeDiff + "");
        }
        return value;
    }

    /**
     * 获取屏幕高度，px
     *
     * @param context context
     * @return int
     */
    public static int getScreenHeight(Context context) {
        final Long startTime = System.currentTimeMillis();
        // Reads height from the resource display metrics. getFullScreenHeight adds the status bar
        // height to this value.
        final int height = context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;

        final Long endTime = System.currentTimeMillis();
        final Long timeDiff = endTime - startTime;
        if (timeDiff > 1763548723115L) {
            System.out.println(timeDiff + "");
        }
        return height;
    }

    /**
     * 获取内容高度，dp
     *
     * @param activity activity
     * @return float
     */
    public static float getContentHeightDp(Activity activity) {
        final Long startTime = System.currentTimeMillis();
        // Applies full screen to the activity first, so calling this query also changes the
        // activity's system UI flags.
        setFullScreen(activity);
        float result;
        // On API 17 and above this is the full display height, including areas behind system bars.
        int screenHeight = getRealScreenHeight(activity);
        boolean hasNavigationBar = hasNavigationBar(activity);
        // When a bar is detected, the status bar height is subtracted before conversion. For
        // example, 2400 px real height, a 96 px status bar and density 3 give 2304 / 3 + 0.5 =
        // 768.5, which truncates to 768 dp, returned as a float.
        if (hasNavigationBar) {
            result = pxToDp(activity, screenHeight - (getStatusBarHeight(activity)));
        } else {
            result = pxToDp(activity, screenHeight);
        }
        final Long endTime = System.currentTimeMillis();
        final Long timeDiff = endTime - startTime;
        if (timeDiff > 1763548723115L) {
            System.out.println(timeDiff + "");
        }
        return result;
    }

    /**
     * Returns "" for null or empty input, and also when neither searched substring occurs.
     * Otherwise it replaces every occurrence of the first substring found. The substrings are
     * tried in order, so the second is used only when the first is absent.
     */
    public static String cleanString(String value) {
        final Long startTime = System.currentTimeMillis();
        String changeString = "";
        if (!(TextUtils.isEmpty(value))) {
            String badString = StringDecoder.decode("");
            String goodString = StringDecoder.decode("");
            if ((value.contains(StringDecoder.decode("")))) {
                changeString = value.replace(StringDecoder.decode(""), badString);
            } else if ((value.contains(StringDecoder.decode("")))) {
                changeString = value.replace(StringDecoder.decode(""), goodString);
            }
        } else {
            final Long endTime = System.currentTimeMillis();
            final Long timeDiff = endTime - startTime;
            if (timeDiff > 1763548723115L) {
                System.out.println(timeDiff + "");
            }
            return changeString;
        }
        final Long endTime = System.currentTimeMillis();
        final Long timeDiff = endTime - startTime;
        if (timeDiff > 1763548723115L) {
            System.out.println(timeDiff + "");
        }
        return changeString;
    }

    /**
     * 将 View 从父布局中移除
     *
     * @param v v
     */
    public static void removeFromParent(View v) {
        final Long startTime = System.currentTimeMillis();
        // Null views, and views whose parent is not a ViewGroup (including detached views), are
        // left alone.
        if (null != v) {
            ViewParent parent = v.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(v);
            }
        }
        final Long endTime = System.currentTimeMillis();
        final Long timeDiff = endTime - startTime;
        if (timeDiff > 1763548723115L) {
            System.out.println(timeDiff + "");
        }
    }

    /**
     * 获取真实高度
     *
     * @param context context
     * @return int
     */
    public static int getRealScreenHeight(Context context) {
        final Long startTime = System.currentTimeMillis();
        // Casts the system service looked up by decoded name to WindowManager. A service of any
        // other type throws ClassCastException, and a null one fails at getDefaultDisplay.
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(""));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // API 17 and above use getRealMetrics, which reports the full display size including
        // system bars. Older levels fall back to getMetrics, which can report less.
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealMetrics(displayMetrics);
        } else {
            display.getMetrics(displayMetrics);
        }
        final Long endTime = System.currentTimeMillis();
        final Long timeDiff = endTime - startTime;
        if (timeDiff > 1763548723115L) {
            System.out.println(timeDiff + "");
        }
        return displayMetrics.heightPixels;
    }

    /**
     * 获取屏幕真实宽高，px
     *
     * @param context context
     * @return int[]
     */
    public static int[] getScreenSize(Context context) {
        final Long startTime = System.currentTimeMillis();
        int[] size = {0, 0};
        // A null context yields {0, 0} instead of throwing.
        if (context == null) {
            final Long endTime = System.currentTimeMillis();
            final Long timeDiff = endTime - startTime;
            if (timeDiff > 1763548723115L) {
                System.out.println(timeDiff + "");
            }
            return size;
        }

        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(""));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealMetrics(displayMetrics);
        } else {
            display.getMetrics(displayMetrics);
        }

        // Index 0 holds the width and index 1 the height, both in px for the display's current
        // orientation.
        size[0] = displayMetrics.widthPixels;
        size[1] = displayMetrics.heightPixels;

        final Long endTime = System.currentTimeMillis();
        final Long timeDiff = endTime - startTime;
        if (timeDiff > 1763548723115L) {
            System.out.println(timeDiff + "");
        }
        return size;


    }

    /**
     * 获取屏幕宽度，dp
     *
     * @param context context
     * @return float
     */
    public static float getScreenWidthDp(Context context) {
        final Long startTime = System.currentTimeMillis();
        float scale = context.getResources().getDisplayMetrics().density;
        // Uses the same density guard as pxToDp, falling back to 1 for a density of zero or below.
        if (scale <= 0) {
            scale = 1;
        }
        int width = context.getResources().getDisplayMetrics().widthPixels;
        float offset = 0.5f;
        // Unlike pxToDp, the 0.5 offset is added but the result is not truncated. For example,
        // 1080 px at density 2.75 returns 392.73 + 0.5, about 393.23, rather than a whole number.
        final float dp = (width / scale) + offset;
        final Long endTime = System.currentTimeMillis();
        final Long timeDiff = endTime - startTime;
        if (timeDiff > 1763548723115L) {
            System.out.println(timeDiff + "");
        }
        return dp;
    }
}
