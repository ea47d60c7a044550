package unnamed;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.view.TintableBackgroundView;

import org.jetbrains.annotations.NotNull;

public class BackgroundTintApplier extends ColorSetterBase {
    @Override
    public void applyColor(@NotNull View view, @NotNull String key, ColorStateList colorStateList) {
        if (view instanceof TintableBackgroundView) {
            ((TintableBackgroundView) view).setSupportBackgroundTintList(colorStateList);
        } else {
            ViewColorResolver.applyBackground(view, key);
        }
    }
}
