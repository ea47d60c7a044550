/*
 * Adapts a QMUI skin rule handler to float attributes: handle resolves themeAttr to a float in the
 * given theme and passes it, with the view and resource name, to the subclass's applyAttribute.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;

import com.qmuiteam.qmui.skin.QMUISkinManager;

import org.jetbrains.annotations.NotNull;

public abstract class SkinAttrApplier implements com.qmuiteam.qmui.skin.handler.IQMUISkinRuleHandler {


	@Override
	public final void handle(
			@NotNull QMUISkinManager manager,
			@NotNull View v,
			@NotNull Resources.Theme theme,
			@NotNull String resName,
			int themeAttr) {
		float value = com.qmuiteam.qmui.util.QMUIResHelper.getAttrFloatValue(theme, themeAttr);
		applyAttribute(v, resName, value);
	}

	public abstract void applyAttribute(@NonNull View view, @NonNull String resName, float attrValue);

}
