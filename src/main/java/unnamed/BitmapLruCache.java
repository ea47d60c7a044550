/*
 * A weak-reference bitmap memory cache whose removeNext evicts in insertion order: a synchronized
 * list records bitmaps as they are put, and the oldest goes first. Size is row bytes times height,
 * e.g. 400 × 100 = 40,000 bytes.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import com.nostra13.universalimageloader.cache.memory.LimitedMemoryCache;

/**
 * Bitmap内存缓存，按放入顺序淘汰最早的`bitmap`对象，使用弱引用保存。
 */
public class BitmapLruCache extends LimitedMemoryCache {

    private final List<Bitmap> bitmaps = Collections.synchronizedList(new LinkedList<Bitmap>());

    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public boolean put(String key, Bitmap value) {
        // The bitmap is listed only if the parent cache accepted it.
        boolean result = super.put(key, value);
        if (result) {
            bitmaps.add(value);
        }
        return result;
    }

    @Override
    public void clear() {
        bitmaps.clear();
        super.clear();
    }

    @Override
    public Bitmap remove(String key) {
        // Looked up before super.remove so its list entry can be dropped too.
        Bitmap bitmap = super.get(key);
        if (null != bitmap) {
            bitmaps.remove(bitmap);
        }
        return super.remove(key);
    }

    @Override
    public int getSize(Bitmap value) {
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<Bitmap>(value);
    }

    @Override
    public Bitmap removeNext() {
        // Takes the oldest entry; on an empty list, LinkedList.remove(0) throws
        // IndexOutOfBoundsException.
        return bitmaps.remove(0);
    }
}
