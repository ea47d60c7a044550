/*
 * Collects the look of one QMUI tab, including icons, text colours or text resources, typefaces,
 * scales, margins, indicator size and badge count, then copies it into a new QMUITab in build().
 * Setters return this so calls can be chained, and a copy constructor clones a configured builder
 * as a template. Icon resource ids are resolved into drawables only inside build(). The
 * constructor that takes a Context converts the default pixel sizes from dp, and it is the only
 * place that does so.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.widget.tab.QMUITab;

public class TabBuilder {
    /**
     * Zero means no resource; build() loads only non-zero ids.
     */
    private int normalIconRes = 0;
    private int selectedIconRes = 0;
    @Nullable
    private Drawable normalIcon;
    @Nullable
    private Drawable selectedIcon;
    private boolean tintIcon = false;
    private boolean noIcon = false;
    /**
     * Both skip flags start true, so icon resource ids are ignored unless setSkipNormalIcon(false)
     * or setSkipSelectedIcon(false) is called.
     */
    private boolean skipNormalIcon = true;
    private boolean skipSelectedIcon = true;
    private int indicatorWidth;
    private int indicatorHeight;
    /**
     * The defaults are QMUI skin attribute ids; the text-resource setters reset them to 0.
     */
    private int normalTextColor = R.attr.qmui_skin_support_tab_normal_color;
    private int selectedTextColor = R.attr.qmui_skin_support_tab_selected_color;
    private int iconPosition = 1;
    private int textGravity = 17;
    private CharSequence text;
    private int badgeCount=0;
    private int marginLeft = 2;
    private int marginTop;
    private int marginRight;
    private int marginBottom=0;
    private Typeface normalTypeface;
    private Typeface selectedTypeface;
    /**
     * With the -1 defaults, the icon bounds in build() become (0, 0, -1, -1) unless setIconSize is
     * called.
     */
    private int iconWidth = -1;
    public int iconHeight = -1;
    private int iconPadding;
    public float selectedScale = 1f;
    public float normalScale = 0.25f;
    private int textResId=0;
    private int selectedTextResId=0;
    private boolean indicatorEnabled=true;

    /**
     * Icon padding becomes 2dp, both indicator sides 12dp, and the top and right margins 3dp, all
     * in pixels. marginLeft keeps its raw field default of 2 and marginBottom stays 0.
     */
    public TabBuilder(Context context) {
        iconPadding = DensityUtil.dp2px(context,2);
        indicatorWidth = indicatorHeight = DensityUtil.dp2px(context,12);
        marginRight = marginTop = DensityUtil.dp2px(context, 3);
    }

    /**
     * Copies every field one by one; Drawable, Typeface and text references are shared with the
     * source builder, not duplicated.
     */
    public TabBuilder(TabBuilder builder) {

        normalIconRes = builder.normalIconRes;
        selectedIconRes = builder.selectedIconRes;
        normalIcon = builder.normalIcon;
        selectedIcon = builder.selectedIcon;
        tintIcon = builder.tintIcon;

        indicatorWidth = builder.indicatorWidth;
        indicatorHeight = builder.indicatorHeight;
        normalTextColor = builder.normalTextColor;
        selectedTextColor = builder.selectedTextColor;

        iconPosition = builder.iconPosition;
        textGravity = builder.textGravity;
        text = builder.text;
        badgeCount = builder.badgeCount;
        marginLeft = builder.marginLeft;
        marginTop = builder.marginTop;
        marginRight = builder.marginRight;
        marginBottom= builder.marginBottom;
        normalTypeface = builder.normalTypeface;
        selectedTypeface = builder.selectedTypeface;
        iconWidth = builder.iconWidth;
        iconHeight = builder.iconHeight;
        selectedScale = builder.selectedScale;
        iconPadding = builder.iconPadding;
        indicatorEnabled  = builder.indicatorEnabled;
        normalScale = builder.normalScale;
        skipNormalIcon = builder.skipNormalIcon;
        skipSelectedIcon = builder.skipSelectedIcon;
        noIcon = builder.noIcon;
        textResId = builder.textResId;
        selectedTextResId = builder.selectedTextResId;
    }

    /**
     * build() writes loaded drawables back into normalIcon and selectedIcon, so a resource icon
     * replaces any drawable set earlier, and the builder keeps it for later builds.
     */
    public QMUITab build(Context context) {
        QMUITab tab = new QMUITab(text);
        if (!noIcon) {
            // A resource is loaded only when icons are on, the matching skip flag is false and the
            // id is non-zero.
            if (!skipNormalIcon && normalIconRes != 0) {
                normalIcon = DrawableUtil.loadDrawable(context, normalIconRes);
            }
            if (!skipSelectedIcon && selectedIconRes != 0) {
                selectedIcon = DrawableUtil.loadDrawable(context, selectedIconRes);
            }
        }
        tab.O〇8O08OOojxhbf = noIcon;
        tab.〇O〇jxhbf = skipNormalIcon;
        tab.〇o08ojxhbf = skipSelectedIcon;
        if (normalIcon != null) {
            // When tinting is on or there is no selected icon, one drawable is wrapped alone. The
            // tab's selected-skip flag is then forced to match its normal-skip flag, because both
            // states draw the same icon.
            if (tintIcon || selectedIcon == null) {
                tab.O〇0O8Oojxhbf = new CrossfadeDrawable(normalIcon, null, true);
                tab.〇o08ojxhbf = tab.〇O〇jxhbf;
            } else {
                tab.O〇0O8Oojxhbf = new CrossfadeDrawable(normalIcon, selectedIcon, false);
            }
            // Bounds use the configured icon size; without a normal icon, no drawable is attached
            // to the tab.
            tab.O〇0O8Oojxhbf.setBounds(0, 0, iconWidth, iconHeight);
        }
        // The remaining settings are copied straight into the tab, raw resource ids included.
        tab.〇o8OOoO0jxhbf = normalIconRes;
        tab.〇80ojxhbf = selectedIconRes;
        tab.o8o0jxhbf = iconWidth;
        tab.o〇0〇8o〇jxhbf = iconHeight;
        tab.OoO08ojxhbf = selectedScale;
        tab.O〇oOjxhbf = textGravity;
        tab.〇8〇〇00jxhbf = iconPosition;
        tab.oo0〇OO〇O8jxhbf = indicatorWidth;
        tab.O〇80Oo0Ojxhbf = indicatorHeight;
        tab.Oojxhbf = normalTypeface;
        tab.o0o8〇jxhbf = selectedTypeface;
        tab.〇O8O00oo〇jxhbf = normalTextColor;
        tab.〇oO00Ojxhbf = selectedTextColor;
        tab.O〇〇〇ojxhbf = textResId;
        tab.〇8〇0jxhbf = selectedTextResId;
        tab.〇8OOOjxhbf = badgeCount;
        tab.〇0oo0〇ojxhbf = marginLeft;
        tab.Oo〇jxhbf = marginTop;
        tab.o〇0〇OoOjxhbf = marginBottom;
        tab.oOO0808jxhbf = marginRight;
        tab.OO〇8jxhbf = iconPadding;
        tab.O〇o8ooOo〇jxhbf = normalScale;

        return tab;
    }

    public TabBuilder setNormalIcon(Drawable normalIcon) {
        this.normalIcon = normalIcon;
        return this;
    }

    public TabBuilder setTextGravity(int textGravity) {
        this.textGravity = textGravity;
        return this;
    }

    public TabBuilder setIndicatorSize(int width, int height) {
        indicatorWidth = width;
        indicatorHeight = height;
        return this;
    }

    public TabBuilder setSelectedTextRes(int selectedTextResId) {
        // Clears the selected colour so the text resource is used for the selected state instead.
        this.selectedTextColor = 0;
        this.selectedTextResId = selectedTextResId;
        return this;
    }

    public TabBuilder setTypefaces(Typeface normalTypeface, Typeface selectedTypeface) {
        this.normalTypeface = normalTypeface;
        this.selectedTypeface = selectedTypeface;
        return this;
    }

    public TabBuilder setIconSize(int width, int height) {
        this.iconWidth = width;
        this.iconHeight = height;
        return this;
    }

    public TabBuilder setNormalScale(float normalScale) {
        this.normalScale = normalScale;
        return this;
    }

    public TabBuilder setSelectedIcon(Drawable selectedIcon) {
        this.selectedIcon = selectedIcon;
        return this;
    }

    public TabBuilder setSelectedIconRes(int selectedIconRes) {
        this.selectedIconRes = selectedIconRes;
        return this;
    }

    public TabBuilder setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        return this;
    }

    /**
     * Arguments are in the order left, top, bottom, right, not the usual left, top, right, bottom.
     */
    public TabBuilder setMargins(int left, int top, int bottom, int right) {
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
        return this;
    }

    public TabBuilder setNormalIconRes(int normalIconRes) {
        this.normalIconRes = normalIconRes;
        return this;
    }

    public TabBuilder setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public TabBuilder setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        return this;
    }

    public TabBuilder setSelectedScale(float selectedScale) {
        this.selectedScale = selectedScale;
        return this;
    }

    public TabBuilder setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
        return this;
    }

    public TabBuilder setTextResIds(int normalTextResId, int selectedTextResId) {
        // Both colours are zeroed so the two text resources are used for both states.
        this.normalTextColor = 0;
        this.selectedTextColor = 0;
        this.textResId = normalTextResId;
        this.selectedTextResId = selectedTextResId;
        return this;
    }

    public TabBuilder setIconPosition(int iconPosition) {
        this.iconPosition = iconPosition;
        return this;
    }

    public TabBuilder setIndicatorEnabled(boolean indicatorEnabled) {
        this.indicatorEnabled = indicatorEnabled;
        return this;
    }

    public TabBuilder setSkipNormalIcon(boolean skipNormalIcon) {
        this.skipNormalIcon = skipNormalIcon;
        return this;
    }

    public TabBuilder setSkipSelectedIcon(boolean skipSelectedIcon) {
        this.skipSelectedIcon = skipSelectedIcon;
        return this;
    }

    public TabBuilder setColors(int normalColor, int selectedColor) {
        normalTextColor = normalColor;
        selectedTextColor = selectedColor;
        return this;
    }

    @Deprecated
    public TabBuilder setNoIcon(boolean noIcon) {
        this.noIcon = noIcon;
        return this;
    }

    public TabBuilder setMarginsLeftTopRight(int left, int top, int right) {
        // Always sets the bottom margin to 0.
        return setMargins(left, top, 0, right);
    }

    public TabBuilder setTintIcon(boolean tintIcon) {
        this.tintIcon = tintIcon;
        return this;
    }

    public TabBuilder setIconPadding(int iconPadding) {
        this.iconPadding = iconPadding;
        return this;
    }

    public TabBuilder setTextRes(int normalTextResId) {
        // Only the normal colour is cleared; the selected state keeps its colour unless it is also
        // changed.
        this.normalTextColor = 0;
        this.textResId = normalTextResId;
        return this;
    }
}
