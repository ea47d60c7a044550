/*
 * Builds styled text with a drawable icon embedded before and/or after the given text. withIcons
 * does the work: each icon is appended as a placeholder string covered by a QMUI margin image
 * span, whose tint support is tied to an optional anchor view. The other overloads fill fixed
 * zeros or a null anchor, and the side-icon variants put one drawable on the left or the right by
 * a flag.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.Nullable;
import com.qmuiteam.qmui.span.QMUIAlignMiddleImageSpan;
import com.qmuiteam.qmui.span.QMUIMarginImageSpan;

public class IconText {
    /**
     * Whichever side gets the icon, leftGap becomes its margin argument, rightGap its second
     * tint-support argument and rightPadding the last span argument; e.g. aci false with leftGap 8
     * reaches withIcons as rightPadding 8 with drawableRight set.
     */
    public static CharSequence withSideIcon(boolean aci, int leftGap, CharSequence leftIcon, Drawable drawableLeft, int rightPadding, int rightGap, @Nullable View iconAnchor) {
        int padding1, padding2, gap1, gap2;
        Drawable leftIconImg, rightIconImg;
        // the icon goes before the text when aci is set, after it otherwise
        if(aci) {
            padding1 = leftGap;
            padding2 = 0;
            gap1 = rightGap;
            gap2 = 0;
            leftIconImg = drawableLeft;
            rightIconImg = null;
        } else {
            padding1 = 0;
            padding2 = leftGap;
            gap1 = 0;
            gap2 = rightGap;
            leftIconImg = null;
            rightIconImg = drawableLeft;
        }
        return withIcons(
                leftIcon,
                padding1,
                leftIconImg,
                gap1,
                padding2,
                rightIconImg,
                gap2,
                rightPadding,
                iconAnchor);
    }
    /**
     * Passes no anchor and a 0 rightGap; withSideIconSimple below additionally fixes rightPadding
     * at 0.
     */
    public static CharSequence withSideIconPadded(boolean aci, int leftGap, CharSequence leftIcon, Drawable drawableLeft, int rightPadding) {
        return withSideIcon(aci, leftGap, leftIcon, drawableLeft, rightPadding, 0, null);
    }
    public static CharSequence withIconsSimple(CharSequence text, int leftPadding, Drawable drawableLeft, int rightPadding, Drawable drawableRight) {
        return withIconsPadded(text, leftPadding, drawableLeft, rightPadding, drawableRight, 0);
    }
    /**
     * Parameters are used by position, not name: middlePadding and topPadding reach the left and
     * right span's setSkinSupportWithTintColor, and bottomPadding is the last constructor argument
     * of both spans.
     */
    public static CharSequence withIcons(
            CharSequence text, int leftPadding, Drawable drawableLeft, int middlePadding, int rightPadding, Drawable drawableRight, int topPadding, int bottomPadding,
            @Nullable View iconAnchor) {
        // With no drawables the input is returned unchanged, not wrapped in a Spannable.
        if(drawableLeft == null && drawableRight == null)
            return text;
        SpannableStringBuilder builder = new SpannableStringBuilder();

        if(drawableLeft != null) {
            // The image span draws with the drawable's bounds, so they are set here to its
            // intrinsic size.
            drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight());
            // The span replaces this placeholder on screen; for text "abc" with both icons the
            // left span covers 0 to 6, the text 6 to 9 and the right span 9 to 15.
            builder.append("[icon]");
            int len = builder.length();
            QMUIAlignMiddleImageSpan span = new QMUIMarginImageSpan(
                    drawableLeft,
                    -100,
                    0,
                    leftPadding,
                    bottomPadding);
            span.setSkinSupportWithTintColor(iconAnchor, middlePadding);
            span.setAvoidSuperChangeFontMetrics(true);
            builder.setSpan(span, 0, len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        builder.append(text);

        if(drawableRight != null) {
            drawableRight.setBounds(0, 0, drawableRight.getIntrinsicWidth(), drawableRight.getIntrinsicHeight());
            // len is read before appending, so the span starts exactly at the placeholder and ends
            // at the new length.
            int len = builder.length();
            builder.append("[icon]");
            QMUIAlignMiddleImageSpan span = new QMUIMarginImageSpan(
                    drawableRight,
                    -100,
                    rightPadding,
                    0,
                    bottomPadding);
            span.setSkinSupportWithTintColor(iconAnchor, topPadding);
            span.setAvoidSuperChangeFontMetrics(true);
            builder.setSpan(span, len, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
    /**
     * middleGap lands in the topPadding slot, so it only reaches the right icon's span;
     * bottomPadding is fixed at 0.
     */
    public static CharSequence withIconsAnchored(CharSequence text, int leftPadding, Drawable drawableLeft, int middlePadding, int rightPadding, Drawable drawableRight, int middleGap, @Nullable View iconAnchor) {
        return withIcons(text, leftPadding, drawableLeft, middlePadding, rightPadding, drawableRight, middleGap, 0, iconAnchor);
    }
    public static CharSequence withSideIconSimple(boolean aci, int leftGap, CharSequence leftIcon, Drawable drawableLeft) {
        return withSideIconPadded(aci, leftGap, leftIcon, drawableLeft, 0);
    }
    public static CharSequence withSideIconAnchored(boolean aci, int leftGap, CharSequence leftIcon, Drawable drawableLeft, int middleGap, @Nullable View iconAnchor) {
        return withSideIcon(aci, leftGap, leftIcon, drawableLeft, 0, middleGap, iconAnchor);
    }
    /**
     * middleGap becomes bottomPadding, the last argument of both spans, with tint arguments 0 and
     * no anchor.
     */
    public static CharSequence withIconsPadded(CharSequence text, int leftPadding, Drawable drawableLeft, int rightPadding, Drawable drawableRight, int middleGap) {
        return withIcons(text, leftPadding, drawableLeft, 0, rightPadding, drawableRight, 0, middleGap, null);
    }
}
