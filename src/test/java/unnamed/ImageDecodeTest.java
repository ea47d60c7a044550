package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageDecodeTest {
  private final Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);

  @Test
  public void decoderWrapsBitmapInDrawableOfItsSize() throws Exception {
    ResourceDrawableDecoder<Bitmap> decoder = new ResourceDrawableDecoder<>(
        RuntimeEnvironment.getApplication(), new BitmapResourceDecoder());
    assertTrue(decoder.handles(bitmap, new Options()));

    Resource<BitmapDrawable> resource = decoder.decode(bitmap, 4, 3, new Options());
    assertSame(bitmap, resource.get().getBitmap());
    assertEquals(4 * 3 * 4, resource.getSize());
  }

  @Test
  public void unitLoaderHandsTheModelBackAsData() {
    ModelLoader.LoadData<Bitmap> data =
        UnitModelLoader.<Bitmap>getInstance().buildLoadData(bitmap, 4, 3, new Options());
    Object[] delivered = new Object[1];
    data.fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback<Bitmap>() {
      @Override public void onDataReady(Bitmap b) { delivered[0] = b; }
      @Override public void onLoadFailed(Exception e) { delivered[0] = e; }
    });

    assertSame(bitmap, delivered[0]);
    assertEquals(new ObjectKey(bitmap), data.sourceKey);
  }
}
