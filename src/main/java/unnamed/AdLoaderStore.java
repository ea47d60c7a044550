/*
 * Declares keyed storage of AdLoader instances by string key, extending AdLoaderRegistry with put,
 * add, get, poll, find, remove and presence checks; implementations decide what the boolean flags
 * mean.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderStore extends AdLoaderRegistry {
    public void putLoader(String str, AdLoader loader);

    public AdLoader getLoader(String str, @Nullable AdLoader loader, boolean z, boolean z2);

    public AdLoader[] getLoaders(String str, @Nullable AdLoader loader, boolean z);

    public void removeLoaders(String str);

    public AdLoader pollLoader(String str, boolean z);

    public boolean hasLoader(String str);

    public void addLoader(String str, AdLoader loader);

    public AdLoader findLoader(String str);
}
