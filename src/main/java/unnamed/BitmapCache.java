/*
 * Memory cache for the image loader that keeps each bitmap behind a Reference built by the
 * subclass in createReference, so the subclass sets the reference kind.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;

public abstract class BitmapCache implements MemoryCache {

    /**
     * The synchronized map makes single operations atomic, but iterating its key set still needs
     * the explicit lock taken in keys().
     */
    private final Map<String, Reference<Bitmap>> references = Collections.synchronizedMap(new HashMap<String, Reference<Bitmap>>());

    @Override
    public boolean put(String key, Bitmap bitmap) {
        // Replaces any earlier entry for the key and always reports success.
        references.put(key, createReference(bitmap));
        return true;
    }

    @Override
    public void clear() {
        references.clear();
    }

    @Override
    public Bitmap get(String key) {
        Reference<Bitmap> bitmapReference = references.get(key);
        // Returns null both for an unknown key and for a reference whose bitmap has been cleared.
        return bitmapReference != null ? bitmapReference.get() : null;
    }

    @Override
    public Collection<String> keys() {
        synchronized (references) {
            return new HashSet<String>(references.keySet());
        }
    }

    @Override
    public Bitmap remove(String key) {
        Reference<Bitmap> bitmapReference = references.remove(key);
        return bitmapReference == null ? null : bitmapReference.get();
    }

    public abstract Reference<Bitmap> createReference(Bitmap value);
}
