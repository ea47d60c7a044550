package unnamed;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;

import com.qmuiteam.qmui.skin.QMUISkinManager;

import org.jetbrains.annotations.NotNull;

public abstract class SkinAttrApplier implements SkinAttrHandler {


	@Override
	public final void applySkin(
			@NotNull QMUISkinManager manager,
			@NotNull View v,
			@NotNull Resources.Theme theme,
			@NotNull String resName,
			int themeAttr) {
		float value = DrawableUtil.getThemeFloat(theme, themeAttr);
		applyAttribute(v, resName, value);
	}

	public abstract void applyAttribute(@NonNull View view, @NonNull String resName, float attrValue);

}
