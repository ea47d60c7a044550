/*
 * Implementations supply a name-to-Integer map, or null, listing their default skinnable
 * attributes.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;

public interface SkinAttrProvider {

    /**
     * @return 返回需要换肤的属性
     */
    @Nullable
    SimpleArrayMap<String, Integer> getDefaultSkinAttrs();
}
