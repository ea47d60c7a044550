/*
 * Declares one method that receives a bitmap index, a selector and any number of partition
 * bitmaps.
 */
package unnamed;

import com.googlecode.javaewah32.EWAHCompressedBitmap32;

/**
 * Bitmap combiner.
 *
 */
public interface BitmapCombiner {

    void combine(BitmapIndex bitmapIndex, BitmapSelector selector, EWAHCompressedBitmap32... bitmapOfPartitions);

}
