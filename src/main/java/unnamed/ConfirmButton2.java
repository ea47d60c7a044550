/*
 * Shows a dialog with a single button whose content text and button label come from a ButtonStyle
 * picked by an integer style code. The constructor turns the code into a style through
 * StyleFactory and keeps it in style2, which getContentText and getButtonText later read. A style
 * whose text resource id is 0 leaves the default confirm label in place. Clicking the button
 * forwards to the SDK's exit callback, if one is registered, and then records the click for
 * analytics.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.StringRes;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.talratra.guang.antiaddictionsdk.R;

/**
 * 具备单个按钮的提示弹窗
 */
public class ConfirmButton2 extends AntiAddictionContentDialog {

    private static final String DECODED_TEXT = CipherUtil2.decrypt("");

    /**
     * 构造弹窗，内容与按钮文本根据style确定
     *
     * @param style 按钮样式，参考{@link StyleFactory}
     */
    public static AntiAddictionContentDialog create(int style) {
        // Static entry point that only wraps the constructor; the timing lines around it print the
        // elapsed milliseconds solely when they exceed the fixed threshold, and otherwise output
        // nothing.
        long startTime = System.currentTimeMillis();
        ConfirmButton2 res = new ConfirmButton2(style);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548728361L) {
            java.lang.System.out.println((duration) + "");
        }
        return res;
    }

    /**
     * Assigned once in the constructor and never null, because every branch of pickStyle returns a
     * new instance.
     */
    private ButtonStyle style2;

    /**
     * @param style 按钮样式，参考{@link StyleFactory}
     */
    public ConfirmButton2(int style) {
        this.style2 = StyleFactory.createStyle(style);
        // The handler only notifies the exit callback and records the click; nothing in this
        // handler dismisses the dialog, so any closing must happen in the callback or the base
        // class.
        setButtonClickListener((view) -> {
            long startTime = System.currentTimeMillis();
            AddictionActionListener callback2 = SdkManager.getInstance().getExitCallback();
            if (callback2 != null) {
                callback2.onExit();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548728361L) {
                java.lang.System.out.println((duration) + "");
            }
        });
    }

    @Override
    public String getContentText() {
        long startTime = System.currentTimeMillis();
        // The content text is taken from the style, with the application object from
        // MainSdk.getApp() passed as its context.
        String res = style2.getText(MainSdk.getApp());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548728361L) {
            java.lang.System.out.println((duration) + "");
        }
        return res;
    }

    @Override
    public String getButtonText() {
        long startTime = System.currentTimeMillis();
        Resources resources = MainSdk.getApp().getResources();
        // The default confirm label is loaded first and kept unless the style gives a non-zero id.
        // For example, ConfirmExitStyle yields the confirm-and-exit label, while NoneStyle and
        // DefaultStyle both return 0 and keep the default.
        String res = resources.getString(R.string.module_anti_addiction_common_btn_confirm);
        if (style2.getTextResId() != 0) {
            res = resources.getString(style2.getTextResId());
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548728361L) {
            java.lang.System.out.println((duration) + "");
        }
        return res;
    }

    /**
     * 按钮样式的构造接口
     */
    public interface ButtonStyle {

        /**
         * 弹窗的内容文本
         *
         * @param context 上下文
         * @return 文本
         */
        String getText(Context context);

        /**
         * 按钮文本的资源id
         *
         * @return 文本资源id，为0时使用默认的确认文本
         */
        @StringRes
        int getTextResId();

    }

    /**
     * 按钮样式构造工厂
     */
    public static final class StyleFactory {

        /**
         * The private constructor means StyleFactory is never instantiated and is used only
         * through its static method.
         */
        private StyleFactory() {
        }

        /**
         * 按类型构造指定样式
         *
         * @param type 样式类型，参考{@link ConfirmButton2}的构造函数
         * @return 样式实例
         */
        public static ButtonStyle createStyle(int type) {
            long startTime = System.currentTimeMillis();
            ButtonStyle res = pickStyle(type);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548728361L) {
                java.lang.System.out.println((duration) + "");
            }
            return res;
        }

        /**
         * Codes are matched exactly: 1 gives NoneStyle, 0 gives DefaultStyle, and any other value,
         * such as 2 or -1, falls through to ConfirmExitStyle. Unknown codes therefore never fail.
         */
        private static ButtonStyle pickStyle(int type) {
            long startTime = System.currentTimeMillis();
            if (type == 1) {
                ButtonStyle res = new NoneStyle();
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1763548728361L) {
                    java.lang.System.out.println((duration) + "");
                }
                return res;
            } else if (type == 0) {
                ButtonStyle res = new DefaultStyle();
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1763548728361L) {
                    java.lang.System.out.println((duration) + "");
                }
                return res;
            }
            ButtonStyle res = new ConfirmExitStyle();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548728361L) {
                java.lang.System.out.println((duration) + "");
            }
            return res;
        }
    }

    /**
     * 不指定按钮文本资源的样式
     */
    public static final class NoneStyle implements ButtonStyle {

        /**
         * Private, but still reachable from StyleFactory, because Java lets a top-level class and
         * all its nested classes use each other's private members.
         */
        private NoneStyle() {

        }

        @Override
        public String getText(Context context) {
            long startTime = System.currentTimeMillis();
            String res = CipherUtil2.decrypt("");
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548728360L) {
                java.lang.System.out.println((duration) + "");
            }
            return res;
        }

        @Override
        public int getTextResId() {
            // Returning 0 tells getButtonText to keep the default confirm label.
            long startTime = System.currentTimeMillis();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548728360L) {
                java.lang.System.out.println((duration) + "");
            }
            return 0;
        }
    }

    /**
     * 默认样式，按钮使用默认文本
     */
    public static final class DefaultStyle implements ButtonStyle {

        private DefaultStyle() {

        }

        @Override
        public String getText(Context context) {
            long startTime = System.currentTimeMillis();
            String res = CipherUtil2.decrypt("");
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548728361L) {
                java.lang.System.out.println((duration) + "");
            }
            return res;
        }

        @Override
        public int getTextResId() {
            long startTime = System.currentTimeMillis();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548728361L) {
                java.lang.System.out.println((duration) + "");
            }
            return 0;
        }
    }

    /**
     * 确认并退出的按钮样式
     */
    public static final class ConfirmExitStyle implements ButtonStyle {

        /**
         * Like the other styles, it can only be created through StyleFactory.
         */
        private ConfirmExitStyle() {

        }

        @Override
        public String getText(Context context) {
            long startTime = System.currentTimeMillis();
            String res = CipherUtil2.decrypt("");
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548728361L) {
                java.lang.System.out.println((duration) + "");
            }
            return res;
        }

        @Override
        public int getTextResId() {
            long startTime = System.currentTimeMillis();
            // The only style that replaces the default label; it returns the confirm-and-exit
            // string resource.
            int res = R.string.module_anti_addiction_common_btn_confirm_and_exit;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548728361L) {
                java.lang.System.out.println((duration) + "");
            }
            return res;
        }
    }
}
